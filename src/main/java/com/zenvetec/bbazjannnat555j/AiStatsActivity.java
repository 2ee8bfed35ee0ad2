/*
 * Shows a list of statistics fetched from the server. onCreate binds the views, sets up the
 * RecyclerView and api service, calls loadStats and posts refreshTask on a main-thread Handler;
 * onResume calls loadStats again each time the screen returns to the foreground. Each request goes
 * out as "ai_stats" and its reply is handled by ResponseCallback with code 6 and this activity.
 * onDestroy removes refreshTask from the handler, and showError puts a message into the list's
 * text view and a toast.
 */
package com.zenvetec.bbazjannnat555j;

import tasks.TaskRunnable;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ResponseCallback;

import app.images.MarketStatAdapter;

import com.google.android.gms.internal.measurement.PrefsStore;
import com.zenvetec.bbazjannnat555j.api.api;
import com.zenvetec.bbazjannnat555j.model.Basic_SendData;

import h.BaseScreen;

import toast.ToastHelper;

import app.handlers.AiStatsClickListener;

import network.ApiClient;

public class AiStatsActivity extends BaseScreen {
    public static final int NONE = 0;

    public RecyclerView statsList;
    public ProgressBar loadingBar, progressView;
    public TextView titleText, todayText;
    public TextView messageText, emptyText;

    public MarketStatAdapter statsAdapter, adapter;
    public api apiService;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public String lastResult = "";
    public String todayDate;

    /**
     * Posted once in onCreate and removed in onDestroy, so no pending run stays queued on the main
     * looper after the activity is destroyed.
     */
    public final TaskRunnable refreshTask = new TaskRunnable(23, this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matkastatshowncasefile);

        statsList = findViewById(R.id.statisticsView);
        // The chained assignments make each pair of fields refer to the same view.
        progressView = loadingBar = findViewById(R.id.page1);
        todayText = titleText = findViewById(R.id.textView30);
        emptyText = messageText = findViewById(R.id.statisticsTextView);

        findViewById(R.id.statisticsImage).setOnClickListener(new AiStatsClickListener(this, NONE));
        findViewById(2131296386).setOnClickListener(new AiStatsClickListener(this, 1));

        statsList.setLayoutManager(new LinearLayoutManager(this));
        // Without an item animator, list updates redraw immediately with no change animations.
        statsList.setItemAnimator(null);
        adapter = statsAdapter = new MarketStatAdapter();
        statsList.setAdapter(statsAdapter);

        apiService = ApiClient.getClient().create(api.class);
        loadStats();
        handler.post(refreshTask);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(refreshTask);
    }

    @Override
    public final void onResume() {
        super.onResume();
        loadStats();
    }

    public final void loadStats() {
        loadingBar.setVisibility(View.VISIBLE);
        messageText.setVisibility(View.GONE);

        String userName = PrefsStore.getString(this, "USERNAME");
        String token = PrefsStore.getString(this, "TOKEN");

        // A null or empty username or token is sent as "".
        Basic_SendData request = new Basic_SendData(
                TextUtils.isEmpty(userName) ? "" : userName,
                TextUtils.isEmpty(token) ? "" : token,
                getString(R.string.application_id),
                "ai_stats"
        );

        apiService.AI_STATS(request).enqueue(new ResponseCallback(6, this));
    }

    /**
     * Static, so callers must pass the activity whose message view and context are used.
     */
    public static void showError(AiStatsActivity activity, String message) {
        activity.messageText.setText(message);
        activity.messageText.setVisibility(View.VISIBLE);
        ToastHelper.make(activity, message, Toast.LENGTH_SHORT).show();
    }
}
