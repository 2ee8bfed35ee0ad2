package app.runnables;

import android.app.Dialog;

/**
 * End action of a dialog button's press animation: closes the dialog (mode 28, the only one).
 */
public final class ScreenAction implements Runnable {
    public final int mode;
    public final Dialog dialog;

    public ScreenAction(int mode, Dialog dialog) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        dialog.dismiss();
    }
}
