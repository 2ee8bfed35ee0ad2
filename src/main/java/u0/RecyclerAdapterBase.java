package u0;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView adapter of u0.RecyclerViewHolders.
 */
public abstract class RecyclerAdapterBase extends RecyclerView.Adapter<RecyclerViewHolder> {
}
