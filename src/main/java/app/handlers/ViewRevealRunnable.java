package app.handlers;

import android.view.View;

import com.zenvetec.bbazjannnat555j.spmotor;

/**
 * Runnable for spmotor. Mode 0 restores the pressed view and fires the animator, and other modes
 * hide the confirmation and bring the form back.
 */
public final class ViewRevealRunnable implements Runnable {
    public final int mode;
    public final spmotor owner;
    public final View view;

    public ViewRevealRunnable(spmotor screen, View view, int i) {
        this.mode = i;
        this.owner = screen;
        this.view = view;
    }

    @Override
    public final void run() {
        View view = this.view;
        spmotor screen = this.owner;
        switch (this.mode) {
        case 0:
                int i = spmotor.zero;
                view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100L).start();
                screen.i().b();
            return;
        default:
                // 8 is GONE. Alpha is reset to 1 so the layout is opaque the next time it is
                // shown.
                screen.confirmationLayout.setVisibility(View.GONE);
                screen.confirmationLayout.setAlpha(1.0f);
                // The view may be null; when present it is returned to its untransformed state.
                if (view != null) {
                    view.setScaleX(1.0f);
                    view.setScaleY(1.0f);
                    view.setAlpha(1.0f);
                    view.setTranslationY(0.0f);
                }
                View view2 = screen.formView;
                if (view2 != null) {
                    // 0 is VISIBLE. The form slides up 22dp while fading in over 220ms.
                    view2.setVisibility(View.VISIBLE);
                    screen.formView.setAlpha(0.0f);
                    screen.formView.setTranslationY((float) screen.dpToPx(22));
                    screen.formView.animate().alpha(1.0f).translationY(0.0f).setDuration(220L).start();
                }
            return;
        }
    }
}
