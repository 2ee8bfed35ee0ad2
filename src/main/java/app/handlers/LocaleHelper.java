package app.handlers;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;

/**
 * Language codes the app accepts; any other value, including null, falls back to English in both
 * methods below.
 */
public abstract class LocaleHelper {
    public static final HashSet SUPPORTED_LANGUAGES = new HashSet(Arrays.asList("en", "hi", "mr", "gu", "te", "ta", "kn"));

    /**
     * Sets the process default locale and this context's resources to the language, or to English
     * when it is unsupported.
     */
    public static void setAppLocale(Context context, String language) {
        String resolvedLanguage = "en";
        if (SUPPORTED_LANGUAGES.contains(language)) {
            resolvedLanguage = language;
        }
        Locale locale = new Locale(resolvedLanguage);
        Locale.setDefault(locale);
        Resources baseResources = context.getResources();
        Configuration baseConfiguration = baseResources.getConfiguration();
        // Copies the current configuration so only the locale and layout direction change.
        Configuration configuration = new Configuration(baseConfiguration);
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        baseResources.updateConfiguration(configuration, baseResources.getDisplayMetrics());
    }

    /**
     * Returns the stored choice, or English when nothing is stored or the stored code is no longer
     * supported.
     */
    public static String getSavedLanguage(Context context) {
        String saved = context.getSharedPreferences("app_language_pref", Context.MODE_PRIVATE).getString("selected_language", "en");
        if (SUPPORTED_LANGUAGES.contains(saved)) {
            return saved;
        }
        return "en";
    }
}
