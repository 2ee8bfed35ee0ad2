/*
 * Runs one step of the jodibulk activity's view animations, chosen by an action code, and is used
 * as an end action by ButtonClickListener and by itself. Code 3 slides the view back to rest over
 * 850 ms and then chains code 0. Code 2 settles a pressed view back to full size. Any code above 3
 * finishes closing the result overlay and slides the footer in.
 */
package app.handlers;

import android.view.View;

import com.zenvetec.bbazjannnat555j.jodibulk;

public final class AnimationRunnable implements Runnable {
    public final int action;
    public final jodibulk activity;
    public final View target;

    public AnimationRunnable(jodibulk activity, View target, int action) {
        this.action = action;
        this.activity = activity;
        this.target = target;
    }

    @Override
    public final void run() {
        View view = this.target;
        jodibulk activity_ = this.activity;
        switch (action) {
            case 0: {
                // This check matters because code 0 runs after an 850 ms slide, when the activity
                // may already be closing; code 1 bounces without checking.
                if (!activity_.isFinishing()) {
                    activity_.bounceView(view);
                    return;
                }
                return;
            }
            case 1: {
                activity_.bounceView(view);
                return;
            }
            case 2: {
                activity_.getClass();
                view.animate().scaleX(1.0F).scaleY(1.0F).setDuration(100L).start();
                activity_.i().b();
                return;
            }
            case 3: {
                activity_.getClass();
                view.animate().translationY(0.0F).setDuration(850L).withEndAction(new AnimationRunnable(activity_, view, 0)).start();
                return;
            }
            default: {
                // Alpha is restored after hiding, so the overlay is fully opaque the next time it
                // is shown.
                activity_.resultOverlay.setVisibility(View.GONE);
                activity_.resultOverlay.setAlpha(1.0F);
                // The view can be null because ButtonClickListener passes on whatever findViewById
                // returned.
                if (view != null) {
                    view.setScaleX(1.0F);
                    view.setScaleY(1.0F);
                    view.setTranslationY(0.0F);
                    view.setAlpha(1.0F);
                }
                View footerView_ = activity_.footerView;
                if (footerView_ != null) {
                    footerView_.setVisibility(View.VISIBLE);
                    activity_.footerView.setAlpha(0.0F);
                    // The footer starts 34 dp below its place and fully transparent, then rises
                    // and fades in over 230 ms.
                    activity_.footerView.setTranslationY(activity_.dpToPx(34));
                    activity_.footerView.animate().alpha(1.0F).translationY(0.0F).setDuration(230L).start();
                    return;
                }
                return;
            }
        }
    }
}
