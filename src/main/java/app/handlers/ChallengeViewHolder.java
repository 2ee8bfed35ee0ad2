/*
 * Holds the views of one challenge row so the adapter can bind them without looking them up again;
 * every field is public and written by the adapter that creates the holder.
 */
package app.handlers;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

// -----------------------------------------------------------------------
// ChallengeViewHolder
// Row holder for a challenge list entry. Binding/listeners live in
// MixedListAdapter.
// -----------------------------------------------------------------------
public final class ChallengeViewHolder extends u0.W_2 {
    public CircleImageView avatarView;
    public CircleImageView opponentAvatarView;
    public TextView subtitleText;
    public View rootView;
    public TextView titleText;
    public TextView opponentNameText;
    public Button secondaryButton;
    public TextView pointsText;
    public Button primaryButton;
    public TextView statusText;
    /**
     * Only passes the row view up. Every field stays null until the creating code assigns it.
     */
    public ChallengeViewHolder(View view) { super(view); }
}
