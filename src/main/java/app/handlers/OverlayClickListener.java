/*
 * Tap handler for a doublepanabulk screen: mode 0 hides its panelLayout, and any other mode calls
 * placeBid on it.
 */
package app.handlers;

import android.view.View;

import com.zenvetec.bbazjannnat555j.doublepanabulk;

public final class OverlayClickListener implements View.OnClickListener {
    public final int mode;
    public final doublepanabulk target;

    public OverlayClickListener(doublepanabulk target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        doublepanabulk target = this.target;
        switch (this.mode) {
            case 0:
                target.panelLayout.setVisibility(View.GONE);
                return;
            default:
                target.placeBid();
                return;
        }
    }
}
