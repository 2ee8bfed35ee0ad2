/*
 * Runs one of two self-repeating jobs for Main_Screen, selected by the kind given at construction.
 * Kind 0 refreshes the message badge on uiHandler every 3 seconds; any other kind checks for a
 * recorded server failure on refreshHandler every 60 seconds. Each run posts itself again, so once
 * started it keeps repeating until its handler's callbacks are removed.
 */
package app.handlers;

import android.view.View;
import android.widget.TextView;

import callbacks.AlertDialogBuilder;
import com.zenvetec.bbazjannnat555j.Main_Screen;
import com.zenvetec.bbazjannnat555j.R;
import com.zenvetec.bbazjannnat555j.api.api;
import app.config.ServerManager;
import toast.ToastHelper;
import network.ApiClient;

public final class RefreshTask implements Runnable {
    public final int kind;
    public final Main_Screen screen;
    public RefreshTask(Main_Screen main_screenVar, int i) {
        this.kind = i;
        this.screen = main_screenVar;
    }
    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // Refreshes the unread message badge every 3 seconds
                int i = Main_Screen.DEFAULT_MODE;
                Main_Screen screen = this.screen;
                TextView msgBadge = (TextView) screen.findViewById(R.id.btnMessage);
                if (msgBadge != null) {
                    // The count comes from the unread_count preference, and a missing value counts
                    // as 0, which hides the badge.
                    int count = ToastHelper.getPrefs(screen).getInt("unread_count", 0);
                    if (count <= 0) {
                        msgBadge.setVisibility(View.GONE);
                    } else {
                        msgBadge.setVisibility(View.VISIBLE);
                        // Counts above 99 are capped for display; 150 shows as "99+".
                        msgBadge.setText(count > 99 ? "99+" : String.valueOf(count));
                    }
                }
                screen.uiHandler.postDelayed(this, 3000L);
                return;
            default:
                // While a server failure is recorded, reloads the payment settings once
                long failedSince;
                // The preference is read while holding the ServerManager class lock, and a null
                // appContext gives 0, which counts as no failure.
                synchronized (ServerManager.class) {
                    failedSince = ServerManager.appContext == null ? 0L : ServerManager.getServerPreferences().getLong("failure_started_at", 0L);
                }
                if (failedSince > 0L) {
                    Main_Screen screen2 = this.screen;
                    boolean paused = screen2.paused;
                    if (!paused && !paused) {
                        // Setting paused before the request makes later ticks skip it while the
                        // flag stays true.
                        screen2.paused = true;
                        int activeServerIndex = ServerManager.getActiveServerIndex();
                        ApiClient.getRetrofit().create(api.class).getPaymentSettings().enqueue(new AlertDialogBuilder(screen2, activeServerIndex, 8));
                    }
                }
                // The next check is scheduled whether or not a request was sent.
                this.screen.refreshHandler.postDelayed(this, 60000L);
                return;
        }
    }
}
