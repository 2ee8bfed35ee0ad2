package insets;

import android.view.Window;

import keyboard.KeyboardController;

/**
 * a.InsetsController under the name one API level's caller uses.
 */
public class InsetsControllerApi26 extends a.InsetsController {

    public InsetsControllerApi26(Window window, KeyboardController keyboard) {
        super(window, keyboard);
    }
}
