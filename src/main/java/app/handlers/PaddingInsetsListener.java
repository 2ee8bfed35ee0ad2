package app.handlers;

import android.view.View;


import geometry.EdgeInsets;
import insets.InsetsListener;
import insets.WindowInsetsData;
import insets.WindowInsetsImpl;

/** Adds the insets of type mask 519 to the base left, top and right padding; the bottom padding is the bottom inset alone. */
public final class PaddingInsetsListener implements InsetsListener {
    private final int left;
    private final int top;
    private final int right;

    public PaddingInsetsListener(int left, int top, int right) {
        this.left = left;
        this.top = top;
        this.right = right;
    }

    @Override
    public WindowInsetsData applyInsets(View v, WindowInsetsData insets) {
        WindowInsetsImpl values = insets.impl;
        EdgeInsets bars = values.getInsets(519);

        // Left, top and right add the mask 519 insets to the stored base, so repeated dispatches
        // don't accumulate. The bottom ignores any base: an inset of 48 gives a padding of 48.
        v.setPadding(this.left + bars.left, this.top + bars.top, this.right + bars.right, bars.bottom);
        return insets;
    }
}
