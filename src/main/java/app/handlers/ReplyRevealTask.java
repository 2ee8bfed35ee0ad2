/*
 * A Runnable for the singlepanna screen with two modes. Mode 0 hides the overlay, restores the
 * given view's scale and alpha, then fades contentView in while sliding it up 24 px over 220 ms.
 * Other modes scale the view back to full size and finish the activity.
 */
package app.handlers;

import android.view.View;

import com.zenvetec.bbazjannnat555j.singlepanna;

public final class ReplyRevealTask implements Runnable {
    public final singlepanna panna;
    public final int mode;
    public final View view;

    public ReplyRevealTask(singlepanna panna, View view,int mode) {
        this.mode = mode;
        this.panna = panna;
        this.view = view;
        }

    @Override
    public final void run() {
        View view = this.view;
        singlepanna panna = this.panna;
        switch (mode) {
            case 0:
                panna.overlayView.setVisibility(View.GONE);
                panna.overlayView.setAlpha(1f);
                // The view may be null in mode 0. The default mode uses it without a check.
                if (view != null) {
                    view.setScaleX(1f);
                    view.setScaleY(1f);
                    view.setAlpha(1f);
                }
                panna.contentView.setVisibility(View.VISIBLE);
                // Alpha and offset are set before animate, so the fade starts from hidden and 24
                // px lower.
                panna.contentView.setAlpha(0f);
                panna.contentView.setTranslationY(24f);
                panna.contentView.animate().alpha(1f).translationY(0f).setDuration(220L).start();
                break;
            default:
                view.animate().scaleX(1.0F).scaleY(1.0F).setDuration(100L).start();
                panna.finish();
                break;
        }
    }
}
