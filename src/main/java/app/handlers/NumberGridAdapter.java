/*
 * Fills a grid with the numbers held by a GGameFinal screen and shows which positions are
 * currently picked. Selected positions live in a shared list of Integer indexes. Each cell reads
 * that list to choose its colours and gets a SelectionClickListener that edits the same list, so a
 * tap changes the list and redraws the grid.
 */
package app.handlers;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvetec.bbazjannnat555j.GGameFinal;
import com.zenvetec.bbazjannnat555j.R;

import java.util.ArrayList;

public final class NumberGridAdapter extends BaseAdapter {
    public final GGameFinal context;
    /**
     * Holds Integer positions into context.numbers, not the number strings. The same list object
     * is handed to every click listener.
     */
    public final ArrayList selected;

    public NumberGridAdapter(GGameFinal context, ArrayList selected) {
        super();
        this.context = context;
        this.selected = selected;
    }

    /**
     * The cell count follows context.numbers, so the array must be set before the grid asks for
     * its size.
     */
    @Override public int getCount() { return context.numbers.length; }
    @Override public Object getItem(int i) { return context.numbers[i]; }
    @Override public long getItemId(int i) { return i; }

    @Override
    public View getView(int i, View view, ViewGroup parent) {
        GGameFinal ctx = context;
        // Recycled cells are reused and only inflated when the grid offers none. Every field below
        // is therefore reset on each call.
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(ctx);
            view = inflater.inflate(R.layout.item_number, parent, false);
        }
        TextView tv = (TextView) view.findViewById(R.id.tv_number);
        tv.setText(ctx.numbers[i]);
        Integer pos = i;
        // The position is boxed to match the Integer elements the click listener adds. Selected
        // cells get the active background with white text, others the light blue one.
        if (selected.contains(pos)) {
            tv.setBackgroundResource(R.drawable.active_button);
            tv.setTextColor(Color.WHITE);
        } else {
            tv.setBackgroundResource(R.drawable.light_blue_button);
            tv.setTextColor(Color.parseColor("#17345E"));
        }
        // A fresh listener is attached on each bind because a recycled cell may now stand for a
        // different position.
        tv.setOnClickListener(new SelectionClickListener(this, selected, i));
        return view;
    }
}
