package recycler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView adapter of RecyclerViewHolders, with short forms of the calls its subclasses make.
 */
public abstract class RecyclerAdapterBase extends RecyclerView.Adapter<RecyclerViewHolder> {

    public final void enableStableIds() {
        setHasStableIds(true);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        onDetachedFromRecyclerView();
    }

    /**
     * Called when a list drops this adapter; subclasses release what they hold.
     */
    public void onDetachedFromRecyclerView() {
    }
}
