package app.ui;

import android.content.Context;

/**
 * The master switch for all notifications ("enabled" in "master_notification_settings", on until
 * the user turns it off). The value is read once and kept; refresh reads it again after a change.
 */
public abstract class NotificationPrefs {
    public static Boolean enabled;

    public static boolean isEnabled(Context context) {
        if (enabled == null) {
            refresh(context);
        }
        return enabled;
    }

    public static void refresh(Context context) {
        enabled = context.getApplicationContext().getSharedPreferences("master_notification_settings", Context.MODE_PRIVATE).getBoolean("enabled", true);
    }
}
