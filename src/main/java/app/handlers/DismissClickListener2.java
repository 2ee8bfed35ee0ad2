/*
 * Closes the dialog it was built with when clicked. Modes 0 through 8 and any other value all make
 * the same dismiss call, so mode has no effect on behavior.
 */
package app.handlers;

import android.view.View;


public final class DismissClickListener2 implements View.OnClickListener {
    public final int mode;
    public final h.AppDialog dialog;

    public DismissClickListener2(h.AppDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }
    @Override
    public final void onClick(View view) {
        h.AppDialog appDialog = this.dialog;
        // Every branch is identical, so a new mode value needs no case of its own to dismiss the
        // dialog.
        switch (this.mode) {
            case 0:
                appDialog.dismiss();
                break;
            case 1:
                appDialog.dismiss();
                break;
            case 2:
                appDialog.dismiss();
                break;
            case 3:
                appDialog.dismiss();
                break;
            case 4:
                appDialog.dismiss();
                break;
            case 5:
                appDialog.dismiss();
                break;
            case 6:
                appDialog.dismiss();
                break;
            case 7:
                appDialog.dismiss();
                break;
            case 8:
                appDialog.dismiss();
                break;
            default:
                appDialog.dismiss();
                break;
        }
    }
}
