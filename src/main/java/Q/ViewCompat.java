package Q;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import views.ViewTagStore;

/**
 * Sets a view's window insets listener (androidx ViewCompat.setOnApplyWindowInsetsListener) and
 * records it in ViewTagStore.tags; getRootWindowInsets gives the insets of the window a view is
 * attached to, or null when it is not attached.
 */
public class ViewCompat {

    public static void setOnApplyWindowInsetsListener(View view, OnApplyWindowInsetsListener listener) {
        ViewTagStore.tags.put(view, listener);
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }

    public static void setInsetsListener(View view, OnApplyWindowInsetsListener listener) {
        setOnApplyWindowInsetsListener(view, listener);
    }

    public static WindowInsetsWrapper getRootWindowInsets(View view) {
        WindowInsetsCompat insets = androidx.core.view.ViewCompat.getRootWindowInsets(view);
        return insets == null ? null : new WindowInsetsWrapper(insets);
    }
}
