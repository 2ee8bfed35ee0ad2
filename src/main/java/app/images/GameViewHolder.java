/*
 * Holds the views of one dashboard game card, together with the bound DashboardGame and a
 * CountdownRunnable. All of these are public fields that code outside this class assigns and
 * reads. The constructor only hands the row view to W_2, so every field starts null until
 * something fills it.
 */
package app.images;

import Q.CountdownRunnable;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.zenvetec.bbazjannnat555j.model.DashboardGame;

import u0.W_2;

public final class GameViewHolder extends W_2 {
    public TextView nameText;
    public TextView priceText;
    public TextView timeText;
    public TextView marketText;
    public TextView labelText;
    public TextView statusText;
    public TextView closeText;
    public TextView openText;
    public ImageView iconImage;
    public TextView rateText;
    public TextView resultText;
    public CardView cardView;
    public View topDivider;
    public View bottomDivider;
    public CountdownRunnable badge;
    public DashboardGame game;



    public GameViewHolder(View itemView) {
        super(itemView);
    }
}
