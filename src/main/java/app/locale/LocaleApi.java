package app.locale;

import android.icu.text.DecimalFormatSymbols;

import java.util.Locale;

/**
 * The ICU number symbols of a locale.
 */
public abstract class LocaleApi {

    public static DecimalFormatSymbols getDecimalFormatSymbols(Locale locale) {
        return DecimalFormatSymbols.getInstance(locale);
    }
}
