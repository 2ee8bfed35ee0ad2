/*
 * Holds the name and two time views that GameTimesAdapter looks up and fills for its non-zero mode
 * rows.
 */
package app.images;

import android.view.View;
import android.widget.TextView;

import u0.RecyclerViewHolder;

public final class TimeRowHolder extends RecyclerViewHolder {
    public TextView nameText;    // game name
    public TextView time1Text;   // first time
    public TextView time2Text;   // second time

    public TimeRowHolder(View view) {
        super(view);
    }
}
