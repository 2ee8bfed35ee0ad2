/*
 * Moves a highlight across the first cellCount children of a grid. Each run resets those cells to
 * a dim, shrunken style, then enlarges and brightens the cell at cursor. It advances the cursor
 * with wraparound and reposts itself on the handler after 160 ms. The chain ends once the
 * timetable's root layout is null or not visible, or when cellCount is 0.
 */
package app.handlers;

import android.os.Handler;
import android.view.View;
import android.widget.GridLayout;

import com.zenvetec.bbazjannnat555j.R;
import com.zenvetec.bbazjannnat555j.Timetable;

public final class GridHighlightTask implements Runnable {
    public final Timetable timetable;
    public final int cellCount;
    public final GridLayout grid;
    public int cursor;
    public final Handler handler;

    public GridHighlightTask(Timetable timetable, int cellCount, GridLayout grid, Handler handler) {
        this.timetable = timetable;
        this.cellCount = cellCount;
        this.grid = grid;
        this.handler = handler;
        this.cursor = 0;
    }
    @Override
    public final void run() {
        View view = this.timetable.rootLayout;
        // A value of 0 is View.VISIBLE. Excluding a cellCount of 0 also keeps the modulo below
        // from dividing by zero.
        if ((view != null && view.getVisibility() == 0) && this.cellCount != 0) {
            int index = 0;
            GridLayout grid;
            while (true) {
                grid = this.grid;
                if (index >= this.cellCount) {
                    break;
                }
                View childAt = grid.getChildAt(index);
                childAt.setBackgroundResource(R.drawable.sl_tl_cl);
                childAt.setScaleX(0.82f);
                childAt.setScaleY(0.82f);
                childAt.setAlpha(0.45f);
                childAt.setTranslationZ(0.0f);
                index++;
            }
            View current = grid.getChildAt(this.cursor);
            current.setBackgroundResource(R.drawable.sl_tl_cph);
            current.animate().scaleX(1.22f).scaleY(1.22f).alpha(1.0f).translationZ(12.0f).setDuration(160L).start();
            // With 4 cells the cursor runs 0, 1, 2, 3, 0 and so on. The 160 ms repost matches the
            // grow animation's duration.
            this.cursor = (this.cursor + 1) % this.cellCount;
            this.handler.postDelayed(this, 160L);
        }
    }
}
