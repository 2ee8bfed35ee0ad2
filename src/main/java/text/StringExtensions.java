package text;

import kotlin.text.StringsKt;

/**
 * Kotlin's String extensions (kotlin.text) as the Java calls ServerManager makes.
 */
public final class StringExtensions {

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static boolean contains(String text, String other) {
        return StringsKt.contains(text, other, false);
    }
}
