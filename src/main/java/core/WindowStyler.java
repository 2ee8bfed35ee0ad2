package core;

import android.view.Window;

import androidx.core.view.WindowCompat;

/**
 * Sets whether the window's content is laid out inside the system bars
 * (WindowCompat.setDecorFitsSystemWindows).
 */
public class WindowStyler {

    public static void apply(Window window, boolean decorFitsSystemWindows) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
    }
}
