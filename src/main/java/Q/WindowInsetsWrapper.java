package Q;

import androidx.core.view.WindowInsetsCompat;

import app.view.InsetsState;

/**
 * The window insets handed to the app's insets listeners. impl, a and state are one reader,
 * under the three names the listeners use.
 */
public class WindowInsetsWrapper {
    public final WindowInsetsCompat insets;
    public final InsetsState impl;
    public final InsetsState a;
    public final InsetsState state;

    public WindowInsetsWrapper(WindowInsetsCompat insets) {
        this.insets = insets;
        impl = a = state = new InsetsState(insets);
    }
}
