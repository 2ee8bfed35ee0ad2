package u0;

import android.view.View;

/**
 * W_2 under the name the u0.RecyclerAdapterBase adapters bind.
 */
public class RecyclerViewHolder extends W_2 {

    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }
}
