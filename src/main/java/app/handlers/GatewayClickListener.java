package app.handlers;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.internal.measurement.PrefsStore;
import com.zenvetec.bbazjannnat555j.GatewayActivity;
import com.zenvetec.bbazjannnat555j.Main_Screen;
import com.zenvetec.bbazjannnat555j.WebViewActivityes;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import toast.ToastHelper;
import util.AmountParser;

/**
 * Click handler for the deposit gateway screen's buttons, chosen by action.
 */
public final class GatewayClickListener implements View.OnClickListener {

    /**
     * 0 submits the amount and 1 places a call. 2 opens a chat link. 3 to 8 fill in preset
     * amounts. Any other value returns to Main_Screen.
     */
    public final int action;
    public final GatewayActivity activity;

    public GatewayClickListener(GatewayActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        GatewayActivity gw = activity;
        switch (action) {
            case 0: {
                String amountStr = gw.inputField.getText().toString();

                // Empty text is caught before parsing so the user gets its own message.
                if (amountStr.isEmpty()) {
                    ToastHelper.makeText(gw, "Fill points", Toast.LENGTH_SHORT).show();
                } else {
                    // Unparsable input becomes -1, so it fails the minimum check whenever the
                    // minimum is 0 or more.
                    int entered = AmountParser.parseOrDefault(-1, amountStr);
                    // Missing or unparsable limits default to 1 and Integer.MAX_VALUE. With no
                    // limits stored, any amount of 1 or more passes.
                    int min = AmountParser.parseOrDefault(1, PrefsStore.getString(gw, "MD"));
                    int max = AmountParser.parseOrDefault(Integer.MAX_VALUE, PrefsStore.getString(gw, "MDA"));

                    if (entered < min) {
                        ToastHelper.makeText(gw, "Minimum Deposit points is " + min + " Rs", Toast.LENGTH_SHORT).show();
                    } else if (entered > max) {
                        ToastHelper.makeText(gw, "Maximum Deposit points is " + max + " Rs", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intent = new Intent(gw, WebViewActivityes.class);
                        // The text is forwarded as typed, not as the parsed number.
                        intent.putExtra("amount", amountStr);
                        intent.putExtra("username", gw.username);
                        gw.startActivity(intent);
                    }
                }
                break;
            }
            case 1: {
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse("tel:" + PrefsStore.getString(gw, "call")));
                // Without CALL_PHONE no call is placed here; the permission is requested with
                // request code 1 instead.
                if (compat.PermissionChecker.a(gw.getApplicationContext(), Manifest.permission.CALL_PHONE) != 0) {
                    gw.requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1);
                } else {
                    gw.startActivity(callIntent);
                }
                break;
            }
            case 2: {
                try {
                    // Only the message text is URL-encoded; the stored phone number is inserted as
                    // is.
                    Intent whatsappIntent = new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://api.whatsapp.com/send?phone=+91"
                                    + PrefsStore.getString(gw, "whatsapp")
                                    + "&text=" + URLEncoder.encode(
                                    "Hello, \nMy Name is " + PrefsStore.getString(gw, "name")
                                            + "\n My Number is " + PrefsStore.getString(gw, "usercall"),
                                    "UTF-8"))
                    );

                    PackageManager packageManager = gw.getPackageManager();
                    boolean installedApp = false;
                    try {
                        // The first package counts as installed only if this lookup succeeds.
                        // Otherwise the second package is targeted without being checked.
                        packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
                        installedApp = true;
                    } catch (PackageManager.NameNotFoundException ignored) {
                    }

                    if (installedApp) {
                        whatsappIntent.setPackage("com.whatsapp");
                        gw.startActivity(whatsappIntent);
                    } else {
                        whatsappIntent.setPackage("com.whatsapp.w4b");
                        gw.startActivity(whatsappIntent);
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                break;
            }
            case 3: {
                // Preset buttons only fill the field; the limits are checked when case 0 submits.
                gw.inputField.setText(StringResourceTable.translateWithAppContext("500"));
                break;
            }
            case 4: {
                gw.inputField.setText(StringResourceTable.translateWithAppContext("1000"));
                break;
            }
            case 5: {
                gw.inputField.setText(StringResourceTable.translateWithAppContext("2000"));
                break;
            }
            case 6: {
                gw.inputField.setText(StringResourceTable.translateWithAppContext("5000"));
                break;
            }
            case 7: {
                gw.inputField.setText(StringResourceTable.translateWithAppContext("10000"));
                break;
            }
            case 8: {
                gw.inputField.setText(StringResourceTable.translateWithAppContext("20000"));
                break;
            }
            default: {
                Intent mainIntent = new Intent(gw, Main_Screen.class);
                // CLEAR_TOP removes activities above an existing Main_Screen instead of stacking
                // another copy.
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                gw.startActivity(mainIntent);
                break;
            }
        }
    }
}
