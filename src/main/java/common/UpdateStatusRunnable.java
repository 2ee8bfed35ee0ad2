package common;

import com.zenvetec.bbazjannnat555j.Main_Screen;

/**
 * Shows on the update progress dialog which server the update is being fetched from, e.g.
 * "Connecting to update server 2/3...". The mode (3) is the caller's connecting stage.
 */
public final class UpdateStatusRunnable implements Runnable {
    public final int attempt;
    public final int mode;
    public final Main_Screen screen;
    public final String[] urls;

    public UpdateStatusRunnable(int attempt, int mode, Main_Screen screen, String[] urls) {
        this.attempt = attempt;
        this.mode = mode;
        this.screen = screen;
        this.urls = urls;
    }

    @Override
    public final void run() {
        if (screen.progressDialog != null && screen.progressDialog.isShowing()) {
            screen.progressDialog.setMessage("Connecting to update server " + attempt + "/" + urls.length + "...");
        }
    }
}
