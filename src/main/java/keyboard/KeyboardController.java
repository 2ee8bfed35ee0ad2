package keyboard;

import android.view.View;

/**
 * The soft keyboard of the window a view is in; the insets controllers show it for that view.
 */
public class KeyboardController {
    public final View view;

    public KeyboardController(View view) {
        this.view = view;
    }
}
