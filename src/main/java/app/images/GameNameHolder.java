package app.images;

import android.view.View;
import android.widget.TextView;

import u0.RecyclerViewHolder;

/**
 * Holder for mode 0 of GameTimesAdapter.
 */
public final class GameNameHolder extends RecyclerViewHolder {
    public TextView nameText;     // game name
    public TextView firstLink;    // opens the web view with "gamename"
    public TextView secondLink;   // opens the web view with "gamenames"

    public GameNameHolder(View view) {
        super(view);
    }
}
