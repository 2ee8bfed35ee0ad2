package c;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;

import androidx.core.view.WindowCompat;

/**
 * Draws an activity edge to edge: its content goes behind transparent status and navigation
 * bars, and the screens pad their views by the insets.
 */
public class EdgeToEdgeHelper {

    public static void enable(Activity activity) {
        Window window = activity.getWindow();
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
    }

    public static void enableEdgeToEdge(Activity activity) {
        enable(activity);
    }

    public static void apply(Activity activity) {
        enable(activity);
    }
}
