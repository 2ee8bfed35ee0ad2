/*
 * Caches four text views found in the row view when the holder is built, so later code reads them
 * from fields; two are found by named resource ids and two by numeric ids.
 */
package app.images;

import android.view.View;
import android.widget.TextView;

import com.zenvetec.bbazjannnat555j.R;

import u0.RecyclerViewHolder;

public final class CompactGameViewHolder extends RecyclerViewHolder {

    public final TextView nameText;

    public final TextView timeText;

    public final TextView resultText;

    public final TextView statusText;

    public CompactGameViewHolder(View view) {
        super(view);
        this.nameText = (TextView) view.findViewById(R.id.gameName);
        this.timeText = (TextView) view.findViewById(R.id.openLabel);
        this.resultText = (TextView) view.findViewById(2131296518);
        this.statusText = (TextView) view.findViewById(2131296520);
    }
}
