package Q;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;

import java.util.WeakHashMap;

/**
 * views.ViewTagStore's map under its short name.
 */
public class Q_2 {
    public static final WeakHashMap<View, OnApplyWindowInsetsListener> a = views.ViewTagStore.tags;
}
