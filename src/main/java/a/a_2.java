package a;

import android.view.Window;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import keyboard.KeyboardController;

/**
 * A window's insets controller (androidx WindowInsetsControllerCompat): o and p ask for dark
 * navigation and status bar icons, showKeyboard opens the keyboard for the controller's view.
 */
public class a_2 {
    public final WindowInsetsControllerCompat controller;

    public a_2(Window window, KeyboardController keyboard) {
        controller = new WindowInsetsControllerCompat(window, keyboard.view);
    }

    public void o(boolean light) {
        controller.setAppearanceLightNavigationBars(light);
    }

    public void p(boolean light) {
        controller.setAppearanceLightStatusBars(light);
    }

    public void showKeyboard() {
        controller.show(WindowInsetsCompat.Type.ime());
    }
}
