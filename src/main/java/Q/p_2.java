package Q;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * A window insets listener whose c receives and returns the insets as a WindowInsetsWrapper.
 */
public interface p_2 extends OnApplyWindowInsetsListener {
    WindowInsetsWrapper c(View view, WindowInsetsWrapper insets);

    @Override
    default WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return c(view, new WindowInsetsWrapper(insets)).insets;
    }
}
