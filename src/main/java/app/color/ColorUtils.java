package app.color;

/**
 * androidx ColorUtils blending, and the per-thread XYZ scratch array its conversions use.
 */
public abstract class ColorUtils {
    public static final ThreadLocal<double[]> XYZ_TEMP = new ThreadLocal<>();

    public static int compositeColors(int foreground, int background) {
        return androidx.core.graphics.ColorUtils.compositeColors(foreground, background);
    }

    public static int setAlphaComponent(int color, int alpha) {
        return androidx.core.graphics.ColorUtils.setAlphaComponent(color, alpha);
    }
}
