/*
 * Sizes the singledigit screen's header, footer and content around the system bars. applyInsets
 * reads the type 1 insets for the top and the type 2 insets for the bottom. It grows the header by
 * the top inset and sets bottom padding on the footer and the content. Any view passed as null is
 * skipped, and the insets are returned unchanged.
 */
package app.handlers;

import android.view.View;
import android.view.ViewGroup;

import com.zenvetec.bbazjannnat555j.singledigit;

import geometry.EdgeInsets;
import insets.InsetsListener;
import insets.WindowInsetsData;
import insets.WindowInsetsImpl;

/** Applies the top insets to the header's height and top padding, and the bottom insets to the footer and, with 10 extra units, to the content view. */
public final class HeaderInsetsListener implements InsetsListener {
    private final singledigit activity;
    private final View headerView;
    /**
     * This is the base height that the top inset is added to, so repeated inset passes don't
     * accumulate. With 56 and a top inset of 24, the header is always 80.
     */
    private final int headerHeight;
    private final View footerView;
    private final View contentView;

    public HeaderInsetsListener(singledigit activity, View headerView, int headerHeight, View footerView, View contentView) {
        this.activity = activity;
        this.headerView = headerView;
        this.headerHeight = headerHeight;
        this.footerView = footerView;
        this.contentView = contentView;
    }

    @Override
    public WindowInsetsData applyInsets(View v, WindowInsetsData insets) {
        singledigit singledigit = activity;
        WindowInsetsImpl values = insets.impl;

        EdgeInsets statusBarInsets = values.getInsets(1);
        EdgeInsets navigationBarInsets = values.getInsets(2);

        View view2 = headerView;
        if (view2 != null) {
            ViewGroup.LayoutParams params = view2.getLayoutParams();
            params.height = headerHeight + statusBarInsets.top;
            view2.setLayoutParams(params);
            // The header's top padding is replaced by the inset, not added to its existing
            // padding, so its content sits below the bar inside the taller header.
            view2.setPadding(view2.getPaddingLeft(), statusBarInsets.top, view2.getPaddingRight(), view2.getPaddingBottom());
        }
        View view3 = footerView;
        if (view3 != null) {
            view3.setPadding(view3.getPaddingLeft(), view3.getPaddingTop(), view3.getPaddingRight(), navigationBarInsets.bottom);
        }
        View view4 = contentView;
        if (view4 != null) {
            // The content gets 10 more than the footer, converted with the activity's dpToPx.
            view4.setPadding(view4.getPaddingLeft(), view4.getPaddingTop(), view4.getPaddingRight(), navigationBarInsets.bottom + singledigit.dpToPx(10));
        }
        return insets;
    }
}
