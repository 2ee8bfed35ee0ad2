/*
 * Shows the Starline screen. onCreate attaches an ActionDispatcher as the pull-to-refresh listener
 * and three StarlineClickListener instances. It fills four labels, each showing two saved
 * preference values joined by "-", then calls loadDashboard. loadDashboard checks the saved login
 * values, sets up the list and enqueues a Dashboard request built through ApiClient, with
 * PaymentCallback receiving the response. onDestroy nulls the adapter's marketStatus.
 */
package com.zenvetec.bbazjannnat555j;

import app.billing.ActionDispatcher;
import app.billing.PaymentCallback;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.internal.measurement.PrefsStore;
import com.zenvetec.bbazjannnat555j.api.api;
import com.zenvetec.bbazjannnat555j.model.Basic_SendData;

import h.BaseScreen;

import toast.ToastHelper;

import u0.AnimatedItemAnimator;

import app.handlers.StarlineClickListener;

import app.images.GameListAdapter;

import x3.ApiClient;

public class Starline extends BaseScreen {
    
    public GameListAdapter feedAdapter;
    public SwipeRefreshLayout refreshLayout;
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_starline);
        
        refreshLayout = findViewById(R.id.swipeRefresh);
        refreshLayout.setOnRefreshListener(new ActionDispatcher(21, this));
        
        ((ImageView) findViewById(R.id.backButton)).setOnClickListener(new StarlineClickListener(this, ZERO));
        
        ((TextView) findViewById(R.id.open1)).setText(PrefsStore.getString(this,"star1") + "-" + PrefsStore.getString(this, "star11"));
        ((TextView) findViewById(R.id.open2)).setText(PrefsStore.getString(this,"star2") + "-" + PrefsStore.getString(this, "star22"));
        ((TextView) findViewById(R.id.open3)).setText(PrefsStore.getString(this,"star3") + "-" + PrefsStore.getString(this, "star33"));
        ((TextView) findViewById(R.id.open4)).setText(PrefsStore.getString(this,"star4") + "-" + PrefsStore.getString(this, "star44"));
        
        ((TextView) findViewById(R.id.btnAddPoints)).setOnClickListener(new StarlineClickListener(this, 1));
        ((TextView) findViewById(R.id.btnGenerate)).setOnClickListener(new StarlineClickListener(this, 2));
        loadDashboard();
    }
    
    @Override
    public final void onDestroy() {
        if (feedAdapter != null) {
            // The null check covers a destroy that happens before any adapter was set.
            feedAdapter.marketStatus = null;
        }
        super.onDestroy();
    }
    
    public final void loadDashboard() {
        // username holds the TOKEN preference and password holds the USERNAME preference. Both are
        // passed to Basic_SendData below in that order.
        String username = PrefsStore.getString(this, "TOKEN");
        String password = PrefsStore.getString(this, "USERNAME");
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        RelativeLayout progressLayout = findViewById(R.id.supportProgress);
        // The USERNAME value is checked first ("Please login again"), then TOKEN ("Session
        // expired"). Whitespace-only counts as missing. Both failure paths stop the refresh
        // indicator and hide the progress layout, so a pull-to-refresh does not stay spinning.
        if (password == null || password.trim().isEmpty()) {
            refreshLayout.setRefreshing(false);
            progressLayout.setVisibility(View.GONE);
            ToastHelper.makeText(this, "Please login again", Toast.LENGTH_SHORT).show();
            return;
        }
        if (username == null || username.trim().isEmpty()) {
            refreshLayout.setRefreshing(false);
            progressLayout.setVisibility(View.GONE);
            ToastHelper.makeText(this, "Session expired. Please login again", Toast.LENGTH_SHORT).show();
            return;
        }
        // Progress is shown only after both checks pass. The layout manager and item animator are
        // recreated on every call.
        progressLayout.setVisibility(View.VISIBLE);
        LinearLayoutManager listLayoutManager = new LinearLayoutManager(this);
        listLayoutManager.setOrientation(1);
        recyclerView.setLayoutManager(listLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new AnimatedItemAnimator());
        api api = ApiClient.getClient().create(api.class);
        // The arguments are the saved USERNAME value, the TOKEN value, the slug string resource
        // and a fixed tag string.
        Basic_SendData sendData = new Basic_SendData(password, username, getString(R.string.slug), "ZENVETECStarline");
        // The request runs asynchronously. PaymentCallback receives this activity, the progress
        // layout, the list and the code 22.
        api.Dashboard(sendData).enqueue(new PaymentCallback(this, progressLayout, recyclerView, 22));
    }
    
    /**
     * As a static constant, ZERO is set when the class loads, so placing it after the methods does
     * not affect its use in onCreate.
     */
    public static final int ZERO = 0;
}
