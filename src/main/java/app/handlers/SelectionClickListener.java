/*
 * Handles a tap on one grid cell. The cell's position is toggled in the selection list it shares
 * with NumberGridAdapter, the list is kept sorted after an add, and the cell plays a short press
 * scale. The adapter is then told to redraw so every cell reflects the new list.
 */
package app.handlers;

import android.view.View;

import java.util.ArrayList;
import java.util.Collections;

import Q.ViewAction;
import p2.ViewAnimator;

public final class SelectionClickListener implements View.OnClickListener {
    public final NumberGridAdapter adapter;
    public final ArrayList selected;
    public final int position;

    public SelectionClickListener(NumberGridAdapter adapter, ArrayList selected, int position) {
        this.adapter = adapter;
        this.selected = selected;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        NumberGridAdapter holder = adapter;
        Integer pos = position;
        if (selected.contains(pos)) {
            // Integer.valueOf makes this remove the matching element. Passing a bare int would
            // call remove by index and drop the wrong entry.
            selected.remove(Integer.valueOf(position));
        } else {
            selected.add(Integer.valueOf(position));
            // Only adds re-sort the list. A removal leaves the remaining order intact.
            Collections.sort(selected);
        }
        int action = 5;
        // The view scales to 0.9 over 80 ms, with ViewAction attached as the end action.
        ViewAnimator.scaleView(view, 0.9f, 0.9f, 80L)
                .withEndAction(new ViewAction(view, action))
                .start();
        holder.notifyDataSetChanged();
    }
}
