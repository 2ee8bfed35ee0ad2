package handlers;

import android.widget.GridLayout;
import android.view.View;

import com.zenvetec.bbazjannnat555j.R;
import com.zenvetec.bbazjannnat555j.chartsss;

/**
 * Loading animation of the charts screen: highlights one grid cell at a time, moving on every
 * 160 ms for as long as the loading overlay is shown.
 */
public final class GridAnimationRunnable implements Runnable {
    public final chartsss activity;
    public final int cellCount;
    public final GridLayout grid;
    public int cursor;

    public GridAnimationRunnable(chartsss activity, int cellCount, GridLayout grid) {
        this.activity = activity;
        this.cellCount = cellCount;
        this.grid = grid;
    }

    @Override
    public final void run() {
        View overlay = activity.overlayLayout;
        if (overlay == null || overlay.getVisibility() != View.VISIBLE || cellCount == 0) return;
        for (int i = 0; i < cellCount; i++) {
            View cell = grid.getChildAt(i);
            cell.setBackgroundResource(R.drawable.sl_tl_cl);
            cell.setScaleX(0.82f);
            cell.setScaleY(0.82f);
            cell.setAlpha(0.45f);
        }
        View current = grid.getChildAt(cursor);
        current.setBackgroundResource(R.drawable.sl_tl_cph);
        current.animate().scaleX(1.22f).scaleY(1.22f).alpha(1f).setDuration(160L).start();
        cursor = (cursor + 1) % cellCount;
        activity.handler.postDelayed(this, 160L);
    }
}
