/*
 * Handles taps on the support contact buttons of the Logins screen and takes the contact details
 * from the RegistrationResponse. Mode 0 opens a WhatsApp chat link with a prefilled greeting and
 * points it at an installed WhatsApp app when one is found. Any other mode places a phone call,
 * and it requests the CALL_PHONE permission instead when that permission has not been granted. The
 * host callback's target is cast to Logins, which is used to start activities and check
 * permissions.
 */
package app.handlers;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.zenvetec.bbazjannnat555j.Logins;
import com.zenvetec.bbazjannnat555j.model.RegistrationResponse;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import app.callback.ResponseCallback;
import permissions.PermissionHelper;

public final class ContactClickListener implements View.OnClickListener {
    public final int mode;
    public final ResponseCallback host;
    public final RegistrationResponse response;

    public ContactClickListener(ResponseCallback host, RegistrationResponse response, int mode) {
        this.mode = mode;
        this.host = host;
        this.response = response;
    }

    @Override
    public final void onClick(View view) {
        // Starts true and is cleared only when the WhatsApp Business lookup fails; it is read only
        // when the regular app is absent.
        boolean businessInstalled = true;
        RegistrationResponse contact = response;
        ResponseCallback callback = host;
        switch (mode) {
            case 0: {
                Logins activity = (Logins)callback.target;

                try {
                    // The message field supplies the phone digits, which follow a +91 prefix. The
                    // greeting is URL encoded as UTF-8, so its spaces become plus signs in the
                    // query.
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://api.whatsapp.com/send?phone=+91" + contact.getMessage() + "&text=" + URLEncoder.encode("Hello I want support", "UTF-8")));

                    // Prefer WhatsApp, then WhatsApp Business, otherwise let the system pick a handler.
                    boolean whatsappInstalled;
                    try {
                        // getPackageInfo throws NameNotFoundException when the package is not
                        // installed, so the exception is how absence is detected.
                        activity.getPackageManager().getPackageInfo("com.whatsapp", 0);
                        whatsappInstalled = true;
                    } catch (PackageManager.NameNotFoundException e) {
                        whatsappInstalled = false;
                    }

                    if (whatsappInstalled) {
                        intent.setPackage("com.whatsapp");
                    } else {
                        try {
                            activity.getPackageManager().getPackageInfo("com.whatsapp.w4b", 0);
                        } catch (PackageManager.NameNotFoundException e) {
                            businessInstalled = false;
                        }

                        if (businessInstalled) {
                            intent.setPackage("com.whatsapp.w4b");
                        }
                    }

                    // If neither package is installed, the intent has no package set and any app
                    // that handles the link can open it.
                    activity.startActivity(intent);
                } catch (UnsupportedEncodingException e) {
                    // Java guarantees UTF-8 support, so this only logs; if it ever ran, no
                    // activity would be started.
                    e.printStackTrace();
                }
                break;
            }
            default: {
                callback.getClass();
                // In this mode the token field supplies the number to dial.
                Intent callIntent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + contact.getToken()));
                Logins activity = (Logins)callback.target;
                // A result of 0 means the permission is granted. Otherwise only the permission is
                // requested, with request code 1, and this tap does not place the call.
                if (PermissionHelper.checkPermission(activity, "android.permission.CALL_PHONE") == 0) {
                    activity.startActivity(callIntent);
                } else {
                    PermissionHelper.requestPermission(activity, new String[]{"android.permission.CALL_PHONE"}, 1);
                }
            }
        }
    }
}
