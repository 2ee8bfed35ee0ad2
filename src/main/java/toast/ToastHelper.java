package toast;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;

/**
 * Short messages as Toasts (makeText, make and makeToast are one call), and the support-chat
 * state beside them: the stored unread count behind the message badge, and notification removal.
 */
public class ToastHelper {

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return Toast.makeText(context, text, duration);
    }

    public static Toast make(Context context, CharSequence text, int duration) {
        return makeText(context, text, duration);
    }

    public static Toast makeToast(Context context, CharSequence text, int duration) {
        return makeText(context, text, duration);
    }

    /**
     * The support realtime store: unread_count and active_incoming_call_id live here.
     */
    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("support_realtime_v6", Context.MODE_PRIVATE);
    }

    public static void updateBadge(Context context, int unreadCount) {
        getPrefs(context).edit().putInt("unread_count", unreadCount).apply();
    }

    public static void cancelNotification(Context context, int id) {
        NotificationManagerCompat.from(context).cancel(id);
    }
}
