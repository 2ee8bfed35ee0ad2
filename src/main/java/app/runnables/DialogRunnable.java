package app.runnables;

import h.AppDialog;

/**
 * Closes the result dialog once its winnings are collected (mode 19).
 */
public final class DialogRunnable implements Runnable {
    public final int mode;
    public final AppDialog dialog;

    public DialogRunnable(int mode, AppDialog dialog) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.dismiss();
    }
}
