package views;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;

import java.util.WeakHashMap;

/**
 * The insets listener set on each view through Q.ViewCompat, held only while the view lives.
 */
public class ViewTagStore {
    public static final WeakHashMap<View, OnApplyWindowInsetsListener> tags = new WeakHashMap<>();
}
