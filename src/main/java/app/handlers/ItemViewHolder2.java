package app.handlers;

/**
 * Holds the views of one list row; each field stays null until the code creating the holder
 * assigns it.
 */
public final class ItemViewHolder2 extends u0.W_2 {

    public android.widget.TextView amountText;
    public android.widget.TextView statusText;
    public de.hdodenhof.circleimageview.CircleImageView avatar;
    public android.widget.TextView nameText;
    public android.widget.TextView detailText;

    public ItemViewHolder2(android.view.View itemView) {
        super(itemView);
    }
}
