package Q;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;

import views.ViewTagStore;

/**
 * Sets a view's window insets listener (androidx ViewCompat.setOnApplyWindowInsetsListener) and
 * records it in ViewTagStore.tags.
 */
public class ViewCompat {

    public static void setOnApplyWindowInsetsListener(View view, OnApplyWindowInsetsListener listener) {
        ViewTagStore.tags.put(view, listener);
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }

    public static void setInsetsListener(View view, OnApplyWindowInsetsListener listener) {
        setOnApplyWindowInsetsListener(view, listener);
    }
}
