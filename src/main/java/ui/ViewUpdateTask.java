package ui;

import android.widget.EditText;
import android.widget.TextView;

/**
 * Posted text swap (mode 4, the only one): puts the translated text in the view if it still shows
 * the text that was translated, keeping the cursor at the end of an input.
 */
public final class ViewUpdateTask implements Runnable {
    public final TextView view;
    public final String original;
    public final String replacement;
    public final int mode;

    public ViewUpdateTask(TextView view, String original, String replacement, int mode) {
        this.view = view;
        this.original = original;
        this.replacement = replacement;
        this.mode = mode;
    }

    @Override
    public final void run() {
        if (!original.equals(view.getText().toString())) {
            return;
        }
        view.setText(replacement);
        if (view instanceof EditText) {
            ((EditText) view).setSelection(replacement.length());
        }
    }
}
