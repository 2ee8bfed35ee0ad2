package dialogs;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/**
 * Once the profile preview has made its entrance, the badge pulses every 1.8 s while the dialog
 * stays open.
 */
public final class ProfileDialogRunnable implements Runnable {
    public final Activity activity;
    public final Dialog dialog;
    public final View view;

    public ProfileDialogRunnable(Activity activity, Dialog dialog, View view) {
        this.activity = activity;
        this.dialog = dialog;
        this.view = view;
    }

    @Override
    public void run() {
        if (!dialog.isShowing() || activity.isFinishing()) return;
        ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.08f, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.08f, 1f)).setDuration(900L).start();
        view.postDelayed(this, 1800L);
    }
}
