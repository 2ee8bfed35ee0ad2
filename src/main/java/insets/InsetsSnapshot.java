package insets;

import androidx.core.view.WindowInsetsCompat;

/**
 * Q.WindowInsetsWrapper under the name its listeners take.
 */
public class InsetsSnapshot extends Q.WindowInsetsWrapper {

    public InsetsSnapshot(WindowInsetsCompat insets) {
        super(insets);
    }
}
