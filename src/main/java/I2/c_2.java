package I2;

import android.view.View;

/**
 * KeyboardController under its short name.
 */
public class c_2 extends keyboard.KeyboardController {

    public c_2(View view) {
        super(view);
    }
}
