package insets;

import androidx.core.view.WindowInsetsCompat;

import I.InsetValues;
import geometry.EdgeInsets;

/**
 * Reads a WindowInsetsCompat: getInsets and h give the insets of the given type mask, s tells
 * whether those types are visible.
 */
public class WindowInsetsImpl {
    public final WindowInsetsCompat insets;

    public WindowInsetsImpl(WindowInsetsCompat insets) {
        this.insets = insets;
    }

    public EdgeInsets getInsets(int types) {
        return new EdgeInsets(insets.getInsets(types));
    }

    public InsetValues h(int types) {
        return new InsetValues(insets.getInsets(types));
    }

    public boolean s(int types) {
        return insets.isVisible(types);
    }
}
