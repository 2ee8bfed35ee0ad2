package app.images;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import u0.RecyclerViewHolder;

public final class GameCardHolder extends RecyclerViewHolder {
    /**
     * Both click targets get new listeners on every bind, so reused cards never keep the previous
     * game's listener.
     */
    public LinearLayout cardRoot;       // card root (open click target)
    public LinearLayout wrapper;        // wrapper click target
    public TextView nameText;           // game name
    public TextView resultText;         // result
    public TextView statusText;         // status text
    public TextView time1Text;          // first time
    public TextView time2Text;          // second time
    public ImageView statusIcon;        // status dot

    public GameCardHolder(View view) {
        super(view);
    }
}
