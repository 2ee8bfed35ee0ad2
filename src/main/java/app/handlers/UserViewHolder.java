package app.handlers;

import android.view.View;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The view fields stay null until they are assigned after construction.
 */
public final class UserViewHolder extends app.list.RecyclerViewHolder {
    public CircleImageView avatarView;
    public TextView nameView;
    public TextView timeView;
    public TextView messageView;

    public UserViewHolder(View view) {
        super(view);
    }
}
