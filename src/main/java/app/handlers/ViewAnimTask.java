package app.handlers;

import android.view.View;

import com.zenvetec.bbazjannnat555j.singlepanabulk;

/**
 * Mode 0 resets the view's scale and then finishes the activity. Any other mode hides
 * confirmLayout and fades introLayout back in.
 */
public final class ViewAnimTask implements Runnable {
    public final int mode;
    public final singlepanabulk target;
    public final View view;

    public ViewAnimTask(singlepanabulk target, View view, int mode) {
        this.mode = mode;
        this.target = target;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                View restoreView = view;
                singlepanabulk activity = target;
                restoreView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100L).start();
                activity.finish();
                break;
            }
            default: {
                View hideView = view;
                singlepanabulk activity = target;
                activity.confirmLayout.setVisibility(View.GONE);
                activity.confirmLayout.setAlpha(1.0f);
                // Only this branch allows a null view; mode 0 uses it without a check.
                if (hideView != null) {
                    hideView.setScaleX(1.0f);
                    hideView.setScaleY(1.0f);
                    hideView.setAlpha(1.0f);
                }
                activity.introLayout.setVisibility(View.VISIBLE);
                // introLayout starts transparent and 24 px low, then fades in while sliding up
                // over 220 ms.
                activity.introLayout.setAlpha(0.0f);
                activity.introLayout.setTranslationY(24.0f);
                activity.introLayout.animate()
                        .alpha(1.0f)
                        .translationY(0.0f)
                        .setDuration(220L)
                        .start();
            }
        }
    }
}
