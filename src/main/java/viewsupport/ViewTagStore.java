package viewsupport;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;

import java.util.WeakHashMap;

/**
 * views.ViewTagStore's map under the name singledigit reads.
 */
public class ViewTagStore {
    public static final WeakHashMap<View, OnApplyWindowInsetsListener> tagMap = views.ViewTagStore.tags;
}
