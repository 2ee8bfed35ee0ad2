package text;

import android.text.Spanned;

import androidx.core.text.HtmlCompat;

/**
 * Parses HTML messages into styled text (legacy mode, as Html.fromHtml(String)).
 */
public abstract class TextFormatter {

    public static Spanned fromHtml(String html) {
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    public static Spanned parseHtml(String html) {
        return fromHtml(html);
    }
}
