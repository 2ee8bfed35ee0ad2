package u0;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView adapter of u0.RecyclerViewHolders; d() refreshes every row.
 */
public abstract class RecyclerAdapterBase extends RecyclerView.Adapter<RecyclerViewHolder> {

    public final void d() {
        notifyDataSetChanged();
    }
}
