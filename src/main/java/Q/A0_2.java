package Q;

import androidx.core.view.WindowInsetsCompat;

/**
 * Q.WindowInsetsWrapper under the name its listeners take.
 */
public class A0_2 extends Q.WindowInsetsWrapper {

    public A0_2(WindowInsetsCompat insets) {
        super(insets);
    }
}
