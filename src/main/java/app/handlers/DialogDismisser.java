package app.handlers;

import android.content.DialogInterface;

/**
 * Click listener that just dismisses the dialog.
 */
public final class DialogDismisser implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
