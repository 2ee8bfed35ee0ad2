/*
 * Shows a points leaderboard for a chosen period, with the top three players on a podium and the
 * rest in a list. onCreate binds the views and creates a request queue; if a username and token
 * are stored it fetches the user, passing the result to an ActionDispatcher, and otherwise asks
 * the user to log in again. loadLeaderboard sends an authorized request for the current period,
 * and its response goes to a ResponseCallback. setPeriod changes the period, restyles the four
 * tabs and reloads, while onDestroy cancels queued requests and stops the executor.
 */
package com.zenvetec.bbazjannnat555j;

import network.NetworkRequest;
import network.RequestManager;

import app.images.ImageRequest;

import app.billing.ActionDispatcher;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.click.ClickRouter;

import com.google.android.gms.internal.measurement.PrefsStore;

import de.hdodenhof.circleimageview.CircleImageView;

import h.BaseScreen;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import util.RequestQueueFactory;
import toast.ToastHelper;

import app.callback.ResponseCallback;

import app.handlers.AvatarImageCallback;
import app.handlers.LeaderboardClickListener;
import app.handlers.ListItemData;
import app.handlers.MixedListAdapter;
import app.handlers.NetworkTaskRunner;
import helpers.RequestUtils;
import app.handlers.StringResourceTable;

import formatting.AmountParser;

public class LeaderboardActivity extends BaseScreen {

    public static final int DEFAULT_INT = 0;
    public final ArrayList<ListItemData> entries = new ArrayList<>();
    public RequestManager requestQueue;

    public RecyclerView leaderboardList;
    public ProgressBar loadingBar;
    public TextView emptyText;
    public TextView rankText;
    public TextView dayButton;
    public TextView weekButton;
    public TextView monthButton;
    public TextView allButton;

    public CircleImageView firstAvatar;
    public CircleImageView secondAvatar;
    public CircleImageView thirdAvatar;
    public TextView firstNameText;
    public TextView secondNameText;
    public TextView thirdNameText;
    public TextView firstPointsText;
    public TextView secondPointsText;
    public TextView thirdPointsText;

    public View myRankView;
    public MixedListAdapter leaderboardAdapter;
    /**
     * Starts as "day", matching the first tab, and is sent as the period query parameter.
     */
    public String period = "day";
    public long selectedUserId = 0;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Keeps only the digits, strips leading zeros while keeping a single zero, and groups from the
     * right with commas. "01234567 pts" becomes "1234567", its length of 7 gives a first group of
     * 1, and the result is "1,234,567". A decimal point is dropped, so "12.50" becomes "1,250".
     * Null or digit-free input gives "0".
     */
    public static String formatPoints(String value) {
        if (value == null) return "0";
        String digits = value.replaceAll("[^0-9]", "");
        if (digits.isEmpty()) return "0";
        digits = digits.replaceFirst("^0+(?!$)", "");

        StringBuilder builder = new StringBuilder();
        // The size of the leftmost group; a length that is a multiple of three uses a full group,
        // so "123456" becomes "123,456".
        int firstGroup = digits.length() % 3;
        if (firstGroup == 0) firstGroup = 3;

        builder.append(digits, 0, firstGroup);
        for (int index = firstGroup; index < digits.length(); index += 3) {
            builder.append(',').append(digits, index, index + 3);
        }

        return builder.toString();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AmountParser.setWindowFlag(getWindow(), true);
        setContentView(2131492918);

        PrefsStore.applyInsets(this, findViewById(2131297417));
        getWindow().setStatusBarColor(Color.parseColor("#070416"));
        getWindow().setNavigationBarColor(Color.BLACK);

        // This queue carries the avatar image requests, and onDestroy cancels whatever it still
        // holds.
        requestQueue = RequestQueueFactory.newRequestQueue(getApplicationContext());

        leaderboardList = findViewById(2131297064);
        loadingBar = findViewById(R.id.progress);
        emptyText = findViewById(2131296728);
        rankText = findViewById(2131297371);
        dayButton = findViewById(2131297587);
        weekButton = findViewById(2131297593);
        monthButton = findViewById(2131297591);
        allButton = findViewById(2131297586);

        firstAvatar = findViewById(2131296420);
        secondAvatar = findViewById(2131296421);
        thirdAvatar = findViewById(2131296422);
        firstNameText = findViewById(2131297187);
        secondNameText = findViewById(2131297188);
        thirdNameText = findViewById(2131297189);
        firstPointsText = findViewById(2131297432);
        secondPointsText = findViewById(2131297433);
        thirdPointsText = findViewById(2131297434);
        myRankView = findViewById(2131297184);

        leaderboardList.setLayoutManager(new LinearLayoutManager(this));
        leaderboardList.setNestedScrollingEnabled(true);
        leaderboardAdapter = new MixedListAdapter(LeaderboardActivity.this, 1);
        leaderboardList.setAdapter(leaderboardAdapter);

        // Codes: 0 for the back image, 1 to 4 for the day, week, month and all tabs, and 5 for the
        // own-rank view.
        findViewById(2131296440).setOnClickListener(new LeaderboardClickListener(this, 0));
        dayButton.setOnClickListener(new LeaderboardClickListener(this, 1));
        weekButton.setOnClickListener(new LeaderboardClickListener(this, 2));
        monthButton.setOnClickListener(new LeaderboardClickListener(this, 3));
        allButton.setOnClickListener(new LeaderboardClickListener(this, 4));
        if (myRankView != null) {
            myRankView.setOnClickListener(new LeaderboardClickListener(this, 5));
        }

        String username = PrefsStore.getString(this, "USERNAME");
        String token = PrefsStore.getString(this, "TOKEN");
        // The leaderboard is not requested directly here; the user fetch goes first. Without both
        // credentials, no request is made at all.
        if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(token)) {
            loadingBar.setVisibility(View.VISIBLE);
            NetworkTaskRunner.fetchUser(this, username, token, username, new ActionDispatcher(16, this));
        } else {
            ToastHelper.makeText(this, "Please login again", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onDestroy() {
        if (requestQueue != null) {
            // Cancel every request the queue still holds.
            HashSet currentRequests = requestQueue.b;
            // Iterates while holding the set's lock, so code that uses the same lock cannot change
            // the set mid-loop.
            synchronized (currentRequests) {
                for (NetworkRequest request : (HashSet<NetworkRequest>) requestQueue.b) {
                    request.cancel();
                }
            }
        }
        // shutdownNow interrupts a running task and drops queued ones.
        executor.shutdownNow();
        super.onDestroy();
    }

    /**
     * Fills one podium slot. A null item shows placeholder text and the default avatar and clears
     * the avatar and name click handlers. Otherwise subtitle is the name, title the points and
     * detail the avatar URL, and all three views share one ClickRouter for that item.
     */
    public final void bindTopPlayer(ListItemData item, CircleImageView avatar, TextView nameText, TextView pointsText) {
        if (item == null) {
            nameText.setText(StringResourceTable.translateWithAppContext("—"));
            pointsText.setText(StringResourceTable.translateWithAppContext("0 PTS"));
            avatar.setImageResource(2131231423);
            avatar.setOnClickListener(null);
            nameText.setOnClickListener(null);
            return;
        }
        nameText.setText(item.subtitle);
        // For example, a title of "2500" shows "2,500 PTS".
        pointsText.setText(formatPoints(item.title) + " PTS");
        loadAvatar(avatar, item.detail);
        ClickRouter openProfile = new ClickRouter(6, this, item);
        avatar.setOnClickListener(openProfile);
        nameText.setOnClickListener(openProfile);
        pointsText.setOnClickListener(openProfile);
    }

    /**
     * Shows the loading bar and hides the empty text before each request; the response is handled
     * in the callback.
     */
    public final void loadLeaderboard() {
        loadingBar.setVisibility(View.VISIBLE);
        emptyText.setVisibility(View.GONE);

        // For example, period "week" requests v17/user/leaderboard.php?period=week.
        String url = "v17/user/leaderboard.php?period=" + period;
        HashMap<String, String> headers = new HashMap<>();
        // The token is read when the request is sent, so each reload uses the current stored
        // value.
        headers.put("Authorization", "Bearer " + RequestUtils.getAuthToken(this));
        headers.put("Accept", "application/json");

        RequestUtils.sendRequest(this, 0, url, null, headers, "leaderboard",
                false, new ResponseCallback(10, this));
    }

    /**
     * An empty URL shows the default image at once. Otherwise an image request of up to 512 by 512
     * is queued with two AvatarImageCallback handlers for this avatar.
     */
    public final void loadAvatar(CircleImageView avatar, String url) {
        if (TextUtils.isEmpty(url)) {
            avatar.setImageResource(2131231423);
            return;
        }
        ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
        Bitmap.Config config = Bitmap.Config.RGB_565;
        ImageRequest imageRequest = new ImageRequest(url,
                new AvatarImageCallback(avatar, 0), 512, 512, new AvatarImageCallback(avatar, 2));
        requestQueue.a(imageRequest);
    }

    public final void openProfile(long userId) {
        // Ids of zero or less are ignored, so a player without an id opens nothing.
        if (userId <= 0) return;
        startActivity(new Intent(this, SocialProfileActivity.class).putExtra("user_id", userId));
    }

    /**
     * Tapping the active period does nothing. Otherwise the matching tab gets the highlighted
     * background and white text, the others get a transparent background and muted text, and the
     * list reloads. For example, "month" highlights monthButton at index 2.
     */
    public final void setPeriod(String nextPeriod) {
        if (nextPeriod.equals(period)) return;
        period = nextPeriod;

        // The two arrays are parallel: tabs[i] belongs to periods[i].
        TextView[] tabs = {dayButton, weekButton, monthButton, allButton};
        String[] periods = {"day", "week", "month", "all"};
        for (int index = 0; index < tabs.length; index++) {
            boolean active = period.equals(periods[index]);
            tabs[index].setBackgroundResource(active ? 2131231046 : android.R.color.transparent);
            tabs[index].setTextColor(Color.parseColor(active ? "#FFFFFF" : "#C9C5DB"));
        }
        loadLeaderboard();
    }
}
