/*
 * Shows a list fetched from the server: the screen lays out edge to edge, with window insets
 * handed to InsetsHandler. It reads the stored token and user name, sends them with the API key
 * through ApiClient, and gives PaymentCallback the RecyclerView and progress bar for the reply.
 * The back image gets a ClickListener with code 8.
 */
package com.zenvetec.bbazjannnat555j;

import app.billing.PaymentCallback;

import insets.ViewInsets;

import listeners.ClickListener;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c.EdgeToEdgeHelper;

import com.google.android.gms.internal.measurement.PrefsStore;
import com.zenvetec.bbazjannnat555j.api.api;
import com.zenvetec.bbazjannnat555j.model.MembershipSendData;

import h.BaseScreen;

import app.handlers.InsetsHandler;

import network.ApiClient;

public class WithdrawStatement extends BaseScreen {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Edge-to-edge drawing is turned on before the content view is set.
        EdgeToEdgeHelper.enable(this);
        setContentView(R.layout.activity_statements);

        // Edge-to-edge insets
        View mainView = findViewById(R.id.main);
        InsetsHandler insetsListener = new InsetsHandler(23);

        ViewInsets.setInsetsListener(mainView, insetsListener);

        // The stored values are sent exactly as PrefsStore returns them, with no emptiness check
        // here.
        String TOKEN = PrefsStore.getString(this, "TOKEN");
        String USERNAME = PrefsStore.getString(this, "USERNAME");


        RecyclerView recyclerView = findViewById(R.id.recyclerviews);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        ProgressBar loadingOverlay = findViewById(R.id.loadingOverlay);
        MembershipSendData prof = new MembershipSendData(TOKEN, USERNAME,"","","", this.getString(R.string.api_key), "");
        ApiClient.getRetrofit().create(api.class).PAYMENT_RESPONSE_CALL(prof).enqueue(new PaymentCallback(this, recyclerView, loadingOverlay, 25));

        ImageView img = findViewById(R.id.backbtn);
        // backbtn is used without a null check, so the layout must contain it.
        img.setOnClickListener(new ClickListener(8, this));
    }


}
