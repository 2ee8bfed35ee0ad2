package notification;

import android.os.Bundle;

/** Stand-in for Firebase messaging's NotificationParams check of a message bundle. */
public final class NotificationUtils {
    public static boolean isNotificationMessage(Bundle data) {
        return "1".equals(data.getString("gcm.n.e")) || "1".equals(data.getString("gcm.notification.e"));
    }
}
