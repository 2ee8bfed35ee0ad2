package app.handlers;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.zenvetec.bbazjannnat555j.PointView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * action 0 opens text as a URI through a chooser, and any other value sends a WhatsApp message
 * containing text.
 */
public final class PaymentClickListener implements View.OnClickListener {
    public final PointView activity;
    public final String text;
    public final int action;

    public PaymentClickListener(PointView activity, String text, int action) {
        this.action = action;
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                Uri uri = Uri.parse(this.text);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // Request code 1 identifies this result in the activity's onActivityResult.
                activity.startActivityForResult(Intent.createChooser(intent, "Pay with..."), 1);
                break;
            }
            default:
                try {
                    String message = "Hello, I Deposit " + this.text + "\n My Number is "
                            + com.google.android.gms.internal.measurement.PrefsStore.getString(activity, "usercall");
                    // URL encoding keeps spaces and the newline intact in the query, for example a
                    // space becomes "+" and "\n" becomes "%0A".
                    String encodedMessage = URLEncoder.encode(message, "UTF-8");

                    // "+91" is prepended, so the stored "whatsapp" value must hold the number
                    // without a country code.
                    String whatsappUrl = "https://api.whatsapp.com/send?phone=+91"
                            + com.google.android.gms.internal.measurement.PrefsStore.getString(activity, "whatsapp") + "&text=" + encodedMessage;

                    // Prefer WhatsApp, then WhatsApp Business, else let the system pick a handler.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(whatsappUrl));
                    if (isAppInstalled(activity, "com.whatsapp")) {
                        intent.setPackage("com.whatsapp");
                    } else if (isAppInstalled(activity, "com.whatsapp.w4b")) {
                        intent.setPackage("com.whatsapp.w4b");
                    }

                    activity.startActivity(intent);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * From API 30, a package this app has not declared as visible is reported as not installed.
     */
    private boolean isAppInstalled(PointView pointView, String packageName) {
        PackageManager pm = pointView.getPackageManager();
        try {
            pm.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
