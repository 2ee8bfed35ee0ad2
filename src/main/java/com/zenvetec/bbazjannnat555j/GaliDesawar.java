/*
 * Shows the Gali Desawar dashboard. onCreate sets up a two-column grid list, swipe-to-refresh,
 * navigation listeners and three rate labels filled from stored preferences, then loads the
 * dashboard. loadDashboard reads the stored token and user name, sends them to the Dashboard
 * endpoint, and hands the asynchronous reply to a ResponseCallback that holds this activity. The
 * isLoading flag blocks overlapping requests. A REFRESH_WALLET intent extra, checked in both
 * onNewIntent and onResume, triggers one reload and is then removed.
 */
package com.zenvetec.bbazjannnat555j;

import views.WindowInsetsHelper;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import c.EdgeToEdgeHelper;

import com.google.android.gms.internal.measurement.PrefsStore;
import com.zenvetec.bbazjannnat555j.api.api;
import com.zenvetec.bbazjannnat555j.model.Basic_SendData;

import h.BaseScreen;

import toast.ToastHelper;

import app.callback.ResponseCallback;

import u0.AnimatedItemAnimator;

import app.handlers.NavClickListener;
import app.handlers.InsetsHandler;

import network.ApiClient;

public class GaliDesawar extends BaseScreen {

    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public RelativeLayout loadingLayout;

    /**
     * Set to true by loadDashboard just before the request. Nothing in this class sets it back to
     * false.
     */
    public boolean isLoading = false;

    public static final int INITIAL_FLAG = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdgeHelper.enable(this);
        setContentView(R.layout.activity_galidesawar);

        View topLayout = findViewById(R.id.topLayout);
        if (topLayout != null) {
            WindowInsetsHelper.setListener(topLayout, new InsetsHandler(2));
        }

        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        loadingLayout = findViewById(R.id.simpleLoadingLayout);

        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setHasFixedSize(true);

        AnimatedItemAnimator recyclerAnimator = new AnimatedItemAnimator();

        recyclerView.setItemAnimator(recyclerAnimator);

        // Pull-to-refresh reuses loadDashboard, so a swipe goes through the same duplicate-request
        // and login checks.
        refreshLayout.setOnRefreshListener(this::loadDashboard);

        ImageView backImg = findViewById(R.id.backImg);
        if (backImg != null) {
            backImg.setOnClickListener(new NavClickListener(this, 0));
        }

        // Each label shows two stored values joined by a dash, e.g. "10" and "95" give "10-95".
        setPairText("digit3", "digit33", R.id.winDate1);
        setPairText("digit4", "digit44", R.id.winDate2);
        setPairText("digit5", "digit55", R.id.winDate3);

        TextView rateChart = findViewById(R.id.txt4);
        if (rateChart != null) {
            rateChart.setOnClickListener(new NavClickListener(this, 1));
        }

        TextView starlineLink = findViewById(R.id.txt2);
        if (starlineLink != null) {
            starlineLink.setOnClickListener(new NavClickListener(this, 2));
        }

        loadDashboard();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes this new intent the one that onResume reads afterwards.
        setIntent(intent);

        if (intent.getBooleanExtra("REFRESH_WALLET", false)) {
            loadDashboard();
            // Removing the extra after loading means the onResume that follows onNewIntent finds
            // no flag and does not load a second time.
            intent.removeExtra("REFRESH_WALLET");
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        Intent intent = getIntent();
        if (intent != null && intent.getBooleanExtra("REFRESH_WALLET", false)) {
            loadDashboard();
            intent.removeExtra("REFRESH_WALLET");
        }
    }

    public final void loadDashboard() {
        // Prevent duplicate API calls
        if (isLoading) {
            // The swipe spinner is stopped even though nothing loads, or it would keep spinning.
            if (refreshLayout != null) {
                refreshLayout.setRefreshing(false);
            }
            return;
        }

        String token = PrefsStore.getString(this, "TOKEN");
        String number = PrefsStore.getString(this, "USERNAME");

        // Values that are null, empty or only whitespace all count as logged out, and no request
        // is sent.
        if (token == null || token.trim().isEmpty()
                || number == null || number.trim().isEmpty()) {

            if (refreshLayout != null) {
                refreshLayout.setRefreshing(false);
            }

            ToastHelper.make(this, "Please login again", Toast.LENGTH_SHORT)
                    .show();

            return;
        }

        isLoading = true;

        // Show your loading layout
        if (loadingLayout != null && !refreshLayout.isRefreshing()) {
            loadingLayout.setVisibility(View.VISIBLE);
        }

        api apiService = ApiClient.getClient()
                .create(api.class);

        Basic_SendData requestData = new Basic_SendData(
                number,
                token,
                getString(R.string.api_version),
                "Galidisswar"
        );

        // The call is asynchronous. The response goes to a ResponseCallback built with this
        // activity.
        apiService.Dashboard(requestData)
                .enqueue(new ResponseCallback(8, this));
    }

    /**
     * Missing preferences print as empty text, so two missing values show just "-".
     */
    public final void setPairText(String key1, String key2, int viewId) {
        TextView textView = findViewById(viewId);
        if (textView == null) return;

        String part1 = PrefsStore.getString(this, key1);
        String part2 = PrefsStore.getString(this, key2);

        textView.setText(
                (part1 == null ? "" : part1)
                        + "-"
                        + (part2 == null ? "" : part2)
        );
    }
}
