/*
 * Forces the watched field's text to upper case, putting the cursor at the end after each rewrite.
 */
package app.handlers;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public final class UpperCaseTextWatcher implements TextWatcher {
    public final EditText editText;
    /**
     * Set around setText, whose change fires afterTextChanged again; the nested call returns at
     * once.
     */
    public boolean editing;

    public UpperCaseTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public final void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
    }

    @Override
    public final void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
    }

    @Override
    public final void afterTextChanged(Editable p1) {
        if (editing || p1 == null) return;
        String s = p1.toString().toUpperCase();
        // The text is rewritten only when upper-casing changes it, so "ab1" becomes "AB1" and
        // "AB1" is left as it is.
        if (!s.equals(p1.toString())) {
            editing = true;
            editText.setText(s);
            // setText would otherwise move the cursor to the start.
            editText.setSelection(s.length());
            editing = false;
        }
    }
}
