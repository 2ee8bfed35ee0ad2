package Q;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

/**
 * a gives the insets of the window a view is attached to, or null when it is not attached.
 */
public class J_2 {

    public static WindowInsetsWrapper a(View view) {
        WindowInsetsCompat insets = androidx.core.view.ViewCompat.getRootWindowInsets(view);
        return insets == null ? null : new WindowInsetsWrapper(insets);
    }
}
