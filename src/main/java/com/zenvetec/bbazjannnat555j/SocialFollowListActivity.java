/*
 * Shows the followers or following list for a user identified by intent extras. onCreate
 * normalises the extras, sets up the list and adapter, and animates the header and body into view.
 * If the user id is not positive, it shows an error and sends no request. Otherwise it shows the
 * progress bar and requests the social list, with ResponseCallback handling the reply. onDestroy
 * cancels any requests still queued.
 */
package com.zenvetec.bbazjannnat555j;

import network.NetworkRequest;
import network.RequestManager;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.PrefsStore;
import com.google.android.material.datepicker.ClickDispatcher;

import h.BaseScreen;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import anim.ViewAnimator;

import requests.RequestFactory;

import app.handlers.MixedListAdapter;
import app.handlers.RequestUtils;
import app.handlers.StringResourceTable;

import app.callback.ResponseCallback;

import util.AmountParser;

public class SocialFollowListActivity extends BaseScreen {


    /**
     * These defaults are overwritten from the intent in onCreate, and then normalised.
     */
    public long userId = 0;
    public String listType = "followers";
    public String profileName = "Player";

    public TextView titleView;
    public TextView emptyView;
    public TextView profileNameView;
    public ProgressBar progressBar;

    public RecyclerView listView;
    public MixedListAdapter adapter;
    public final ArrayList items = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AmountParser.applyStatusBar(getWindow(), true);
        setContentView(R.layout.activity_social_follow_list);
        PrefsStore.applyInsets(this, findViewById(R.id.socialRoot));
        getWindow().setStatusBarColor(Color.parseColor("#031B63"));
        getWindow().setNavigationBarColor(Color.parseColor("#EAF7FF"));

        userId = getIntent().getLongExtra("user_id", 0);
        listType = getIntent().getStringExtra("list_type");
        profileName = getIntent().getStringExtra("profile_name");
        // Anything other than exactly "following", including a missing extra, becomes "followers".
        // A null or empty name becomes "Player".
        if (!"following".equals(listType)) listType = "followers";
        if (TextUtils.isEmpty(profileName)) profileName = "Player";

        requestManager = RequestFactory.create(getApplicationContext());
        titleView = findViewById(R.id.titleText);
        profileNameView = findViewById(R.id.socialListName);
        emptyView = findViewById(R.id.emptyText);
        progressBar = findViewById(R.id.progressBar);
        listView = findViewById(R.id.socialUserList);

        titleView.setText(StringResourceTable.lookup("following").equals(listType) ? "Following" : "Followers");
        profileNameView.setText(profileName);

        listView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MixedListAdapter(this, 2);
        listView.setAdapter(adapter);

        findViewById(R.id.backBtn).setOnClickListener(new ClickDispatcher(9, this));

        View header = findViewById(R.id.socialListHeader);
        View list = findViewById(R.id.socialListBody);
        header.setAlpha(0f);
        // The header starts 16dp above its place and the list 18dp below, e.g. -48 and 54 px at
        // density 3. The header settles in 300 ms; the list starts 90 ms later and takes 350 ms.
        header.setTranslationY(-Math.round(16 * getResources().getDisplayMetrics().density));
        list.setAlpha(0f);
        list.setTranslationY(Math.round(18 * getResources().getDisplayMetrics().density));
        header.animate().alpha(1f).translationY(0f).setDuration(300).setInterpolator(new DecelerateInterpolator()).start();
        ViewAnimator.applyAnimation(list.animate().alpha(1f).translationY(0f).setStartDelay(90).setDuration(350));
        // The entrance animation still plays on this path; only the request is skipped.
        if (userId <= 0) {
            showError("Unable to open this list");
            return;
        }

        progressBar.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        String typeForUrl = listType;
        try {
            // listType is only "followers" or "following" here, so encoding leaves it unchanged;
            // if encoding fails, the raw value is used.
            typeForUrl = URLEncoder.encode(listType, "UTF-8");
        } catch (Exception ignored) {
        }
        // For user 42 following, this gives "v17/user/social-list.php?user_id=42&type=following".
        String url = "v17/user/social-list.php?user_id=" + userId + "&type=" + typeForUrl;
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + RequestUtils.getAuthToken(this));
        headers.put("Accept", "application/json");
        RequestUtils.request(this, 0, url, null, headers, "social_follow_list", false, new ResponseCallback(20, this));
    }

    /**
     * Declared after onCreate but assigned there, before the request is sent.
     */
    public RequestManager requestManager;

    @Override
    public final void onDestroy() {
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

    /**
     * Hides the spinner and shows the message in the empty-state view.
     */
    public final void showError(String message) {
        progressBar.setVisibility(View.GONE);
        emptyView.setText(message);
        emptyView.setVisibility(View.VISIBLE);
    }
}
