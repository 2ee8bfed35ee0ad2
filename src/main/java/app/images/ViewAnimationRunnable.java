/*
 * Drives a view's pulse as two chained steps chosen by mode. Mode 0 animates the view back to full
 * opacity and scale over 650 ms, then queues a mode 1 runnable. Mode 1 hands the view to
 * DashboardAdapter.pulseView. Both steps first check isAttachedToWindow, so the chain stops once
 * the view is detached.
 */
package app.images;

import android.view.View;

public final class ViewAnimationRunnable implements Runnable {
    public final int mode;
    public final DashboardAdapter owner;
    public final View view;

    public ViewAnimationRunnable(DashboardAdapter owner, View view, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                DashboardAdapter adapter = owner;
                View view = this.view;
                if (view.isAttachedToWindow()) {
                    // Grow back to full size, then pulse again when done
                    view.animate().alpha(1.0f).scaleX(1.0f).scaleY(1.0f).setDuration(650L)
                            .withEndAction(new ViewAnimationRunnable(adapter, view, 1)).start();
                }
                return;
            default:
                DashboardAdapter adapter2 = owner;
                View view2 = this.view;
                if (view2.isAttachedToWindow()) {
                    adapter2.pulseView(view2);
                    return;
                }
                return;
        }
    }
}
