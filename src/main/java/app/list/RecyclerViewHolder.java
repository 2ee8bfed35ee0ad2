package app.list;

import android.view.View;

/**
 * u0.RecyclerViewHolder under the name two holders extend.
 */
public class RecyclerViewHolder extends u0.RecyclerViewHolder {

    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }
}
