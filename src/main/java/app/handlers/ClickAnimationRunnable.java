package app.handlers;

import android.view.View;

import app.anim.ViewAnimations;

import com.zenvetec.bbazjannnat555j.SocialProfileActivity;

/**
 * Second half of a press effect: it scales the view back to full size, then runs endAction. Mode 0
 * takes 105ms and other modes take 110ms.
 */
public final class ClickAnimationRunnable implements java.lang.Runnable {
    public final int mode;
    public final View view;
    public final java.lang.Runnable endAction;

    public ClickAnimationRunnable(View view, java.lang.Runnable runnable, int i2) {
        this.mode = i2;
        this.view = view;
        this.endAction = runnable;
    }

    @Override
    public final void run() {
        java.lang.Runnable runnable = this.endAction;
        View view = this.view;
        switch (this.mode) {
        case 0:
                // endAction runs only when the scale finishes, so the click's work follows the
                // visual feedback.
                ViewAnimations.scaleTo(view, 1.0f, 1.0f, 105L).withEndAction(runnable).start();
            return;
        default:
                int i2 = SocialProfileActivity.ZERO;
                ViewAnimations.scaleTo(view, 1.0f, 1.0f, 110L).withEndAction(runnable).start();
            return;
        }
    }
}
