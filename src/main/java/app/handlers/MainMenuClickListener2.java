/*
 * Handles taps from the main screen's menu and panels, choosing the action by mode. Actions are
 * opening the profile, password, transfer, timetable or passbook screens, hiding panels, starting
 * the app update, or loading payment settings. The update path checks install permission first.
 * When allowed, it opens a progress dialog that cannot be cancelled and starts UpdateDownloadTask
 * on a new thread. DownloadProgressTask later writes into the same screen.progressDialog field.
 */
package app.handlers;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.zenvetec.bbazjannnat555j.Main_Screen;
import com.zenvetec.bbazjannnat555j.Password;
import com.zenvetec.bbazjannnat555j.Profile;
import com.zenvetec.bbazjannnat555j.Timetable;
import com.zenvetec.bbazjannnat555j.TransferPoint;
import com.zenvetec.bbazjannnat555j.activitypassbook;

import toast.ToastHelper;

public final class MainMenuClickListener2 implements View.OnClickListener {
    public final int mode;
    public final Main_Screen screen;

    public MainMenuClickListener2(Main_Screen screen, int mode) {
        this.mode = mode;
        this.screen = screen;
    }

    @Override
    public final void onClick(final View view) {
        Main_Screen screen = this.screen;
        switch (this.mode) {
            case 0:
                screen.getClass();
                screen.startActivity(new Intent(screen, Profile.class));
                return;
            case 1:
                screen.getClass();
                screen.startActivity(new Intent(screen, Password.class));
                return;
            case 2:
                screen.getClass();
                Intent intent = new Intent(screen, TransferPoint.class);
                // The stored Notification string goes into the list extra, with an empty string
                // when nothing is stored.
                String notifications = com.google.android.gms.internal.measurement.PrefsStore.getString(screen, "Notification");
                intent.putExtra("list", notifications != null ? notifications : "");
                // 67108864 is FLAG_ACTIVITY_CLEAR_TOP, so an existing instance of the target on
                // the back stack is reused and the activities above it are finished.
                intent.setFlags(67108864);
                screen.startActivity(intent);
                return;
            case 3:
                screen.getClass();
                Intent intent2 = new Intent(screen, Timetable.class);
                intent2.setFlags(67108864);
                screen.startActivity(intent2);
                return;
            case 4:
                // The passbook opens only when pendingMessage is exactly "0"; any other value,
                // including null, does nothing.
                if ("0".equals(screen.pendingMessage)) {
                    screen.startActivity(new Intent(screen, activitypassbook.class));
                    return;
                }
                return;
            case 5:
                screen.emptyState.setVisibility(View.GONE);
                return;
            case 6:
                int i5 = Build.VERSION.SDK_INT;
                // From API 26, installing needs the per-app unknown-sources permission. Without it
                // the user is sent to that settings page, and this tap does not start the
                // download.
                if (i5 >= 26) {
                    if (!screen.getPackageManager().canRequestPackageInstalls()) {
                        try {
                            screen.startActivity(new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", Uri.parse("package:" + screen.getPackageName())));
                            ToastHelper.makeText(screen, "Allow 'Install unknown apps', then tap Update Now again.", Toast.LENGTH_LONG).show();
                            return;
                        } catch (Exception e) {
                            ToastHelper.makeText(screen, "Please allow install permission from Settings.", Toast.LENGTH_LONG).show();
                            return;
                        }
                    }
                }
                Dialog dialog = screen.progressDialog;
                // While a progress dialog is showing, another tap starts nothing, which prevents a
                // second concurrent download thread.
                if (dialog == null || !dialog.isShowing()) {
                    screen.progressDialog = new ProgressDialog(screen);
                    screen.progressDialog.setTitle(StringResourceTable.translateWithAppContext("JANTA555 Update"));
                    screen.progressDialog.setMessage(StringResourceTable.translateWithAppContext("Connecting to update server..."));
                    // Back presses cannot dismiss the dialog while the download thread runs.
                    screen.progressDialog.setCancelable(false);
                    screen.progressDialog.show();
                    new Thread(new UpdateDownloadTask(screen, 1)).start();
                    return;
                }
                return;
            case 7:
                screen.overlayPanel.setVisibility(View.GONE);
                screen.refreshDashboard();
                return;
            case 8:
                screen.loadPaymentSettings();
                return;
            default:
                // Adds a press bounce on the tapped view before the same payment-settings load
                // that mode 8 does.
                Main_Screen.pressBounce(view);
                screen.loadPaymentSettings();
                return;
        }
    }
}
