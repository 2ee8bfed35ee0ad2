/*
 * Screens EditText input against a blocklist. applyInputGuards walks a view tree recursively and
 * calls addInputGuard on each EditText. That method appends an UnsafeTextFilter and a length cap
 * chosen from the input type. The filter in turn calls isUnsafe on the text that each edit would
 * produce, rejecting text with a NUL character or a match for unsafePattern.
 */
package app.handlers;

import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.util.Locale;
import java.util.regex.Pattern;

public abstract class InputSanitizer {
    /**
     * (?i) makes the pattern case-insensitive and (?s) lets dot match line ends. Because find is
     * used, a hit anywhere counts: "online = yes" matches on[a-z]{3,20}= via "online".
     */
    public static final Pattern unsafePattern = Pattern.compile("(?is)(<\\s*/?\\s*(script|iframe|object|embed|svg|style|link|meta|base|form|input|button|video|audio|img)\\b|javascript\\s*:|vbscript\\s*:|data\\s*:\\s*text/html|on[a-z]{3,20}\\s*=|<\\?php|<%|%>|\\$\\{|document\\s*\\.|window\\s*\\.|eval\\s*\\(|expression\\s*\\(|\\$\\{jndi:|shell_exec\\s*\\(|passthru\\s*\\(|proc_open\\s*\\(|popen\\s*\\(|system\\s*\\(|base64_decode\\s*\\(|assert\\s*\\(|phpinfo\\s*\\(|chmod\\s*\\(|chown\\s*\\(|curl_exec\\s*\\(|\\.\\./\\.\\./|/etc/passwd|/bin/(sh|bash)|cmd\\.exe|powershell(?:\\.exe)?\\s)");

    public static void addInputGuard(EditText text) {
        if (text != null) {
            InputFilter[] filters = text.getFilters();
            // An existing UnsafeTextFilter means the view is already guarded, so repeated calls
            // never stack filters.
            for (InputFilter filter : filters) {
                if (filter instanceof UnsafeTextFilter) {
                    return;
                }
            }
            // Length limit by input type: numbers and phones, passwords, multi-line text, other text.
            int inputType = text.getInputType();
            int inputClass = inputType & 0xf;
            int variation = inputType & 0xff0;
            int maxLength;
            maxLength = 128;
            if (inputClass != 2 && inputClass != 3) {
                if (variation != 128 && variation != 144 && variation != 224) {
                    // Examples: number class 2 gives 32, password variation 0x80 gives 128, text
                    // with the multi-line flag 0x20001 gives 2000, and plain text gives 500.
                    maxLength = inputClass == 1 && (inputType & 0x20000) != 0 ? 2_000 : 500;
                }
            } else {
                maxLength = 32;
            }
            // Existing filters are kept in front; the two new ones are appended after them.
            InputFilter[] newFilters = new InputFilter[filters.length + 2];
            System.arraycopy(filters, 0, newFilters, 0, filters.length);
            newFilters[filters.length] = new UnsafeTextFilter(text);
            newFilters[filters.length + 1] = new InputFilter.LengthFilter(maxLength);
            text.setFilters(newFilters);
        }
    }

    public static boolean isUnsafe(String value) {
        if (value != null && value.length() != 0) {
            String text = value.toString();
            // Any NUL character flags the text, whatever else it contains.
            if (text.indexOf(0) >= 0) {
                return true;
            }
            String lower = text.toLowerCase(Locale.ROOT);
            return unsafePattern.matcher(lower).find();
        }
        return false;
    }

    public static void applyInputGuards(View view) {
        if (view != null) {
            if (view instanceof EditText) {
                addInputGuard((EditText) view);
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                // Recursion reaches EditTexts nested at any depth, not only direct children.
                for (int index = 0; index < group.getChildCount(); index++) {
                    applyInputGuards(group.getChildAt(index));
                }
            }
        }
    }
}
