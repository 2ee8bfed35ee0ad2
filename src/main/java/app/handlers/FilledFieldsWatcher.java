/*
 * Text watcher that, on each change in the field it is attached to, asks NewGameFinal to add an
 * entry from the root view of secondField. It does so only while firstField is non-empty and the
 * game's splitMode is 2.
 */
package app.handlers;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.zenvetec.bbazjannnat555j.NewGameFinal;

public final class FilledFieldsWatcher implements TextWatcher {
    public final NewGameFinal game;
    public final EditText firstField;
    public final EditText secondField;

    public FilledFieldsWatcher(NewGameFinal game, EditText firstField, EditText secondField) {
        this.game = game;
        this.firstField = firstField;
        this.secondField = secondField;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // The check reads firstField's current text rather than the changed sequence passed in, so
        // the watcher can be attached to one field and gated on another. Each qualifying keystroke
        // calls add again.
        if (!this.firstField.getText().toString().isEmpty()) {
            NewGameFinal newGameFinal = this.game;
            if (newGameFinal.splitMode == 2) {
                newGameFinal.add(this.secondField.getRootView());
            }
        }
    }
}
