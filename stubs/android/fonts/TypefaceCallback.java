package fonts;

import android.graphics.Typeface;

/** Stand-in for androidx's ResourcesCompat.FontCallback under its merged name. */
public interface TypefaceCallback {
    void onFontLoaded(Typeface typeface);
}
