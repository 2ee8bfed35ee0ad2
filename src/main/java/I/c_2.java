package I;

import androidx.core.graphics.Insets;

/**
 * InsetValues under its short name.
 */
public class c_2 extends InsetValues {

    public c_2(Insets insets) {
        super(insets);
    }
}
