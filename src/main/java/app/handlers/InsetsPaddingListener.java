package app.handlers;

import android.view.View;
import android.view.ViewGroup;


import geometry.EdgeInsets;
import app.view.InsetsCompat;
import app.view.InsetsListener;
import app.view.InsetsState;

/**
 * Applies window insets to a header, a footer, a content view and a side view. Every value is
 * computed from the insets and the stored bases rather than added to the current one, so repeated
 * dispatches do not pile up.
 */
public final class InsetsPaddingListener implements InsetsListener {
        public final View header;
        public final int extraTop;
        public final int extraLeft;
        public final int extraRight;
        public final int extraBottom;
        public final View footer;
        public final View content;
        public final View sideView;
        public final int startInset;
        public final int endInset;

        @Override
        public final InsetsCompat onApplyWindowInsets(View view, InsetsCompat insets) {

                InsetsState state = insets.state;

                EdgeInsets statusBarInsets = state.getInsets(129);
                EdgeInsets navigationBarInsets = state.getInsets(2);

                // The header and footer layout params must be MarginLayoutParams, or the cast
                // throws.
                ViewGroup.MarginLayoutParams headerParams = (ViewGroup.MarginLayoutParams) header.getLayoutParams();
                headerParams.topMargin = statusBarInsets.top;
                header.setLayoutParams(headerParams);

                // Horizontal padding is the stored base plus the inset, and top and bottom padding
                // are kept. With startInset 16 and a left inset of 24, the left padding is 40.
                int headerLeftPadding = startInset + statusBarInsets.left;
                int headerTopPadding = header.getPaddingTop();
                int headerRightPadding = endInset + statusBarInsets.right;
                int headerBottomPadding = header.getPaddingBottom();
                header.setPadding(headerLeftPadding, headerTopPadding, headerRightPadding, headerBottomPadding);

                ViewGroup.MarginLayoutParams footerParams = (ViewGroup.MarginLayoutParams) footer.getLayoutParams();
                footerParams.bottomMargin = navigationBarInsets.bottom;
                footer.setLayoutParams(footerParams);

                // Each side takes the larger of the two insets plus its extra. Left insets of 0
                // and 48 with extraLeft 12 give 60.
                int footerLeftMargin = Math.max(statusBarInsets.left, navigationBarInsets.left) + extraLeft;
                int footerTopMargin = extraTop + statusBarInsets.top;
                int footerRightMargin = Math.max(statusBarInsets.right, navigationBarInsets.right) + extraRight;
                int footerBottomMargin = navigationBarInsets.bottom + extraBottom;
                content.setPadding(footerLeftMargin, footerTopMargin, footerRightMargin, footerBottomMargin);

                sideView.setPadding(statusBarInsets.left, statusBarInsets.top, navigationBarInsets.right, navigationBarInsets.bottom);

                // The insets are returned unchanged.
                return insets;
        }

        public InsetsPaddingListener(View headerView, int defaultLeftPadding, int defaultRightPadding, View footerView, View contentView,
                                     int extraLeft, int extraTop, int extraRight, int extraBottom, View sideView) {
                this.header = headerView;
                this.startInset = defaultLeftPadding;
                this.endInset = defaultRightPadding;
                this.footer = footerView;
                this.content = contentView;
                this.extraLeft = extraLeft;
                this.extraTop = extraTop;
                this.extraRight = extraRight;
                this.extraBottom = extraBottom;
                this.sideView = sideView;
        }
}
