package app.notify;

import androidx.core.app.NotificationBuilderWithBuilderAccessor;
import androidx.core.app.NotificationCompat;

/**
 * NotificationCompat.BigTextStyle with its texts as fields.
 */
public class BigTextStyle extends NotificationCompat.BigTextStyle {
    public CharSequence bigText;
    public CharSequence bigContentTitle;

    @Override
    public void apply(NotificationBuilderWithBuilderAccessor builder) {
        bigText(bigText);
        setBigContentTitle(bigContentTitle);
        super.apply(builder);
    }
}
