/*
 * Holds one info row's title, subtitle, value and status texts and its content layout, with no
 * lookup or binding of its own.
 */
package app.images;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import u0.RecyclerViewHolder;

public final class InfoRowHolder extends RecyclerViewHolder {
    public TextView titleText;
    public TextView subtitleText;
    public TextView valueText;
    public TextView statusText;
    public LinearLayout contentLayout;

    public InfoRowHolder(View view) {
        super(view);
    }
}
