package Q;

import android.view.Window;

import keyboard.KeyboardController;

/**
 * a.a_2 under the name one API level's caller uses.
 */
public class C0_2 extends a.a_2 {

    public C0_2(Window window, KeyboardController keyboard) {
        super(window, keyboard);
    }
}
