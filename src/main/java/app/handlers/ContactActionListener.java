/*
 * Handles taps on a contact screen, with a mode fixed at construction choosing the action: go back
 * to Main_Screen, call one of two stored numbers, open an email composer, or open a chat link.
 * Every stored value is read through PrefsStore.getString on the Contactus instance, which is also
 * the Context that starts each intent. A call goes out only when PermissionChecker.check returns 0
 * for the call permission. Otherwise the listener requests that permission with request code 1 and
 * does not start the call in that branch.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.google.android.gms.internal.measurement.PrefsStore;
import com.zenvetec.bbazjannnat555j.Contactus;
import com.zenvetec.bbazjannnat555j.Main_Screen;

import compat.PermissionChecker;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class ContactActionListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0, 1, 2 and 3 each map to a fixed action, and any other value
     * takes the chat-link branch.
     */
    public final int mode;
    public final Contactus support;

    public ContactActionListener(Contactus contactus, int i2) {
        this.mode = i2;
        this.support = contactus;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                Contactus contactus = this.support;
                Intent intent = new Intent(contactus, Main_Screen.class);
                intent.setFlags(67108864);
                contactus.startActivity(intent);
                return;
            case 1:
                Contactus contactus2 = this.support;
                // Nothing happens when PrefsStore.getString gives an empty value for "call". The same lookup is
                // read again to build the number.
                if (!TextUtils.isEmpty(PrefsStore.getString(contactus2, "call"))) {
                    Intent intent2 = new Intent("android.intent.action.CALL");
                    intent2.setData(Uri.parse("tel:" + PrefsStore.getString(contactus2, "call")));
                    // Modes 1 and 2 differ only in the key they read, "call" or "call2". Both use
                    // request code 1, so the permission request carries nothing that tells the two
                    // apart.
                    if (PermissionChecker.check(contactus2.getApplicationContext(), "android.permission.CALL_PHONE") == 0) {
                        contactus2.startActivity(intent2);
                        return;
                    } else {
                        contactus2.requestPermissions(new String[]{"android.permission.CALL_PHONE"}, 1);
                        return;
                    }
                }
                return;
            case 2:
                Contactus contactus3 = this.support;
                if (!TextUtils.isEmpty(PrefsStore.getString(contactus3, "call2"))) {
                    Intent intent3 = new Intent("android.intent.action.CALL");
                    intent3.setData(Uri.parse("tel:" + PrefsStore.getString(contactus3, "call2")));
                    if (PermissionChecker.check(contactus3.getApplicationContext(), "android.permission.CALL_PHONE") == 0) {
                        contactus3.startActivity(intent3);
                        return;
                    } else {
                        contactus3.requestPermissions(new String[]{"android.permission.CALL_PHONE"}, 1);
                        return;
                    }
                }
                return;
            case 3:
                Contactus contactus4 = this.support;
                if (!TextUtils.isEmpty(PrefsStore.getString(contactus4, "email"))) {
                    // When the stored email is empty, nothing opens. Uri.fromParts puts the
                    // address into the mailto scheme, and the subject is a fixed string. The
                    // chooser has a null title and lets the user pick the mail app.
                    Intent intent4 = new Intent("android.intent.action.SENDTO", Uri.fromParts("mailto", "" + PrefsStore.getString(contactus4, "email"), null));
                    intent4.putExtra("android.intent.extra.SUBJECT", "2131820572");
                    contactus4.startActivity(Intent.createChooser(intent4, null));
                    return;
                }
                return;
            default:
                Contactus contactus5 = this.support;
                try {
                    // The link puts a fixed prefix before the stored "whatsapp" number and adds a
                    // text containing the stored "usercall" number. Only the text part is
                    // URL-encoded as UTF-8, so the phone part is used exactly as stored. If
                    // encoding throws UnsupportedEncodingException, the whole branch is skipped
                    // and only the stack trace is printed.
                    Intent intent5 = new Intent("android.intent.action.VIEW", Uri.parse("https://api.whatsapp.com/send?phone=+91" + PrefsStore.getString(contactus5, "whatsapp") + "&text=" + URLEncoder.encode("Hello, \n My Number is " + PrefsStore.getString(contactus5, "usercall"), "UTF-8")));
                    Context context = this.support;
                    boolean z = false;
                    try {
                        // When the package is absent, getPackageInfo throws NameNotFoundException
                        // and z stays false. The result only decides which package the intent is
                        // pinned to.
                        context.getPackageManager().getPackageInfo("com.whatsapp", 1);
                        z = true;
                    } catch (PackageManager.NameNotFoundException unused) {
                    }
                    if (z) {
                        intent5.setPackage("com.whatsapp");
                        this.support.startActivity(intent5);
                        return;
                    }
                    // This second package is used whenever the first is missing, and no install
                    // check is made for it before startActivity.
                    intent5.setPackage("com.whatsapp.w4b");
                    this.support.startActivity(intent5);
                    return;
                } catch (UnsupportedEncodingException e2) {
                    e2.printStackTrace();
                    return;
                }
        }
    }
}
