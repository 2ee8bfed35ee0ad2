package G2;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Window insets of an edge-to-edge screen; mode 9 (support chat) keeps the screen below the
 * status bar and lifts its bottom bar above the navigation bar or the keyboard.
 */
public final class JsonErrorListener implements OnApplyWindowInsetsListener {
    public final int mode;
    public final Object target;
    public final View bottomBar;
    public final int bottomPadding;

    public JsonErrorListener(int mode, Object target, View bottomBar) {
        this.mode = mode;
        this.target = target;
        this.bottomBar = bottomBar;
        this.bottomPadding = bottomBar.getPaddingBottom();
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        Insets ime = insets.getInsets(WindowInsetsCompat.Type.ime());
        view.setPadding(bars.left, bars.top, bars.right, 0);
        bottomBar.setPadding(bottomBar.getPaddingLeft(), bottomBar.getPaddingTop(), bottomBar.getPaddingRight(), bottomPadding + Math.max(bars.bottom, ime.bottom));
        return insets;
    }
}
