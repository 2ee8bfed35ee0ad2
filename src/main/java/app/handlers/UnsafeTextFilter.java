/*
 * InputFilter that InputSanitizer attaches to each guarded EditText. It rebuilds the text an edit
 * would produce and drops the inserted text when isUnsafe flags the result.
 */
package app.handlers;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import app.runnables.PostedTask;

public final class UnsafeTextFilter implements InputFilter {
    public final EditText editText;

    public UnsafeTextFilter(EditText editText) {
        this.editText = editText;
    }

    // Rejects the edit when the text it would produce is flagged as unsafe.
    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (source == null) return null;
        // The result is the text before dstart, the new characters, then the text after dend:
        // typing "x" into "abc" at 1 gives "axbc".
        String nextText = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length()).toString();
        if (InputSanitizer.isUnsafe(nextText)) {
            PostedTask task = new PostedTask(22, this);
            // The posted task runs after filtering returns, not during the edit.
            editText.post(task);
            return "";
        }
        // Returning null accepts the edit unchanged under the InputFilter contract.
        return null;
    }
}
