package insets;

import android.view.Window;

import keyboard.KeyboardController;

/**
 * a.a_2 under the name one API level's caller uses.
 */
public class InsetsControllerApi30 extends a.a_2 {

    public InsetsControllerApi30(Window window, KeyboardController keyboard) {
        super(window, keyboard);
    }
}
