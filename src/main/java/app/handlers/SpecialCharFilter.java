/*
 * An input filter that cancels an edit by returning an empty replacement when the inserted text is
 * found inside a fixed set of punctuation. Returning null keeps the edit as typed.
 */
package app.handlers;

import android.text.InputFilter;
import android.text.Spanned;


public final class SpecialCharFilter implements InputFilter {
    public SpecialCharFilter() {}

    public final CharSequence filter(CharSequence source, int start,
                                     int end, Spanned dest, int dstart, int dend) {
        if (source == null) {
            return null;
        }
        String chars = "'\"<>%;()&+/";
        String text = "" + source;
        // The inserted text is tested as a substring of the set, so a lone ";" is dropped but a
        // pasted "a;" is kept. An empty insertion also matches.
        if (chars.contains(text)) {
            return "";
        }
        return null;
    }
}
