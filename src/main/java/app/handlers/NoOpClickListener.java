/*
 * A click listener that reads DEFAULT_MODE from activityfund for index 0, or from bidd for any
 * other index, into a local that is never used, so a click changes no state here.
 */
package app.handlers;

import android.view.View;

import com.zenvetec.bbazjannnat555j.activityfund;
import com.zenvetec.bbazjannnat555j.bidd;

public final class NoOpClickListener implements View.OnClickListener {

    public final int index;

    public NoOpClickListener(int index) {
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0: {
                int s = activityfund.DEFAULT_MODE;
                break;
            }
            default: {
                int s2 = bidd.DEFAULT_MODE;
                break;
            }
        }
    }
}
