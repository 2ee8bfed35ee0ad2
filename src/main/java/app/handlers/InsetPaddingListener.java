/*
 * Applies window inset values to a screen's root view and two optional child views, for jodidigit
 * in mode 0 and spdptp in any other mode. The root view's bottom padding is kept at zero; instead,
 * the bottom value increases the optional view's height and bottom padding and is added to the
 * bottom view's padding. The two modes differ only in the optional view's side padding: mode 0
 * uses a fixed 10 dp, and the other mode adds the side inset values to it.
 */
package app.handlers;

import android.view.View;
import android.view.ViewGroup;

import com.zenvetec.bbazjannnat555j.jodidigit;
import com.zenvetec.bbazjannnat555j.spdptp;

public final class InsetPaddingListener implements Q.p_2 {
    public final int mode;
    public final h.BaseScreen host;
    public final View view;
    /**
     * The optional view's height and bottom padding without insets; the bottom inset is added to
     * each on every call.
     */
    public final int baseHeight;
    public final int basePadBottom;
    public final View bottomView;
    /**
     * Uniform padding for bottomView, with the inset values added on the sides and at the bottom.
     */
    public final int bottomInset;

    public InsetPaddingListener(h.BaseScreen screen, View view, int i, int i2, View view2, int i3, int i4) {
        this.mode = i4;
        this.host = screen;
        this.view = view;
        this.baseHeight = i;
        this.basePadBottom = i2;
        this.bottomView = view2;
        this.bottomInset = i3;
    }

    @Override
    public final Q.WindowInsetsWrapper c(View view, Q.WindowInsetsWrapper insets) {
        switch (this.mode) {
            case 0: {
                jodidigit screen = (jodidigit) this.host;
                I.InsetValues systemInsets = insets.a.h(519);
                // The first three inset values become the left, top and right padding of the view
                // the listener is attached to, and its bottom padding is forced to 0.
                view.setPadding(systemInsets.a, systemInsets.b, systemInsets.c, 0);
                int bottom = systemInsets.d;
                if (this.view != null) {
                    ViewGroup.LayoutParams layoutParams = this.view.getLayoutParams();
                    // Example: a baseHeight of 120 and a bottom value of 48 give a height of 168.
                    // Because the base is stored, repeated calls do not keep growing the height.
                    layoutParams.height = this.baseHeight + bottom;
                    this.view.setLayoutParams(layoutParams);
                    this.view.setPadding(screen.dpToPx(10), screen.dpToPx(10), screen.dpToPx(10), this.basePadBottom + bottom);
                }
                View view3 = this.bottomView;
                if (view3 != null) {
                    view3.setPadding(systemInsets.a + this.bottomInset, this.bottomInset, systemInsets.c + this.bottomInset, this.bottomInset + bottom);
                }
                break;
            }
            default: {
                spdptp screen = (spdptp) this.host;
                I.InsetValues systemInsets = insets.a.h(519);
                view.setPadding(systemInsets.a, systemInsets.b, systemInsets.c, 0);
                int bottom = systemInsets.d;
                if (this.view != null) {
                    ViewGroup.LayoutParams layoutParams2 = this.view.getLayoutParams();
                    layoutParams2.height = this.baseHeight + bottom;
                    this.view.setLayoutParams(layoutParams2);
                    this.view.setPadding(systemInsets.a + screen.dpToPx(10), screen.dpToPx(10), systemInsets.c + screen.dpToPx(10), this.basePadBottom + bottom);
                }
                View view4 = this.bottomView;
                if (view4 != null) {
                    view4.setPadding(systemInsets.a + this.bottomInset, this.bottomInset, systemInsets.c + this.bottomInset, this.bottomInset + bottom);
                }
                break;
            }
        }
        // The same insets object is returned unchanged.
        return insets;
    }
}
