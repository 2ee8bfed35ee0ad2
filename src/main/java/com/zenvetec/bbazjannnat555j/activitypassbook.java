/*
 * Shows the pass-book list. It reads the stored TOKEN and USERNAME, gives the RecyclerView a
 * vertical layout manager, and sends a PaymentSendData request through the api interface's
 * PAYMENTT_RESPONSE_CALL. Nothing here sets an adapter; the RecyclerView and this activity are
 * handed to the enqueued callback instead. The back button gets a ClickListener built with 9.
 */
package com.zenvetec.bbazjannnat555j;

import Q.ViewCompat;

import android.os.Bundle;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c.EdgeToEdgeHelper;

import com.google.android.gms.internal.measurement.PrefsStore;
import com.google.android.gms.internal.vision.n_2;
import com.zenvetec.bbazjannnat555j.api.api;
import com.zenvetec.bbazjannnat555j.model.PaymentSendData;

import h.BaseScreen;

import app.handlers.InsetsHandler;

import listeners.ClickListener;

import network.ApiClient;

public class activitypassbook extends BaseScreen {
    public boolean isActive = true;
    public RelativeLayout layout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdgeHelper.enable(this);
        setContentView(R.layout.activity_activitypassbook);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new InsetsHandler(25));
        Button btback_passbook = (Button) findViewById(R.id.btback_passbook);
        this.layout = (RelativeLayout) findViewById(R.id.ll_reloder);
        final RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        btback_passbook.setOnClickListener(new ClickListener(9, this));
        String token = PrefsStore.getString(this, "TOKEN");
        String username = PrefsStore.getString(this, "USERNAME");
        LinearLayoutManager linearLayout = new LinearLayoutManager(this);
        // 1 is the RecyclerView vertical orientation, so rows stack top to bottom.
        linearLayout.setOrientation(1);
        recyclerView.setLayoutManager(linearLayout);
        // Of the eleven constructor arguments, only three are filled: the token, the username and
        // the app version string from resources. The other eight are empty strings.
        PaymentSendData sendData = new PaymentSendData(token, username, "", "", "", getString(R.string.app_ver_number), "", "", "", "", "");
        new PaymentSendData(token, username, "", "", "", getString(R.string.app_ver_number), "", "", "", "", "");
        // enqueue is asynchronous, so onCreate returns before any response arrives. The list stays
        // without content until the callback runs.
        ApiClient.getInstance().create(api.class).PAYMENTT_RESPONSE_CALL(
                sendData
        ).enqueue(new n_2(26, this, recyclerView, false));
    }
}
