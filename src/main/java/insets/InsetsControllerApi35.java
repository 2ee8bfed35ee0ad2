package insets;

import android.view.Window;

import keyboard.KeyboardController;

/**
 * a.InsetsController under the name one API level's caller uses.
 */
public class InsetsControllerApi35 extends a.InsetsController {

    public InsetsControllerApi35(Window window, KeyboardController keyboard) {
        super(window, keyboard);
    }
}
