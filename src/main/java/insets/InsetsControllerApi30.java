package insets;

import android.view.Window;

import keyboard.KeyboardController;

/**
 * a.InsetsController under the name one API level's caller uses.
 */
public class InsetsControllerApi30 extends a.InsetsController {

    public InsetsControllerApi30(Window window, KeyboardController keyboard) {
        super(window, keyboard);
    }
}
