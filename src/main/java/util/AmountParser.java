package util;

import android.view.Window;

import androidx.core.view.WindowCompat;

/**
 * Reads whole amounts and limits from text, with the caller's fallback for anything that is not
 * an int, and sets whether a screen's window fits inside the system bars.
 */
public abstract class AmountParser {

    /**
     * The trimmed text as an int, or fallback when it is null, empty or not an int: (-1, "12 ")
     * gives 12, (-1, "12.5") and (-1, "") give -1.
     */
    public static int parseOrDefault(int fallback, String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return fallback;
        }
    }

    public static int parse(int fallback, String text) {
        return parseOrDefault(fallback, text);
    }

    public static int parseInt(int fallback, String text) {
        return parseOrDefault(fallback, text);
    }

    public static int parseIntOr(int fallback, String text) {
        return parseOrDefault(fallback, text);
    }

    public static int parseOr(int fallback, String text) {
        return parseOrDefault(fallback, text);
    }

    public static int parseAmount(int fallback, String text) {
        return parseOrDefault(fallback, text);
    }

    public static int toInt(int fallback, String text) {
        return parseOrDefault(fallback, text);
    }

    /**
     * false lets the content draw behind the status and navigation bars (edge to edge); true
     * keeps it inside them.
     */
    public static void setDecorFitsSystemWindows(Window window, boolean fits) {
        WindowCompat.setDecorFitsSystemWindows(window, fits);
    }

    public static void applyStatusBar(Window window, boolean fits) {
        setDecorFitsSystemWindows(window, fits);
    }

    public static void applyStatusBarStyle(Window window, boolean fits) {
        setDecorFitsSystemWindows(window, fits);
    }

    public static void applySystemBarStyle(Window window, boolean fits) {
        setDecorFitsSystemWindows(window, fits);
    }

    public static void setEdgeToEdge(Window window, boolean fits) {
        setDecorFitsSystemWindows(window, fits);
    }

    public static void setLayoutFullscreen(Window window, boolean fits) {
        setDecorFitsSystemWindows(window, fits);
    }

    public static void setTransparentSystemBars(Window window, boolean fits) {
        setDecorFitsSystemWindows(window, fits);
    }

    public static void setWindowFlag(Window window, boolean fits) {
        setDecorFitsSystemWindows(window, fits);
    }

    public static void configureWindow(Window window, boolean fits) {
        setDecorFitsSystemWindows(window, fits);
    }
}
