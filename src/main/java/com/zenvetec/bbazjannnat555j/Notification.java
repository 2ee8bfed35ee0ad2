/*
 * Notification settings screen with edge-to-edge drawing and an insets handler. onCreate wires
 * five navigation targets by index, then restores three switches from stored preference values
 * before attaching NotificationToggleListener to each. showUpdateResult shows a toast when a
 * settings update fails and stays silent on success.
 */
package com.zenvetec.bbazjannnat555j;

import Q.ViewCompat;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import c.EdgeToEdgeHelper;

import com.google.android.gms.internal.measurement.PrefsStore;
import com.zenvetec.bbazjannnat555j.model.UpdateResponse;

import h.BaseScreen;

import retrofit2.Response;

import toast.ToastHelper;

import app.handlers.NavigationClickListener;
import app.handlers.NotificationToggleListener;
import app.handlers.InsetsHandler;

public class Notification extends BaseScreen {

    public static final int INITIAL_VALUE = 0;

    /**
     * The switches match the preference keys mainnotification, galinotification and
     * starlinenotification and the toggle indices 0, 1 and 2.
     */
    public SwitchCompat mainSwitch, galiSwitch, starlineSwitch;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdgeHelper.enable(Notification.this);
        setContentView(R.layout.notification);
        ViewCompat.setInsetsListener(findViewById(R.id.main), new InsetsHandler(14));
        final RelativeLayout homel = findViewById(R.id.hlayout);
        // The four bottom layouts get indices 0 to 3 and the master card gets 4, each with its own
        // NavigationClickListener.
        homel.setOnClickListener(new NavigationClickListener(Notification.this, 0));
        final RelativeLayout betl = findViewById(R.id.blayout);
        betl.setOnClickListener(new NavigationClickListener(Notification.this, 1));
        final RelativeLayout favl = findViewById(R.id.flayout);
        favl.setOnClickListener(new NavigationClickListener(Notification.this, 2));
        final RelativeLayout bidl = findViewById(R.id.bhlayout);
        bidl.setOnClickListener(new NavigationClickListener(Notification.this, 3));
        final CardView mastnot = findViewById(R.id.masterrel);
        mastnot.setOnClickListener(new NavigationClickListener(Notification.this, 4));
        mainSwitch = findViewById(R.id.mainswitch);
        galiSwitch = findViewById(R.id.galiswitch);
        starlineSwitch = findViewById(R.id.starswitch);
        // Only the stored value "1" checks a switch, and anything else leaves the layout default;
        // the listener is attached afterwards, so restoring the state does not reach
        // NotificationToggleListener.
        if (!TextUtils.isEmpty(PrefsStore.getValue(Notification.this, "mainnotification"))) {
            if (PrefsStore.getValue(Notification.this, "mainnotification").equals("1"))
                mainSwitch.setChecked(true);
        }
        mainSwitch.setOnCheckedChangeListener(new NotificationToggleListener(Notification.this, 0));
        if (!TextUtils.isEmpty(PrefsStore.getValue(Notification.this, "galinotification"))) {
            if (PrefsStore.getValue(Notification.this, "galinotification").equals("1"))
                galiSwitch.setChecked(true);
        }
        galiSwitch.setOnCheckedChangeListener(new NotificationToggleListener(Notification.this, 1));
        if (!TextUtils.isEmpty(PrefsStore.getValue(Notification.this, "starlinenotification"))) {
            if (PrefsStore.getValue(Notification.this, "starlinenotification").equals("1"))
                starlineSwitch.setChecked(true);
        }
        starlineSwitch.setOnCheckedChangeListener(new NotificationToggleListener(Notification.this, 2));
    }

    /**
     * A failure is a null response, an unsuccessful HTTP status, a null body or a false status
     * flag; it shows the server's message when the body has one, or else a fixed fallback.
     */
    public static void showUpdateResult(Notification owner, Response<UpdateResponse> response) {
        UpdateResponse body = response != null ? response.body() : null;
        if (response == null || !response.isSuccessful() || body == null || !body.isStatus()) {
            String message = "Unable to update notification setting";
            if (body != null && !TextUtils.isEmpty(body.getMessage())) {
                message = body.getMessage();
            }
            ToastHelper.make(owner, message, Toast.LENGTH_SHORT).show();
        }
    }
}
