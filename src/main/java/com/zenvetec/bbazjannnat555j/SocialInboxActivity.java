/*
 * Shows the user's direct-message inbox. onCreate binds the views and sets up the list with its
 * adapter and back button. The inbox request is sent in onResume, so the inbox is fetched again
 * every time the screen returns to the foreground, and ResponseCallback handles each reply.
 * onDestroy cancels any requests still queued in the manager.
 */
package com.zenvetec.bbazjannnat555j;

import network.NetworkRequest;
import network.RequestManager;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.PrefsStore;
import com.google.android.material.datepicker.ClickDispatcher;

import h.BaseScreen;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import requests.RequestFactory;

import app.handlers.MixedListAdapter;
import app.handlers.RequestUtils;

import app.callback.ResponseCallback;

import util.AmountParser;

public class SocialInboxActivity extends BaseScreen {


    public RecyclerView inboxList;
    public TextView titleView;
    public TextView emptyView;
    public TextView statusText;

    /**
     * Thread list kept by the activity alongside the adapter.
     */
    public final ArrayList threads = new ArrayList<>();
    public MixedListAdapter adapter;

    public RequestManager requestManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AmountParser.applyStatusBar(getWindow(), true);
        setContentView(R.layout.activity_social_inbox);

        PrefsStore.applyInsets(this, findViewById(R.id.socialRoot));

        requestManager = RequestFactory.create(getApplicationContext());

        inboxList = findViewById(R.id.inboxList);
        titleView = findViewById(R.id.inboxTitle);
        emptyView = findViewById(R.id.emptyText);
        statusText = findViewById(R.id.inboxStatus);

        inboxList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MixedListAdapter(this, 3);
        inboxList.setAdapter(adapter);

        findViewById(R.id.backBtn).setOnClickListener(new ClickDispatcher(10, this));
    }

    @Override
    public final void onDestroy() {
        // Cancels each request still queued, holding the set's lock while iterating.
        RequestManager manager = requestManager;
        if (manager != null) {
            // Cancel every request still held by the queue
            HashSet requests = manager.currentRequests;
            synchronized (requests) {
                for (NetworkRequest request : (HashSet<NetworkRequest>) requests) {
                    request.cancel();
                }
            }
        }
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Sent on every resume, including the first one after onCreate.
        String url = "v17/user/direct-messages.php?action=inbox";

        HashMap<String, String> headers = new HashMap<>();

        headers.put("Authorization", "Bearer " + RequestUtils.getAuthToken(this));
        headers.put("Accept", "application/json");

        RequestUtils.request(
                this,
                0,
                url,
                null,
                headers,
                "social_inbox",
                false,
                new ResponseCallback(21, this)
        );
    }
}
