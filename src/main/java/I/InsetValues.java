package I;

import androidx.core.graphics.Insets;

/**
 * Window insets in pixels, readable as left/top/right/bottom or, in the same order, a/b/c/d.
 */
public class InsetValues {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;
    public final int a;
    public final int b;
    public final int c;
    public final int d;

    public InsetValues(Insets insets) {
        left = a = insets.left;
        top = b = insets.top;
        right = c = insets.right;
        bottom = d = insets.bottom;
    }
}
