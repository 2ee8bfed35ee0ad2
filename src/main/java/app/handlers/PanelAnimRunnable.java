/*
 * End-of-animation actions for the jodidigit screen. Any non-zero mode, as used by
 * BidClickListener4 after the overlay fade, hides the overlay, restores the panel's size and
 * opacity and slides the content view up into place. Mode 0 scales the given view back to full
 * size and then calls the screen's i().b().
 */
package app.handlers;

import android.view.View;

import com.zenvetec.bbazjannnat555j.jodidigit;

public final class PanelAnimRunnable implements Runnable {
    public final int mode;
    public final jodidigit activity;
    public final View view;

    public PanelAnimRunnable(jodidigit jodidigitVar, View view, int i) {
        this.mode = i;
        this.activity = jodidigitVar;
        this.view = view;
    }

    @Override
    public final void run() {
        View view = this.view;
        jodidigit screen = activity;
        switch (mode) {
            case 0:
                view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100L).start();
                screen.i().b();
                return;
            default:
                screen.overlayView.setVisibility(View.GONE);
                // Alpha is reset after hiding, so the overlay is fully opaque the next time it is
                // shown.
                screen.overlayView.setAlpha(1.0f);
                // The panel is null when findViewById found none, and only then is its reset
                // skipped.
                if (view != null) {
                    view.setScaleX(1.0f);
                    view.setScaleY(1.0f);
                    view.setAlpha(1.0f);
                }
                View view2 = screen.contentView;
                if (view2 != null) {
                    view2.setVisibility(View.VISIBLE);
                    screen.contentView.setAlpha(0.0f);
                    // The content starts transparent and 40 px low, and moves to its resting place
                    // over 220 ms.
                    screen.contentView.setTranslationY(40.0f);
                    screen.contentView.animate().alpha(1.0f).translationY(0.0f).setDuration(220L).start();
                    return;
                }
                return;
        }
    }
}
