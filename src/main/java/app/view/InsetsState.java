package app.view;

import androidx.core.view.WindowInsetsCompat;

/**
 * WindowInsetsImpl under the name InsetsCompat.state has.
 */
public class InsetsState extends insets.WindowInsetsImpl {

    public InsetsState(WindowInsetsCompat insets) {
        super(insets);
    }
}
