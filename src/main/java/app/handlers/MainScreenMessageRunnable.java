package app.handlers;

import android.widget.Toast;

import com.zenvetec.bbazjannnat555j.Main_Screen;

import toast.ToastHelper;

/**
 * Mode 1 ends a failed in-app update: the progress dialog closes and the reason is shown.
 */
public final class MainScreenMessageRunnable implements Runnable {
    public final Main_Screen screen;
    public final String message;
    public final int mode;

    public MainScreenMessageRunnable(Main_Screen screen, String message, int mode) {
        this.screen = screen;
        this.message = message;
        this.mode = mode;
    }

    @Override
    public final void run() {
        if (screen.progressDialog != null && screen.progressDialog.isShowing()) {
            screen.progressDialog.dismiss();
        }
        ToastHelper.makeText(screen, "Update failed: " + message, Toast.LENGTH_LONG).show();
    }
}
