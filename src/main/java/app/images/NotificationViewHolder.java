/*
 * Holds the title, description and remark views that PaymentListAdapter's default mode fills with
 * HTML-rendered text.
 */
package app.images;

import android.view.View;
import android.widget.TextView;

import u0.W_2;

public final class NotificationViewHolder extends W_2 {
    public TextView titleText;
    public TextView descriptionText;
    public TextView remarkText;

    public NotificationViewHolder(View itemView) {
        super(itemView);
    }
}
