package app.view;

import androidx.core.view.WindowInsetsCompat;

/**
 * Q.WindowInsetsWrapper under the name its listeners take.
 */
public class InsetsCompat extends Q.WindowInsetsWrapper {

    public InsetsCompat(WindowInsetsCompat insets) {
        super(insets);
    }
}
