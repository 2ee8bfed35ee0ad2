package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The app's list row holder (RecyclerView.ViewHolder). The other holder names (u0.W_2,
 * u0.RecyclerViewHolder) extend it in a line, since adapters mix holders of each name.
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }
}
