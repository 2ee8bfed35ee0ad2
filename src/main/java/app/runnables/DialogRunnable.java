package app.runnables;

import h.h_2;

/**
 * Closes the result dialog once its winnings are collected (mode 19).
 */
public final class DialogRunnable implements Runnable {
    public final int mode;
    public final h_2 dialog;

    public DialogRunnable(int mode, h_2 dialog) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.dismiss();
    }
}
