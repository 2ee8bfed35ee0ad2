package insets;

import android.view.Window;

import keyboard.KeyboardController;

/**
 * a.a_2 under the name one API level's caller uses.
 */
public class InsetsControllerApi35 extends a.a_2 {

    public InsetsControllerApi35(Window window, KeyboardController keyboard) {
        super(window, keyboard);
    }
}
