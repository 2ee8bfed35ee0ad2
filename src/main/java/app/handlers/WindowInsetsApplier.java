/*
 * Applies system-bar insets to up to three optional views. The top view's top margin becomes the
 * status inset plus its base margin. The bottom view's bottom margin becomes the navigation inset
 * plus its base margin. The padded view's bottom padding becomes the navigation inset alone. The
 * snapshot is returned unchanged.
 */
package app.handlers;

import android.view.View;
import android.view.ViewGroup;


import geometry.EdgeInsets;
import insets.InsetsListener;
import insets.InsetsSnapshot;

public final class WindowInsetsApplier implements InsetsListener {
    public final View topView;
    public final int topMargin;
    public final View bottomView;
    public final int bottomMargin;
    public final View paddedView;

    public WindowInsetsApplier(View topView, int topMargin, View bottomView, int bottomMargin, View paddedView) {
        this.topView = topView;
        this.topMargin = topMargin;
        this.bottomView = bottomView;
        this.bottomMargin = bottomMargin;
        this.paddedView = paddedView;
    }

    @Override
    public final InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot windowInsets) {
        EdgeInsets statusInsets = windowInsets.impl.getInsets(1);
        EdgeInsets navInsets = windowInsets.impl.getInsets(2);
        View top = this.topView;
        if (top != null) {
            // The layout params must be MarginLayoutParams, or the cast throws.
            ViewGroup.MarginLayoutParams topParams = (ViewGroup.MarginLayoutParams) top.getLayoutParams();
            // Computed from the stored base, not the current margin, so repeated inset passes do
            // not add up. Example: a 63-pixel inset with topMargin 16 gives 79.
            topParams.topMargin = statusInsets.top + this.topMargin;
            top.setLayoutParams(topParams);
        }
        View bottom = this.bottomView;
        if (bottom != null) {
            ViewGroup.MarginLayoutParams bottomParams = (ViewGroup.MarginLayoutParams) bottom.getLayoutParams();
            bottomParams.bottomMargin = navInsets.bottom + this.bottomMargin;
            bottom.setLayoutParams(bottomParams);
        }
        View padded = this.paddedView;
        if (padded != null) {
            // Only the bottom padding is replaced; left, top and right keep their current values.
            padded.setPadding(padded.getPaddingLeft(), padded.getPaddingTop(), padded.getPaddingRight(), navInsets.bottom);
        }
        return windowInsets;
    }
}
