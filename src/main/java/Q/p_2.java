package Q;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * A window insets listener whose c receives and returns the insets as an A0_2.
 */
public interface p_2 extends OnApplyWindowInsetsListener {
    A0_2 c(View view, A0_2 insets);

    @Override
    default WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return c(view, new A0_2(insets)).insets;
    }
}
