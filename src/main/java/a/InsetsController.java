package a;

import android.view.Window;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import keyboard.KeyboardController;

/**
 * A window's insets controller (androidx WindowInsetsControllerCompat): the two appearance setters
 * ask for dark navigation and status bar icons, showKeyboard opens the keyboard for the
 * controller's view.
 */
public class InsetsController {
    public final WindowInsetsControllerCompat controller;

    public InsetsController(Window window, KeyboardController keyboard) {
        controller = new WindowInsetsControllerCompat(window, keyboard.view);
    }

    public void setAppearanceLightNavigationBars(boolean light) {
        controller.setAppearanceLightNavigationBars(light);
    }

    public void setAppearanceLightStatusBars(boolean light) {
        controller.setAppearanceLightStatusBars(light);
    }

    public void showKeyboard() {
        controller.show(WindowInsetsCompat.Type.ime());
    }
}
