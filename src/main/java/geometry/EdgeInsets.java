package geometry;

import androidx.core.graphics.Insets;

/**
 * InsetValues under the name the insets listeners use.
 */
public class EdgeInsets extends I.InsetValues {

    public EdgeInsets(Insets insets) {
        super(insets);
    }
}
