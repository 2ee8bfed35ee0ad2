/*
 * Writes the current download step and byte counts into the main screen's progress dialog. It does
 * nothing when there is no dialog or when the dialog is not showing.
 */
package app.handlers;

import android.app.Dialog;

import com.zenvetec.bbazjannnat555j.Main_Screen;

public final class DownloadProgressTask implements Runnable {
    public final Main_Screen activity;
    public final int   index;
    public final String[] names;
    public final int   percent;
    public final long  received;
    public final long  total;

    public DownloadProgressTask(Main_Screen activity, int index,
                                      String[] names, int percent,
                                      long received,  long total) {
        this.activity = activity;
        this.index    = index;
        this.names    = names;
        this.percent  = percent;
        this.received = received;
        this.total    = total;
    }

    @Override
    public final void run() {
        Dialog progressDialog = activity.progressDialog;
        if (progressDialog == null) return;
        // Example: index 2 with three names at 45% gives the translated prefix followed by 2/3...
        // 45%, then a second line with the two formatted sizes.
        if (progressDialog.isShowing()) {
            activity.progressDialog.setMessage(
                    StringResourceTable.translateWithAppContext("Downloading from server") + " " + index + "/" + names.length + "... " + percent + "%\n"
                    + Main_Screen.formatSize(received)
                    + " / "
                    + Main_Screen.formatSize(total)
            );
        }
    }
}
