package j2;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

import app.handlers.LocaleHelper;

/**
 * The locale helpers of {@link LocaleHelper}, plus the per-app locales chosen through AppCompat.
 */
public abstract class LanguageManager extends LocaleHelper {

    /** Applies the saved language to this context's resources. */
    public static void applyLocale(Context context) {
        setAppLocale(context, getSavedLanguage(context));
    }

    /** Empty unless per-app locales were set through AppCompatDelegate. */
    public static LocaleListCompat getSelectedLocales() {
        return AppCompatDelegate.getApplicationLocales();
    }
}
