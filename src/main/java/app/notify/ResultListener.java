package app.notify;

import android.app.Notification;
import android.app.PendingIntent;
import android.os.Build;

import androidx.core.app.NotificationBuilderWithBuilderAccessor;
import androidx.core.app.NotificationCompat;

/**
 * Call style of a notification (API 31): type 1 is an incoming call with decline and answer
 * actions, type 2 an ongoing call with a hang-up action.
 */
public class ResultListener extends NotificationCompat.Style {
    public final int type;
    public final ChallengeJoinListener person;
    public final PendingIntent hangUpIntent;
    public final PendingIntent declineIntent;
    public final PendingIntent answerIntent;

    public ResultListener(int type, ChallengeJoinListener person, PendingIntent hangUpIntent, PendingIntent declineIntent, PendingIntent answerIntent) {
        this.type = type;
        this.person = person;
        this.hangUpIntent = hangUpIntent;
        this.declineIntent = declineIntent;
        this.answerIntent = answerIntent;
    }

    @Override
    public void apply(NotificationBuilderWithBuilderAccessor builder) {
        if (Build.VERSION.SDK_INT < 31) {
            return;
        }
        android.app.Person caller = person.toPerson().toAndroidPerson();
        builder.getBuilder().setStyle(type == 1
                ? Notification.CallStyle.forIncomingCall(caller, declineIntent, answerIntent)
                : Notification.CallStyle.forOngoingCall(caller, hangUpIntent));
    }
}
