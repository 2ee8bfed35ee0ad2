package text;

import kotlin.text.StringsKt;

/** Kotlin's String extensions that ServerManager's merged OkHttp code calls. */
public final class StringExtensions {
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static boolean contains(String text, String other) {
        return StringsKt.contains(text, other, false);
    }
}
