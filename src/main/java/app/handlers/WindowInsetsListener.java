/*
 * Applies window insets to the views of one screen and returns the insets unchanged, with mode
 * choosing the screen. Modes 0, 2, 3 and the default serve doublepanna, spdptp2, spmotor and
 * triplepanna. Each of them pads the root by the type-129 insets, grows and pads the header and
 * pads the content by the type-2 insets. Each also sets footer margins in dp that widen at the
 * bottom when the type-2 bottom inset is non-zero. Mode 1, fixed by the first constructor, changes
 * margins instead and also shifts owner, which must then be a View.
 */
package app.handlers;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.zenvetec.bbazjannnat555j.doublepanna;
import com.zenvetec.bbazjannnat555j.spdptp2;
import com.zenvetec.bbazjannnat555j.spmotor;
import com.zenvetec.bbazjannnat555j.triplepanna;

import I.InsetValues;
import Q.ApplyInsetsListener;
import Q.WindowInsetsWrapper;
import h.BaseScreen;

public final class WindowInsetsListener implements ApplyInsetsListener {
    // Selects which screen's layout this listener adjusts
    public final int mode;
    public final View headerView;
    /**
     * Header base size: its height in the screen modes, and its top margin before the inset in
     * mode 1.
     */
    public final int headerSize;
    public final View contentView;
    /**
     * Header bottom padding base in the screen modes; in mode 1 it is the content view's bottom
     * margin base.
     */
    public final int headerPadding;
    public final View footerView;
    /**
     * Typed as KeyEvent.Callback so it can hold either a screen activity or a plain View; each
     * mode casts it to the type it expects.
     */
    public final KeyEvent.Callback owner;
    /**
     * Content padding on every side in the screen modes; in mode 1 it is owner's bottom margin
     * base.
     */
    public final int contentPadding;

    /**
     * Always sets mode 1, so owner must be a View; here headerPadding comes after contentView,
     * unlike in the other constructor's argument order.
     */
    public WindowInsetsListener(View headerView, int headerSize, View contentView, int headerPadding, View footerView, View owner, int contentPadding) {
        mode = 1;
        this.headerView = headerView;
        this.headerSize = headerSize;
        this.contentView = contentView;
        this.headerPadding = headerPadding;
        this.footerView = footerView;
        this.owner = owner;
        this.contentPadding = contentPadding;
    }

    /**
     * The mode argument comes last and must match the screen passed first, because
     * onApplyWindowInsets casts owner by mode; mode 2 needs an spdptp2, and any other screen type
     * throws ClassCastException there.
     */
    public WindowInsetsListener(BaseScreen baseScreen, View view, int i, int i2, View view2, int i3, View view3, int i4) {
        mode = i4;
        owner = baseScreen;

        headerView = view;
        headerSize = i;
        headerPadding = i2;
        contentView = view2;
        contentPadding = i3;
        footerView = view3;
    }

    @Override
    public final WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets) {
        switch (mode) {
            case 0:
                doublepanna panna = (doublepanna) owner;

                InsetValues androidXInsets = insets.impl.getInsets(129);

                InsetValues imeInsets = insets.impl.getInsets(2);

                // The root keeps a bottom padding of 0; the bottom is covered instead by adding
                // the type-2 bottom inset to the header and content.
                view.setPadding(androidXInsets.left, androidXInsets.top, androidXInsets.right, 0);

                if (headerView != null) {
                    ViewGroup.LayoutParams params = headerView.getLayoutParams();
                    // The header grows by the type-2 bottom inset: headerSize 150 px and a 600 px
                    // inset give 750 px, and its bottom padding grows by the same amount.
                    params.height = headerSize + imeInsets.bottom;
                    headerView.setLayoutParams(params);
                    headerView.setPadding(
                            imeInsets.left + panna.dpToPx(10),
                            panna.dpToPx(10),
                            imeInsets.right + panna.dpToPx(10),
                            headerPadding + imeInsets.bottom
                    );
                }

                if (contentView != null) {
                    // Content gets contentPadding on all sides, plus the type-2 inset on the left,
                    // right and bottom.
                    contentView.setPadding(
                            imeInsets.left + contentPadding,
                            contentPadding,
                            imeInsets.right + contentPadding,
                            imeInsets.bottom + contentPadding
                    );
                }

                if (footerView != null) {
                    android.view.ViewGroup.LayoutParams params = footerView.getLayoutParams();
                    // Footer margins change only when its LayoutParams are MarginLayoutParams;
                    // otherwise the footer is left as it is.
                    if (params instanceof android.view.ViewGroup.MarginLayoutParams) {
                        android.view.ViewGroup.MarginLayoutParams mlp =
                                (android.view.ViewGroup.MarginLayoutParams) params;
                        mlp.leftMargin = panna.dpToPx(2);
                        mlp.rightMargin = panna.dpToPx(2);
                        mlp.topMargin = panna.dpToPx(2);
                        // The bottom margin is 8 dp while the type-2 bottom inset is non-zero and
                        // 2 dp otherwise.
                        mlp.bottomMargin = (imeInsets.bottom > 0)?
                                panna.dpToPx(8):
                                panna.dpToPx(2);
                        footerView.setLayoutParams(mlp);
                    }
                }
                return insets;
            case 1:
                InsetValues systemBars = insets.impl.getInsets(1);

                InsetValues imeInsets2 = insets.impl.getInsets(2);

                if (headerView != null) {
                    // Mode 1 casts each LayoutParams to MarginLayoutParams without a check, so
                    // every non-null view here must sit in a parent that supplies margin params.
                    ViewGroup.MarginLayoutParams params2 = (ViewGroup.MarginLayoutParams) headerView.getLayoutParams();
                    // headerSize 16 and a 60 px type-1 top inset give a top margin of 76 px.
                    params2.topMargin = headerSize + systemBars.top;
                    headerView.setLayoutParams(params2);
                }

                if (contentView != null) {
                    ViewGroup.MarginLayoutParams params3 = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
                    params3.bottomMargin = headerPadding + imeInsets2.bottom;
                    contentView.setLayoutParams(params3);
                }

                if (footerView != null) {
                    // Only the bottom padding is replaced, by the type-2 bottom inset; the other
                    // three sides are kept.
                    footerView.setPadding(
                            footerView.getPaddingLeft(),
                            footerView.getPaddingTop(),
                            footerView.getPaddingRight(),
                            imeInsets2.bottom
                    );
                }

                // owner is cast to View here, so a BaseScreen owner from the other constructor
                // would fail this cast.
                View bottomAdjustView = (View) owner ;
                if (bottomAdjustView != null) {
                    ViewGroup.MarginLayoutParams params4 = (ViewGroup.MarginLayoutParams) bottomAdjustView.getLayoutParams();
                    // contentPadding 12 and a type-2 bottom inset of 300 give owner a bottom
                    // margin of 312.
                    params4.bottomMargin = contentPadding + imeInsets2.bottom;
                    bottomAdjustView.setLayoutParams(params4);
                }
                return insets;

            case 2:
                // Same layout steps as mode 0, with spdptp2 supplying dpToPx.
                final spdptp2 bidActivity = (spdptp2) owner;

                InsetValues sys = insets.impl.getInsets(129);
                int left = sys.left;
                int top = sys.top;
                int right = sys.right;
                view.setPadding(left, top, right, 0);

                InsetValues ime = insets.impl.getInsets(2);

                if (headerView != null) {
                    ViewGroup.LayoutParams params = headerView.getLayoutParams();
                    params.height = headerSize + ime.bottom;
                    headerView.setLayoutParams(params);

                    headerView.setPadding(
                            ime.left + bidActivity.dpToPx(10),
                            bidActivity.dpToPx(10),
                            ime.right + bidActivity.dpToPx(10),
                            headerPadding + ime.bottom
                    );
                }

                if (contentView != null) {
                    contentView.setPadding(
                            ime.left + contentPadding,
                            contentPadding,
                            ime.right + contentPadding,
                            ime.bottom + contentPadding
                    );
                }

                if (footerView != null) {
                    android.view.ViewGroup.LayoutParams params = footerView.getLayoutParams();
                    if (params instanceof android.view.ViewGroup.MarginLayoutParams) {
                        android.view.ViewGroup.MarginLayoutParams mlp =
                                (android.view.ViewGroup.MarginLayoutParams) params;
                        mlp.leftMargin = bidActivity.dpToPx(2);
                        mlp.rightMargin = bidActivity.dpToPx(2);
                        mlp.topMargin = bidActivity.dpToPx(2);
                        mlp.bottomMargin = (ime.bottom > 0)?
                                bidActivity.dpToPx(8):
                                bidActivity.dpToPx(2);
                        footerView.setLayoutParams(mlp);
                    }
                }

                return insets;

            case 3:
                // Same layout steps as mode 0, with spmotor supplying dpToPx.
                spmotor dpml =(spmotor) owner;

                InsetValues sys2 = insets.impl.getInsets(129);
                int left2 = sys2.left;
                int top2 = sys2.top;
                int right2 = sys2.right;
                view.setPadding(left2, top2, right2, 0);

                InsetValues ime2 = insets.impl.getInsets(2);

                if (headerView != null) {
                    ViewGroup.LayoutParams params = headerView.getLayoutParams();
                    params.height = headerSize + ime2.bottom;
                    headerView.setLayoutParams(params);

                    headerView.setPadding(
                            ime2.left + dpml.dpToPx(10),
                            dpml.dpToPx(10),
                            ime2.right + dpml.dpToPx(10),
                            headerPadding + ime2.bottom
                    );
                }

                if (contentView != null) {
                    contentView.setPadding(
                            ime2.left + contentPadding,
                            contentPadding,
                            ime2.right + contentPadding,
                            ime2.bottom + contentPadding
                    );
                }

                if (footerView != null) {
                    android.view.ViewGroup.LayoutParams params = footerView.getLayoutParams();
                    if (params instanceof android.view.ViewGroup.MarginLayoutParams) {
                        android.view.ViewGroup.MarginLayoutParams mlp =
                                (android.view.ViewGroup.MarginLayoutParams) params;
                        mlp.leftMargin = dpml.dpToPx(2);
                        mlp.rightMargin = dpml.dpToPx(2);
                        mlp.topMargin = dpml.dpToPx(2);
                        mlp.bottomMargin = (ime2.bottom > 0) ?
                                dpml.dpToPx(8) :
                                dpml.dpToPx(2);
                        footerView.setLayoutParams(mlp);
                    }
                }

                return insets;

            default:
                // Same layout steps as mode 0 for triplepanna, except that the raised footer
                // bottom margin below is 10 dp instead of 8 dp.
                triplepanna mlControl =(triplepanna) owner;

                InsetValues sys3 = insets.impl.getInsets(129);
                int left3 = sys3.left;
                int top3 = sys3.top;
                int right3 = sys3.right;
                view.setPadding(left3, top3, right3, 0);

                InsetValues ime3 = insets.impl.getInsets(2);

                if (headerView != null) {
                    ViewGroup.LayoutParams params = headerView.getLayoutParams();
                    params.height = headerSize + ime3.bottom;
                    headerView.setLayoutParams(params);

                    headerView.setPadding(
                            ime3.left + mlControl.dpToPx(10),
                            mlControl.dpToPx(10),
                            ime3.right + mlControl.dpToPx(10),
                            headerPadding + ime3.bottom
                    );
                }

                if (contentView != null) {
                    contentView.setPadding(
                            ime3.left + contentPadding,
                            contentPadding,
                            ime3.right + contentPadding,
                            ime3.bottom + contentPadding
                    );
                }

                if (footerView != null) {
                    android.view.ViewGroup.LayoutParams params = footerView.getLayoutParams();
                    if (params instanceof android.view.ViewGroup.MarginLayoutParams) {
                        android.view.ViewGroup.MarginLayoutParams mlp =
                                (android.view.ViewGroup.MarginLayoutParams) params;
                        mlp.leftMargin = mlControl.dpToPx(2);
                        mlp.rightMargin = mlControl.dpToPx(2);
                        mlp.topMargin = mlControl.dpToPx(2);
                        mlp.bottomMargin = (ime3.bottom > 0) ? mlControl.dpToPx(10) : mlControl.dpToPx(2);
                        footerView.setLayoutParams(mlp);
                    }
                }

                return insets;

        }

    }
}
