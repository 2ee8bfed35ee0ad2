package insets;

import androidx.core.view.WindowInsetsCompat;

/**
 * Q.WindowInsetsWrapper under the name its listeners take.
 */
public class WindowInsetsData extends Q.WindowInsetsWrapper {

    public WindowInsetsData(WindowInsetsCompat insets) {
        super(insets);
    }
}
