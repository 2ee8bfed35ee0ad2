/*
 * Text watcher with two behaviours, chosen by the constructor used. Built with a NewGameFinal and
 * a field, it asks the game to add an entry from that field's root view on each change while
 * splitMode is 2. Built with a TextView and a Context, it translates the view's new text after
 * each edit and posts the replacement back to the view. The mode-0 constructor stores the game as
 * the context and the field as the view, so both modes share the same two fields.
 */
package app.handlers;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvetec.bbazjannnat555j.NewGameFinal;

import ui.ViewUpdateTask;

public final class InputWatcher implements TextWatcher {
    /**
     * 0 for the game constructor and 1 for the TextView constructor; onTextChanged acts only in
     * mode 0 and afterTextChanged only in mode 1.
     */
    public final int mode;

    public final TextView textView;
    public final Context context;

    public InputWatcher(NewGameFinal gameFinal, EditText editText) {
        this.mode = 0;

        this.context = gameFinal;
        this.textView = editText;
    }

    public InputWatcher(TextView textView, Context context) {
        this.mode = 1;

        this.textView = textView;
        this.context = context;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (mode) {
            case 0:
                NewGameFinal gameFinal = (NewGameFinal) context;
                // Runs on every keystroke, so add is called once per change while splitMode stays
                // 2.
                if (gameFinal.splitMode == 2) {
                    gameFinal.add(((EditText) textView).getRootView());
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (mode) {
            case 0:
                break;
            default:
                // Views tagged TRUE opt out of translation
                if (Boolean.TRUE.equals(textView.getTag(2131297425))) {
                    break;
                }
                // Text is left as it is when the saved language is English.
                if ("en".equals(LocaleHelper.getSavedLanguage(context))) {
                    break;
                }
                String text = editable == null ? "" : editable.toString();
                if (TextUtils.isEmpty(text)) {
                    break;
                }
                String translated = StringResourceTable.translate(context, text);
                // Nothing is posted when the translation table gives back the same text.
                if (text.equals(translated)) {
                    break;
                }
                // Posting defers the change until after this callback returns, rather than editing
                // the text while watchers are being notified. The original and translated strings
                // both go to ViewUpdateTask mode 4.
                textView.post(new ViewUpdateTask(textView, text, translated, 4));
                break;
        }
    }

    private void onEditableChanged(Editable editable) {
    }

    private void onSequenceBefore(int i, int i2, int i3, CharSequence charSequence) {
    }

    private void onSequenceChanged(int i, int i2, int i3, CharSequence charSequence) {
    }

    private void onSequenceAfter(int i, int i2, int i3, CharSequence charSequence) {
    }
}
