package app.handlers;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.internal.measurement.J1_2;
import com.zenvetec.bbazjannnat555j.R;

/**
 * Runs when a dialog shows. Mode 0 (Profile's edit-name dialog: host, dialog, name field) wires
 * the Save button to store the typed name; mode 1 (bid confirmation: dialog and its two detail
 * rows) slides the rows in one after the other.
 */
public final class DialogShowListener2 implements DialogInterface.OnShowListener, View.OnClickListener {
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
                ((AlertDialog) first).getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(this);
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

    /** Save button of the mode 0 dialog. */
    @Override
    public void onClick(View view) {
        Activity profile = (Activity) host;
        EditText nameInput = (EditText) second;
        String name = nameInput.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            nameInput.setError("Enter your name");
            return;
        }
        J1_2.m(profile, "name", name);
        ((TextView) profile.findViewById(R.id.nameText)).setText(name);
        ((AlertDialog) first).dismiss();
    }
}
