/*
 * Holds text views for one game row: initials, title, open time, status and timing, plus a second
 * title, a date and three values, with no lookup or binding of its own.
 */
package app.images;

import android.view.View;
import android.widget.TextView;

import u0.RecyclerViewHolder;

public final class GameRowHolder extends RecyclerViewHolder {
    public TextView initialsText;
    public TextView titleText;
    public TextView openTimeText;
    public TextView statusText;
    public TextView timingText;
    public TextView titleView;
    public TextView dateView;
    public TextView firstValueView;
    public TextView secondValueView;
    public TextView thirdValueView;

    public GameRowHolder(View view) {
        super(view);
    }
}
