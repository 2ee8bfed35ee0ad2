/*
 * Handles popup menu choices for two screens, picked by mode: a Support chat screen in mode 0 and
 * a SupportPhotoViewerActivity in any other mode. In mode 0 the item's title string selects the
 * action. Most of those actions need support.connected and show "Support is still connecting" when
 * it is false. Server calls go through ApiClient.post with a SupportHandler built with 2 for the
 * queue request and 4 for diagnostics. In the other mode a confirmation dialog hands the photo URL
 * and file name to MessageDialogListener.
 */
package app.handlers;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.os.StatFs;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.zenvetec.bbazjannnat555j.Support;
import com.zenvetec.bbazjannnat555j.SupportCallHistoryActivity;
import com.zenvetec.bbazjannnat555j.SupportMediaGalleryActivity;
import com.zenvetec.bbazjannnat555j.SupportPhotoViewerActivity;
import com.zenvetec.bbazjannnat555j.SupportTicketsActivity;

import api.ApiClient;

import app.callback.RatingSelectListener;

import alert.AlertParams;
import h.BaseScreen;

import dialogs.AlertDialogBuilder;

import toast.ToastHelper;

import java.util.Locale;
import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

public final class SupportMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final int mode;
    public final BaseScreen support;

    public SupportMenuItemClickListener(BaseScreen baseScreen, int i2) {
        this.mode = i2;
        this.support = baseScreen;
    }

    @Override // android.widget.PopupMenu.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // Returned only when the title matches none of the known items, which tells the menu the
        // click was not handled.
        boolean z = false;
        switch (this.mode) {
            case 0:
                boolean z2 = Support.inForeground;
                Support support = (Support) this.support;
                String valueOf = String.valueOf(menuItem.getTitle());
                // Matching is on the displayed title text. If a menu item's title changes and
                // these strings do not, that item does nothing and returns false.
                if ("Call history".equals(valueOf)) {
                    if (support.connected) {
                        support.startActivity(new Intent(support, SupportCallHistoryActivity.class));
                    } else {
                        support.showToast("Support is still connecting");
                    }
                } else if ("Support tickets".equals(valueOf)) {
                    support.startActivity(new Intent(support, SupportTicketsActivity.class));
                } else if ("Media & files".equals(valueOf)) {
                    if (support.connected) {
                        support.startActivity(new Intent(support, SupportMediaGalleryActivity.class));
                    } else {
                        support.showToast("Support is still connecting");
                    }
                } else if ("Queue status".equals(valueOf)) {
                    if (!support.connected) {
                        support.showToast("Support is still connecting");
                    } else {
                        // The queue request sends an empty JSON body.
                        ApiClient.post(support, "user/queue.php", new JSONObject(), new SupportHandler(support, 2));
                    }
                } else if ("Send diagnostics".equals(valueOf)) {
                    if (!support.connected) {
                        support.showToast("Support is still connecting");
                    } else {
                        try {
                            JSONObject jSONObject = new JSONObject();
                            // Any exception while collecting the fields or posting is caught below
                            // and shown as "Unable to collect diagnostics"; this includes a
                            // missing package entry and a JSON error.
                            PackageInfo packageInfo = support.getPackageManager().getPackageInfo(support.getPackageName(), 0);
                            String str2 = packageInfo.versionName;
                            if (str2 == null) {
                                str2 = "";
                            }
                            jSONObject.put("app_version", str2);
                            int i2 = Build.VERSION.SDK_INT;
                            // On SDK 28 and above the version comes from getLongVersionCode; older
                            // releases read the int versionCode field. Either way it is sent as a
                            // string.
                            jSONObject.put("version_code", String.valueOf(i2 >= 28 ? packageInfo.getLongVersionCode() : packageInfo.versionCode));
                            StringBuilder sb = new StringBuilder();
                            sb.append(Build.VERSION.RELEASE);
                            sb.append(" (API ");
                            sb.append(i2);
                            sb.append(")");
                            // Produces, for example, "13 (API 33)".
                            jSONObject.put("android_version", sb.toString());
                            String str3 = Build.MODEL;
                            if (str3 == null) {
                                str3 = "";
                            }
                            jSONObject.put("device_model", str3);
                            String str4 = Build.MANUFACTURER;
                            if (str4 == null) {
                                str4 = "";
                            }
                            jSONObject.put("manufacturer", str4);
                            jSONObject.put("network_type", support.getNetworkType());
                            BatteryManager batteryManager = (BatteryManager) support.getSystemService("batterymanager");
                            // A missing BatteryManager gives -1, and any negative reading is left
                            // out of the payload rather than sent.
                            int intProperty = batteryManager == null ? -1 : batteryManager.getIntProperty(4);
                            if (intProperty >= 0) {
                                jSONObject.put("battery_level", intProperty);
                            }
                            jSONObject.put("locale", Locale.getDefault().toLanguageTag());
                            // Free space under the app's files directory in whole megabytes, using
                            // integer division by 1048576. For example, 5,300,000,000 bytes gives
                            // 5054.
                            jSONObject.put("free_storage_mb", new StatFs(support.getFilesDir().getAbsolutePath()).getAvailableBytes() / 1048576);
                            // The nested "extra" object holds support-side state: the server index
                            // from ConnectionHelper, the connected flag and activeCallId.
                            JSONObject jSONObject2 = new JSONObject();
                            jSONObject2.put("support_server_index", ConnectionHelper.getServerIndex(support));
                            jSONObject2.put("support_ready", support.connected);
                            jSONObject2.put("active_call_id", support.activeCallId);
                            jSONObject.put("extra", jSONObject2);
                            ApiClient.post(support, "user/diagnostics.php", jSONObject, new SupportHandler(support, 4));
                        } catch (Exception unused) {
                            support.showToast("Unable to collect diagnostics");
                        }
                    }
                } else if ("Rate support".equals(valueOf)) {
                    // The same one-element array is passed to both RatingSelectListener and
                    // ActionClickListener2, so the two share one value. It starts at 5, which
                    // matches checkedItem 4, the last of the five entries.
                    int[] iArr = {5};
                    String[] strArr = {"★  1", "★★  2", "★★★  3", "★★★★  4", "★★★★★  5"};
                    AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(support);
                    AlertParams alertParams = (AlertParams) alertDialogBuilder.params;
                    alertParams.title = "Rate support";
                    RatingSelectListener ratingSelectListener = new RatingSelectListener(4, iArr);
                    alertParams.items = strArr;
                    alertParams.itemsListener = ratingSelectListener;
                    alertParams.checkedItem = 4;
                    alertParams.singleChoice = true;
                    alertDialogBuilder.setNegativeButton("Cancel", null);
                    alertDialogBuilder.setPositiveButton("Next", new ActionClickListener2(support, iArr, 1));
                    alertDialogBuilder.show();
                } else {
                    if (!"Refresh".equals(valueOf)) {
                        return z;
                    }
                    // Refresh reloads messages when connected and otherwise starts a connection.
                    if (support.connected) {
                        support.loadMessages(true);
                    } else {
                        support.connect();
                    }
                }
                return true;
            default:
                SupportPhotoViewerActivity supportPhotoViewerActivity = (SupportPhotoViewerActivity) this.support;
                String str5 = supportPhotoViewerActivity.mediaUrl;
                String str6 = supportPhotoViewerActivity.fileName;
                ExecutorService executorService = Executors2.executor;
                // With an empty mediaUrl only a toast is shown. Otherwise every dialog text passes
                // through Strings.translate.
                if (TextUtils.isEmpty(str5)) {
                    ToastHelper.makeText(supportPhotoViewerActivity, "Photo unavailable", Toast.LENGTH_SHORT).show();
                } else {
                    AlertDialogBuilder alertDialogBuilder2 = new AlertDialogBuilder(supportPhotoViewerActivity);
                    String translate = Strings.translate("Download Photo");
                    AlertParams alertParams2 = (AlertParams) alertDialogBuilder2.params;
                    alertParams2.title = translate;
                    alertParams2.message = Strings.translate("Do you want to save this photo to your device?");
                    alertDialogBuilder2.setNegativeButton(Strings.translate("Cancel"), new DialogDismisser());
                    // Download passes mediaUrl and fileName to MessageDialogListener with mode 1,
                    // and Cancel only dismisses the dialog.
                    alertDialogBuilder2.setPositiveButton(Strings.translate("Download"), new MessageDialogListener(supportPhotoViewerActivity, str5, str6, 1));
                    alertDialogBuilder2.show();
                }
                // The photo branch returns true whether or not the dialog was shown.
                return true;
        }
    }
}
