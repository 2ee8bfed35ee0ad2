package views;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;

/**
 * Q.ViewCompat under the name some screens use; setListener sets the insets listener.
 */
public class WindowInsetsHelper extends Q.ViewCompat {

    public static void setListener(View view, OnApplyWindowInsetsListener listener) {
        setOnApplyWindowInsetsListener(view, listener);
    }
}
