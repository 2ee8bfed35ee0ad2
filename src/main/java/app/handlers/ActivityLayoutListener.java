/*
 * Re-runs Strings.translateView on the view after every global layout pass, so views added or
 * changed later are translated too.
 */
package app.handlers;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

public final class ActivityLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Activity activity;
    public final View view;

    public ActivityLayoutListener(Activity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void onGlobalLayout() {
        Activity activity = this.activity;
        // Layout passes can still fire while the activity closes; translation is skipped then.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            Strings.translateView(activity, view);
        }
    }
}
