/*
 * Text watcher that recalculates the NewGameFinal total on every text change in the field it is
 * attached to. All three modes do the same work, so the mode and index passed in do not change the
 * outcome. The before and after callbacks are empty.
 */
package app.handlers;

import android.text.Editable;
import android.text.TextWatcher;

import com.zenvetec.bbazjannnat555j.NewGameFinal;

public final class GameTextWatcher implements TextWatcher {
    public final int mode;
    public final NewGameFinal game;
    public final int index;

    /**
     * The second argument becomes index and the third becomes mode, the reverse of the order the
     * fields are declared in.
     */
    public GameTextWatcher(NewGameFinal gameFinal, int i, int i2) {
        this.mode = i2;
        this.game = gameFinal;
        this.index = i;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (mode) {
            case 0:
                String.valueOf(index);
                s.toString();
                // updateTotal is static and receives only the game, so the total comes from the
                // game's own state and not from the text in s.
                NewGameFinal.updateTotal(game);
                return;
            case 1:
                String.valueOf(index);
                s.toString();
                NewGameFinal.updateTotal(game);
                return;
            default:
                String.valueOf(index);
                s.toString();
                NewGameFinal.updateTotal(game);
                return;
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    private void onEditableChanged(Editable editable) {
    }

    private void onEditableSettled(Editable editable) {
    }

    private void onEditableFinished(Editable editable) {
    }

    private void onSequenceBefore(int i, int i2, int i3, CharSequence charSequence) {
    }

    private void onSequenceChanged(int i, int i2, int i3, CharSequence charSequence) {
    }

    private void onSequenceAfter(int i, int i2, int i3, CharSequence charSequence) {
    }
}
