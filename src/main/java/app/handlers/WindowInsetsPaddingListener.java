package app.handlers;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;


/**
 * Keeps the given horizontal padding and sets the top and bottom padding to the status and
 * navigation bar sizes.
 */
public final class WindowInsetsPaddingListener implements OnApplyWindowInsetsListener {
    public final int paddingEnd;
    public final int paddingStart;

    public WindowInsetsPaddingListener(int paddingStart, int paddingEnd) {
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets barInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars() | WindowInsetsCompat.Type.navigationBars());
        int insets2 = barInsets.top;
        v.setPadding(paddingStart, insets2, paddingEnd, barInsets.bottom);
        // The insets are returned unconsumed, so child views still receive them.
        return insets;
    }
}
