package app.notify;

import android.graphics.Bitmap;

import androidx.core.app.NotificationBuilderWithBuilderAccessor;
import androidx.core.app.NotificationCompat;
import androidx.core.graphics.drawable.IconCompat;

/**
 * NotificationCompat.BigPictureStyle with its settings as fields; the summary is shown only when
 * summarySet.
 */
public class BigPictureStyle extends NotificationCompat.BigPictureStyle {
    public IconCompat bigPicture;
    public Bitmap bigLargeIcon;
    public boolean showWhenCollapsed;
    public CharSequence bigContentTitle;
    public CharSequence summaryText;
    public boolean summarySet;

    @Override
    public void apply(NotificationBuilderWithBuilderAccessor builder) {
        bigPicture(bigPicture == null ? null : bigPicture.getBitmap());
        bigLargeIcon(bigLargeIcon);
        showBigPictureWhenCollapsed(showWhenCollapsed);
        setBigContentTitle(bigContentTitle);
        if (summarySet) {
            setSummaryText(summaryText);
        }
        super.apply(builder);
    }
}
