/*
 * Click listener for the jodibulk activity. Action 0 shrinks the tapped view to 84% over 80 ms,
 * then AnimationRunnable code 2 springs it back; any other action animates the result panel and
 * overlay closed.
 */
package app.handlers;

import android.view.View;

import com.zenvetec.bbazjannnat555j.jodibulk;

import anim.ViewAnimations;

public final class ButtonClickListener implements View.OnClickListener {
    public final int action;
    public final jodibulk activity;

    public ButtonClickListener(jodibulk activity, int action) {
        this.action = action;
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        jodibulk activity_ = this.activity;
        switch (action) {
            case 0: {
                ViewAnimations.scaleTo(view, 0.84F, 0.84F, 80L).withEndAction(new AnimationRunnable(activity_, view, 2)).start();
                return;
            }
            default: {
                // Nothing happens without an overlay. The overlay fade lasts 160 ms, 10 ms longer
                // than the panel's, and its end action alone runs the code 4 reset, which
                // tolerates a null panel.
                if (activity_.resultOverlay != null) {
                    View panel = activity_.findViewById(2131296619);
                    if (panel != null) {
                        panel.animate().scaleX(0.92F).scaleY(0.92F).translationY(activity_.dpToPx(20)).alpha(0.0F).setDuration(150L).start();
                    }
                    activity_.resultOverlay.animate().alpha(0.0F).setDuration(160L).withEndAction(new AnimationRunnable(activity_, panel, 4)).start();
                }
            }
        }
    }
}
