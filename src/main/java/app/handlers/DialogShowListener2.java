package app.handlers;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

/**
 * Runs when a dialog shows. Mode 0 (Profile's edit-name dialog: host, dialog, name field) wires
 * the Save button to ActionClickListener mode 2, which sends the name to the server; mode 1 (bid
 * confirmation: dialog and its two detail rows) slides the rows in one after the other.
 */
public final class DialogShowListener2 implements DialogInterface.OnShowListener {
    public final Object host;
    public final Object first;
    public final Object second;
    public final int mode;

    public DialogShowListener2(Object host, Object first, Object second, int mode) {
        this.host = host;
        this.first = first;
        this.second = second;
        this.mode = mode;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        switch (mode) {
            case 0:
                // Set here rather than through the builder, so a refused name keeps the dialog open.
                ((AlertDialog) first).getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new ActionClickListener(host, second, first, 2));
                return;
            default:
                View[] rows = {(View) first, (View) second};
                for (int i = 0; i < rows.length; i++) {
                    if (rows[i] == null) continue;
                    rows[i].setAlpha(0f);
                    rows[i].setTranslationX(40f);
                    rows[i].animate().alpha(1f).translationX(0f).setStartDelay(80L * i).setDuration(220L).start();
                }
                return;
        }
    }
}
