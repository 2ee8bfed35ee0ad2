package Q;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;

/**
 * ViewCompat under its short name; c sets the insets listener.
 */
public class I_2 extends ViewCompat {

    public static void c(View view, OnApplyWindowInsetsListener listener) {
        setOnApplyWindowInsetsListener(view, listener);
    }
}
