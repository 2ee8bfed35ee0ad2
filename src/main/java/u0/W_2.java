package u0;

import android.view.View;

/**
 * recycler.RecyclerViewHolder under its short name; a is the row view (itemView).
 */
public class W_2 extends recycler.RecyclerViewHolder {
    public final View a;

    public W_2(View itemView) {
        super(itemView);
        a = itemView;
    }
}
