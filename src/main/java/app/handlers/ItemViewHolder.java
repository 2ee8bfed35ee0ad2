package app.handlers;

import android.view.View;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The constructor only passes the view up, so every field stays null until it is assigned.
 */
public final class ItemViewHolder extends app.list.RecyclerViewHolder {
    public TextView titleView;
    public TextView timeView;
    public TextView subtitleView;
    public TextView statusView;
    public CircleImageView avatarView;
    public View rootView;

    public ItemViewHolder(View view) {
        super(view);
    }
}
