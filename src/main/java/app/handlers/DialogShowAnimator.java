/*
 * Sizes a dialog's window when it is shown and plays an entrance animation on its content view,
 * with the variant chosen by mode. Every mode sets the window width to a fraction of the screen
 * width with wrap-content height. It then starts the view shrunken and transparent and animates it
 * to full size and opacity. Mode 0 also untilts from 10 degrees over 320 ms, mode 1 only scales
 * and fades over 300 ms, and other modes untilt from 12 degrees with a set camera distance over
 * 300 ms.
 */
package app.handlers;

import android.content.DialogInterface;
import android.view.View;

import com.zenvetec.bbazjannnat555j.ChallengeGameActivity;

import h.AppDialog;

public final class DialogShowAnimator implements DialogInterface.OnShowListener {
    public final int mode;
    public final ChallengeGameActivity activity;
    public final AppDialog dialog;
    public final View view;

    public DialogShowAnimator(ChallengeGameActivity activity, AppDialog dialog, View view, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
        this.view = view;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        AppDialog dialog = this.dialog;
        ChallengeGameActivity activity = this.activity;
        View view = this.view;
        switch (mode) {
            case 0:
                activity.getClass();
                // With a null window the sizing is skipped, but the animation still runs.
                if (dialog.getWindow() != null) {
                    // Example: a 1080-pixel-wide display gives (int)(1080 * 0.92) = 993 pixels; -2
                    // is WRAP_CONTENT.
                    int w = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.92f);
                    dialog.getWindow().setLayout(w, -2);
                }
                view.setScaleX(0.76f);
                view.setScaleY(0.76f);
                view.setAlpha(0f);
                view.setRotationX(10f);
                view.animate()
                        .scaleX(1f)
                        .scaleY(1f)
                        .alpha(1f)
                        .rotationX(0f)
                        .setDuration(320)
                        .start();
                return;
            case 1:
                activity.getClass();
                if (dialog.getWindow() != null) {
                    int ww = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.92f);
                    dialog.getWindow().setLayout(ww, -2);
                }
                view.setScaleX(0.78f);
                view.setScaleY(0.78f);
                view.setAlpha(0f);
                view.animate()
                        .scaleX(1f)
                        .scaleY(1f)
                        .alpha(1f)
                        .setDuration(300)
                        .start();
                return;
            default:
                activity.getClass();
                if (dialog.getWindow() != null) {
                    // This mode uses 0.9 instead of 0.92, so 1080 pixels gives 972.
                    int www = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.9f);
                    dialog.getWindow().setLayout(www, -2);
                }
                // A larger camera distance flattens the perspective of the X rotation, so the
                // 12-degree tilt does not look stretched.
                view.setCameraDistance(8000f);
                view.setRotationX(12f);
                view.setScaleX(0.78f);
                view.setScaleY(0.78f);
                view.setAlpha(0f);
                view.animate()
                        .rotationX(0f)
                        .scaleX(1f)
                        .scaleY(1f)
                        .alpha(1f)
                        .setDuration(300)
                        .start();
                return;
        }
    }
}
