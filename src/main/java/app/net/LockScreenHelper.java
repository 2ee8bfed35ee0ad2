package app.net;

import android.app.Activity;

/**
 * Lets an activity show over the lock screen and wake the display (API 27).
 */
public abstract class LockScreenHelper {

    public static void setShowWhenLocked(Activity activity) {
        activity.setShowWhenLocked(true);
    }

    public static void setTurnScreenOn(Activity activity) {
        activity.setTurnScreenOn(true);
    }
}
