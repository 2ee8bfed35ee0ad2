package insets;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * A window insets listener that implements either applyInsets or onApplyWindowInsets; the other
 * passes the insets through unchanged.
 */
public interface InsetsListener extends OnApplyWindowInsetsListener {

    default WindowInsetsData applyInsets(View view, WindowInsetsData insets) {
        return insets;
    }

    default InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot insets) {
        return insets;
    }

    @Override
    default WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        WindowInsetsCompat applied = applyInsets(view, new WindowInsetsData(insets)).insets;
        return onApplyWindowInsets(view, new InsetsSnapshot(applied)).insets;
    }
}
