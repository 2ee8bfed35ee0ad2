/*
 * Window-insets callback that pads a view by the inset values plus four fixed extras set at
 * construction, and passes the insets on unchanged.
 */
package app.handlers;

import android.view.View;

public final class PaddingInsetsListener2 implements Q.p_2 {
    public final int paddingLeft;
    public final int paddingTop;
    public final int paddingRight;
    public final int paddingBottom;

    public PaddingInsetsListener2(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
        this.paddingBottom = paddingBottom;
    }

    // Pads the view by the reported insets plus the fixed extra padding.
    @Override
    public final Q.WindowInsetsWrapper c(View view, Q.WindowInsetsWrapper insets) {
        I.InsetValues systemBars = insets.a.h(647);
        // Each inset is clamped at 0 before its extra is added: a top inset of 24 with paddingTop
        // 8 gives 32.
        view.setPadding(Math.max(0, systemBars.a) + paddingLeft, Math.max(0, systemBars.b) + paddingTop,
                Math.max(0, systemBars.c) + paddingRight, Math.max(0, systemBars.d) + paddingBottom);
        return insets;
    }
}
