/*
 * Finishes the show/hide animations on a panel screen. Kind 0 runs at the end of an overlay
 * transition. It hides the overlay, restores its opacity, undoes the fade, scale and slide on the
 * given view, shows the content, and asks the root view to reapply window insets. Any other kind
 * scales the view back to its normal size and then queues PostRunnable kind 5 on the panel.
 */
package app.handlers;

import android.view.View;

import com.zenvetec.bbazjannnat555j.doublepanna;

import widgets.ViewAnimator;

public final class PanelRevealRunnable implements Runnable {
    public final int kind;
    public final doublepanna panel;
    public final View view;

    public PanelRevealRunnable(doublepanna panel, View view, int kind) {
        this.kind = kind;
        this.panel = panel;
        this.view = view;
    }

    @Override
    public final void run() {
        View clearedSelection = this.view;
        doublepanna panel = this.panel;
        switch (this.kind) {
            case 0:
                panel.overlayView.setVisibility(View.GONE);
                // Alpha is reset after hiding, so the overlay is fully opaque the next time it is
                // shown.
                panel.overlayView.setAlpha(1.0F);
                // The view is optional in kind 0, while the scaling branch uses it without
                // checking.
                if (clearedSelection != null) {
                    clearedSelection.setAlpha(1.0F);
                    clearedSelection.setScaleX(1.0F);
                    clearedSelection.setScaleY(1.0F);
                    clearedSelection.setTranslationY(0.0F);
                }
                if (panel.contentView != null) {
                    panel.contentView.setVisibility(View.VISIBLE);
                }
                View root = panel.findViewById(2131297101);
                if (root != null) {
                    // Insets are requested again after the content becomes visible, so its padding
                    // is computed for the current window.
                    root.requestApplyInsets();
                }
                break;
            default:
                // Returns both axes to 1.0 over 110 ms. The follow-up PostRunnable runs only when
                // this animation ends.
                ViewAnimator.scaleTo(clearedSelection, 1.0F, 1.0F, 110L).withEndAction(new PostRunnable(5, panel)).start();
                break;
        }
    }
}
