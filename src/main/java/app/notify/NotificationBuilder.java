package app.notify;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

/**
 * NotificationCompat.Builder whose settings are written as fields; build() applies them. The
 * small icon and time go into notification, flags are set through setFlag.
 */
public class NotificationBuilder extends NotificationCompat.Builder {
    public final Notification notification = new Notification();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public CharSequence subText;
    public String category;
    public String groupKey;
    public int priority;
    public int visibility;
    public int color;
    public long timeoutAfter;
    public boolean ongoing;
    public boolean onlyAlertOnce;
    public boolean localOnly;
    public PendingIntent contentIntent;
    public PendingIntent fullScreenIntent;

    public NotificationBuilder(Context context, String channelId) {
        super(context, channelId);
    }

    /** Cuts text to the 5120 characters a notification keeps. */
    public static CharSequence limit(CharSequence text) {
        return limitCharSequenceLength(text);
    }

    /** Sets or clears a Notification.FLAG_* bit. */
    public void setFlag(int mask, boolean value) {
        if (value) {
            notification.flags |= mask;
        } else {
            notification.flags &= ~mask;
        }
    }

    @Override
    public Notification build() {
        int flags = notification.flags;
        setSmallIcon(notification.icon);
        if (notification.when != 0) {
            setWhen(notification.when);
        }
        setContentTitle(contentTitle);
        setContentText(contentText);
        setSubText(subText);
        setCategory(category);
        setGroup(groupKey);
        setPriority(priority);
        setVisibility(visibility);
        setColor(color);
        setTimeoutAfter(timeoutAfter);
        setLocalOnly(localOnly);
        setContentIntent(contentIntent);
        if (fullScreenIntent != null) {
            setFullScreenIntent(fullScreenIntent, (flags & Notification.FLAG_HIGH_PRIORITY) != 0);
        }
        setOngoing(ongoing || (flags & Notification.FLAG_ONGOING_EVENT) != 0);
        setOnlyAlertOnce(onlyAlertOnce || (flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0);
        setAutoCancel((flags & Notification.FLAG_AUTO_CANCEL) != 0);
        return super.build();
    }
}
