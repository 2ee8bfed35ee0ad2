package insets;

import android.view.Window;

import keyboard.KeyboardController;

/**
 * a.InsetsController under the name one API level's caller uses.
 */
public class InsetsControllerBase extends a.InsetsController {

    public InsetsControllerBase(Window window, KeyboardController keyboard) {
        super(window, keyboard);
    }
}
