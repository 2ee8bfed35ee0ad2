/*
 * Handles the three notification switches on the Notification screen, chosen by type: 0 for main,
 * 1 for gali and any other value for starline. Each change shows an ON or OFF toast and writes "1"
 * or "0" under that switch's preference key. It then enqueues an api UPDATE request with the
 * stored username and token, using a ResponseCallback whose code (16, 17 or 18) tells the switches
 * apart.
 */
package app.handlers;

import android.content.Context;
import android.widget.CompoundButton;
import android.widget.Toast;

import app.callback.ResponseCallback;
import com.google.android.gms.internal.measurement.PrefsStore;
import com.zenvetec.bbazjannnat555j.Notification;
import com.zenvetec.bbazjannnat555j.api.api;
import network.ApiClient;
import network.PaymentRequest;
import toast.ToastHelper;

/** Shared toggle for the main, gali and starline notification switches; saves the choice and sends an update request. */
public final class NotificationToggleListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Both fields hold the same Notification passed to the constructor.
     */
    public final Notification notification, activity;
    private final int type;

    public NotificationToggleListener(Notification notification, int type) {
        this.type = type;
        this.notification = notification;
        this.activity = notification;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Context context;
        switch (type) {
            case 0:
                context = notification;
                // The state is read from the button itself. The switch value is saved only in the
                // preference and is not among the request's fields.
                if (buttonView.isChecked()) {
                    ToastHelper.makeText(notification, "Notification ON", Toast.LENGTH_SHORT).show();
                    PrefsStore.putString(context, "mainnotification", "1");
                } else {
                    ToastHelper.makeText(notification, "Notification OFF", Toast.LENGTH_SHORT).show();
                    PrefsStore.putString(context, "mainnotification", "0");
                }
                // The request carries the username, the token and a string resource, and its nine
                // remaining fields are empty.
                PaymentRequest paymentRequest = new PaymentRequest(PrefsStore.getString(context, "USERNAME"), PrefsStore.getString(context, "TOKEN"), context.getString(2131821883), "", "", "", "", "", "", "", "", "");
                // Callback code 16 marks this as the main switch's response. Codes 17 and 18 below
                // do the same for gali and starline.
                ApiClient.getClient().create(api.class).UPDATE(paymentRequest).enqueue(new ResponseCallback(16, this));
                return;
            case 1:
                context = notification;
                if (buttonView.isChecked()) {
                    ToastHelper.makeText(notification, "Notification ON", Toast.LENGTH_SHORT).show();
                    PrefsStore.putString(context, "galinotification", "1");
                } else {
                    ToastHelper.makeText(notification, "Notification OFF", Toast.LENGTH_SHORT).show();
                    PrefsStore.putString(context, "galinotification", "0");
                }
                PaymentRequest paymentRequest2 = new PaymentRequest(PrefsStore.getString(context, "USERNAME"), PrefsStore.getString(context, "TOKEN"), context.getString(2131821883), "", "", "", "", "", "", "", "", "");
                ApiClient.getClient().create(api.class).UPDATE(paymentRequest2).enqueue(new ResponseCallback(17, this));
                return;
            // Any type other than 0 and 1 lands here, so an unexpected value changes the starline
            // setting.
            default:
                context = notification;
                if (buttonView.isChecked()) {
                    ToastHelper.makeText(notification, "Notification ON", Toast.LENGTH_SHORT).show();
                    PrefsStore.putString(context, "starlinenotification", "1");
                } else {
                    ToastHelper.makeText(notification, "Notification OFF", Toast.LENGTH_SHORT).show();
                    PrefsStore.putString(context, "starlinenotification", "0");
                }
                PaymentRequest paymentRequest3 = new PaymentRequest(PrefsStore.getString(context, "USERNAME"), PrefsStore.getString(context, "TOKEN"), context.getString(2131821883), "", "", "", "", "", "", "", "", "");
                ApiClient.getClient().create(api.class).UPDATE(paymentRequest3).enqueue(new ResponseCallback(18, this));
                return;
        }
    }
}
