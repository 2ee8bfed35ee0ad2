package app.fonts;

import android.graphics.Typeface;

/**
 * Stand-in for androidx's ResourcesCompat.FontCallback under its merged name. It lives in app.fonts, not
 * in a top-level fonts package: a fonts/ folder on the classpath hides the host's own fonts from Robolectric.
 */
public interface TypefaceCallback {
    void onFontLoaded(Typeface typeface);
}
