package app.handlers;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import h.AppDialog;
import h.BaseScreen;

import com.zenvetec.bbazjannnat555j.ChallengeActivity;

/**
 * Entrance animation for ChallengeActivity dialogs, run once the dialog is shown. The mode picks
 * the width and the animation.
 */
public final class DialogShowAnimator2 implements DialogInterface.OnShowListener {
    public final int mode;
    public final ChallengeActivity activity;
    public final View view;
    public final AppDialog dialog;

    public DialogShowAnimator2(ChallengeActivity challengeActivity, AppDialog appDialog, View view, int i) {
        this.mode = i;
        this.activity = challengeActivity;
        this.dialog = appDialog;
        this.view = view;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        View view = this.view;
        Dialog dialog = this.dialog;
        BaseScreen activity = this.activity;
        switch (this.mode) {
        case 0:
                int i = ChallengeActivity.INITIAL_TAB;
                // The layout is set on show because the window is available by then. Width is 90%
                // of the screen (1080px gives 972px), and -2 wraps the height.
                if (dialog.getWindow() != null) {
                    dialog.getWindow().setLayout((int) (activity.getResources().getDisplayMetrics().widthPixels * 0.9f), -2);
                }
                // The start values must be set before animate(), so the view grows from 90% and
                // fades in over 220ms.
                view.setScaleX(0.9f);
                view.setScaleY(0.9f);
                view.setAlpha(0.0f);
                view.animate().scaleX(1.0f).scaleY(1.0f).alpha(1.0f).setDuration(220L).start();
            return;
        case 1:
                if (dialog.getWindow() != null) {
                    dialog.getWindow().setLayout((int) (activity.getResources().getDisplayMetrics().widthPixels * 0.9f), -2);
                }
                view.setScaleX(0.9f);
                view.setScaleY(0.9f);
                view.setAlpha(0.0f);
                view.animate().scaleX(1.0f).scaleY(1.0f).alpha(1.0f).setDuration(220L).start();
            return;
        case 2:
                if (dialog.getWindow() != null) {
                    // Mode 2 uses 92% of the width, so 1080px gives 993px after truncation.
                    dialog.getWindow().setLayout((int) (activity.getResources().getDisplayMetrics().widthPixels * 0.92f), -2);
                }
                // A larger camera distance limits perspective distortion while the view tilts back
                // from 10 degrees.
                view.setCameraDistance(8000.0f);
                view.setRotationX(10.0f);
                view.setScaleX(0.84f);
                view.setScaleY(0.84f);
                view.setAlpha(0.0f);
                view.animate().rotationX(0.0f).scaleX(1.0f).scaleY(1.0f).alpha(1.0f).setDuration(280L).start();
            return;
        default:
                if (dialog.getWindow() != null) {
                    dialog.getWindow().setLayout((int) (activity.getResources().getDisplayMetrics().widthPixels * 0.9f), -2);
                }
                // The default mode is a stronger variant: 12 degrees of tilt and 78% scale over
                // 300ms.
                view.setCameraDistance(8000.0f);
                view.setRotationX(12.0f);
                view.setScaleX(0.78f);
                view.setScaleY(0.78f);
                view.setAlpha(0.0f);
                view.animate().rotationX(0.0f).scaleX(1.0f).scaleY(1.0f).alpha(1.0f).setDuration(300L).start();
            return;
        }
    }
}
