package com.zenvetec.bbazjannnat555j;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.PrefsStore;
import com.google.android.material.datepicker.k_2;
import com.zenvetec.bbazjannnat555j.api.api;
import com.zenvetec.bbazjannnat555j.model.Basic_SendData;
import com.zenvetec.bbazjannnat555j.model.Notificationlist;

import java.util.ArrayList;

import app.callback.ResponseCallback;
import h.BaseScreen;
import network.ApiClient;

/**
 * Notification list: loads the dashboard reply and shows its notifications.
 */
public class MainActivityTransferPoint extends BaseScreen {
    public View progressView;
    public RecyclerView notificationList;
    public final ArrayList<Notificationlist> notifications = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_list);
        progressView = findViewById(R.id.loadingOverlay);
        notificationList = findViewById(R.id.notificationList);
        notificationList.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.back).setOnClickListener(new k_2(13, this));
        Basic_SendData sendData = new Basic_SendData(PrefsStore.getString(this, "USERNAME"), PrefsStore.getString(this, "TOKEN"), getString(R.string.userApp), "");
        ApiClient.getRetrofit().create(api.class).Dashboard(sendData).enqueue(new ResponseCallback(13, this));
    }
}
