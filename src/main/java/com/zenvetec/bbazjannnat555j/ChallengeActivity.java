package com.zenvetec.bbazjannnat555j;

import tasks.RefreshRunnable;

import D0.m_2;
import network.RequestManager;
import network.NetworkError;

import app.images.ImageRequest;

import app.runnables.JsonErrorListener;

import K1.AlertDialogBuilder;

import Q.PressEndAction;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.internal.measurement.PrefsStore;

import de.hdodenhof.circleimageview.CircleImageView;

import h.AppDialog;
import h.BaseScreen;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.function.Consumer;

import org.json.JSONObject;

import animation.ViewAnimator;

import util.RequestQueueFactory;
import toast.ToastHelper;

import app.handlers.ChallengeRequest;
import app.handlers.ChallengeData;
import app.handlers.MixedListAdapter;
import app.handlers.JsonResultCallback;
import app.handlers.ChallengeListener;
import app.handlers.XmlFilenameFilter;
import app.handlers.AvatarImageCallback;
import app.handlers.ChallengeResponseConsumer;
import app.handlers.ChallengeClickListener2;
import app.handlers.ActionClickListener3;
import app.handlers.DialogShowAnimator2;
import app.handlers.DismissClickListener2;
import app.handlers.UiTaskRunnable;
import app.handlers.NetworkTaskRunner;
import handlers.RequestUtils;
import app.handlers.StringResourceTable;

import core.UpdateServers;
import core.WindowStyler;

/**
 * Challenge screen with three tabs: 0 available, 1 joined, 2 history. Server calls need signedIn
 * and a stored token; otherwise autoLogin runs first and the call is not made.
 */
public class ChallengeActivity extends BaseScreen {

    public static final int INITIAL_TAB = 0;

    public RecyclerView challengeList;
    public ProgressBar progressBar;
    public TextView emptyText;
    public TextView titleText;
    public TextView sectionTitle;
    public LinearLayout joinedSection;
    public TextView summaryText1;
    public TextView summaryText2;
    public TextView summaryText3;

    public View listContainer;
    public View tabContainerOne;
    public View tabContainerTwo;
    public View header_card;

    public Button availableTabBtn;
    public Button joinedTabBtn;
    public Button historyTabBtn;
    public TextView walletTxt, walletText;
    public TextView walletTextView, coinView, walletHeader;

    public SwipeRefreshLayout swipeRefresh;
    public MixedListAdapter adapter;

    public RequestManager requestQueue;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final RefreshRunnable refreshRunnable = new RefreshRunnable(24, this);

    public final ArrayList items = new ArrayList<>();

    /**
     * Expected to be 0, 1 or 2. updateTabs and loadChallenges treat 2 specially, and updateTabs
     * gives any other value the history texts.
     */
    public int currentTab = INITIAL_TAB;

    public String walletBalance = "0";
    public boolean signedIn = false;
    /**
     * Guards against starting a second login while one is running. Every entry into autoLogin
     * checks it first.
     */
    public boolean loginInProgress = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WindowStyler.apply(getWindow(), true);
        setContentView(R.layout.challenge_activity);

        PrefsStore.applyInsets(this, findViewById(R.id.main_root_container));

        getWindow().setStatusBarColor(Color.parseColor("#07152C"));
        getWindow().setNavigationBarColor(Color.BLACK);

        requestQueue = RequestQueueFactory.newQueue(getApplicationContext());

        swipeRefresh = findViewById(R.id.refreshTrn);
        challengeList = findViewById(R.id.recyclerLeague);
        progressBar = findViewById(R.id.mainHolder);
        emptyText = findViewById(R.id.emptyText);
        titleText = findViewById(R.id.challengeTitle);
        sectionTitle = findViewById(R.id.sectionTitle);
        joinedSection = findViewById(R.id.joinedSection);
        summaryText1 = findViewById(R.id.summary1);
        summaryText2 = findViewById(R.id.summary2);
        summaryText3 = findViewById(R.id.summary3);

        listContainer = findViewById(R.id.listContainer);
        tabContainerOne = findViewById(R.id.tabContainerOne);
        tabContainerTwo = findViewById(R.id.tabContainerTwo);

        header_card = findViewById(R.id.header_card);
        availableTabBtn = findViewById(R.id.available_btn);
        joinedTabBtn = findViewById(R.id.joined_btn);
        historyTabBtn = findViewById(R.id.history_btn);
        walletTxt = walletText = findViewById(R.id.txtWallet);
        walletTextView = coinView = walletHeader = findViewById(R.id.walletTextView);

        if (walletTxt != null) {
            String savedWallet = PrefsStore.getString(this, "wallet");
            if (TextUtils.isEmpty(savedWallet)) savedWallet = "0";
            walletTxt.setText(StringResourceTable.localize("\u25cf ") + savedWallet);
        }

        challengeList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MixedListAdapter(this, 0);
        challengeList.setAdapter(adapter);

        findViewById(R.id.backBtn).setOnClickListener(new ChallengeClickListener2(this, 3));
        listContainer.setOnClickListener(new ChallengeClickListener2(this, 4));
        tabContainerOne.setOnClickListener(new ChallengeClickListener2(this, 5));
        tabContainerTwo.setOnClickListener(new ChallengeClickListener2(this, 6));

        if (header_card != null) {
            header_card.setAlpha(0f);
            // 22 dp converted to pixels and rounded, e.g. 66 px at density 3.
            header_card.setTranslationY(Math.round(22 * getResources().getDisplayMetrics().density));
            header_card.setScaleX(0.96f);
            header_card.setScaleY(0.96f);

            ViewAnimator.withFraction(0.85f, header_card.animate()
                    .alpha(1f)
                    .translationY(0f)
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(480));
        }

        availableTabBtn.setOnClickListener(new ChallengeClickListener2(this, 0));
        joinedTabBtn.setOnClickListener(new ChallengeClickListener2(this, 1));
        historyTabBtn.setOnClickListener(new ChallengeClickListener2(this, 2));

        // Runs before any data arrives, so the titles and empty text already match INITIAL_TAB.
        updateTabs();

        swipeRefresh.setOnRefreshListener(new ChallengeListener(this));

        // Called last because autoLogin uses progressBar, which must already be bound.
        autoLogin();
    }

    public final void animatePress(View v) {
        if (v == null) return;
        v.animate()
                .scaleX(0.94f)
                .scaleY(0.94f)
                .translationY(Math.round(2 * getResources().getDisplayMetrics().density))
                .setDuration(80)
                .withEndAction(new PressEndAction(v, 3))
                .start();
    }

    public final void updateTabs() {
        setTabSelected(availableTabBtn, currentTab == 0);
        setTabSelected(joinedTabBtn, currentTab == 1);
        setTabSelected(historyTabBtn, currentTab == 2);

        // True only for the history tab (2). That tab shows joinedSection and hides listContainer.
        boolean joinedMode = currentTab == 2;

        joinedSection.setVisibility(joinedMode ? View.VISIBLE : View.GONE);

        listContainer.setVisibility(joinedMode ? View.GONE : View.VISIBLE);
        tabContainerOne.setVisibility(View.VISIBLE);
        tabContainerTwo.setVisibility(View.VISIBLE);

        if (currentTab == 0) {
            sectionTitle.setText(StringResourceTable.localize("Available Challenges"));
            emptyText.setText(StringResourceTable.localize("No available challenges"));
        } else if (currentTab == 1) {
            sectionTitle.setText(StringResourceTable.localize("Your Joined Challenges"));
            emptyText.setText(StringResourceTable.localize("You have no joined challenges"));
        } else {
            sectionTitle.setText(StringResourceTable.localize("Your Challenge History"));
            emptyText.setText(StringResourceTable.localize("No completed challenges yet"));
        }
    }

    public static void setTabSelected(Button btn, boolean selected) {
        String active = "#07152C";
        String normal = "#E7ECF3";

        btn.setBackgroundTintList(ColorStateList.valueOf(
                Color.parseColor(selected ? active : normal)
        ));

        btn.setTextColor(Color.parseColor(
                selected ? "#FFFFFF" : "#07152C"
        ));
    }

    /**
     * Acts only when the response has "wallet_balance"; a blank value is stored and shown as "0".
     */
    public final void updateWallet(JSONObject data) {
        if (data == null || walletTxt == null) return;

        if (data.has("wallet_balance")) {
            String wallet = data.optString("wallet_balance", "0").trim();
            if (TextUtils.isEmpty(wallet)) wallet = "0";
            walletBalance = wallet;
            walletTxt.setText(StringResourceTable.localize("\u25cf ") + wallet);

            if (!TextUtils.isEmpty(wallet)) {
                try {
                    // Copies the new balance into every shared-preferences file that already has a
                    // "wallet" key; other files are not touched. Any failure here is swallowed, so
                    // the text view is updated even when storage is not.
                    File sharedPrefsDir = new File(getApplicationInfo().dataDir, "shared_prefs");
                    File[] files = sharedPrefsDir.listFiles(new XmlFilenameFilter(0));
                    if (files != null) {
                        for (File file : files) {
                            // Strips the ".xml" suffix to get the name getSharedPreferences
                            // expects, e.g. "user.xml" becomes "user". This assumes every listed
                            // name ends in ".xml".
                            String prefsName = file.getName().substring(0, file.getName().length() - ".xml".length());
                            SharedPreferences prefs = getSharedPreferences(prefsName, Context.MODE_PRIVATE);
                            if (prefs.contains("wallet")) {
                                prefs.edit().putString("wallet", wallet).apply();
                            }
                        }
                    }
                } catch (Exception ignored) {}
            }
        }
    }

    /**
     * Needs both USERNAME and TOKEN. If either is missing it only shows a toast and leaves
     * signedIn false.
     */
    public final void autoLogin() {
        if (loginInProgress) return;

        String username = PrefsStore.getString(this, "USERNAME");
        String token = PrefsStore.getString(this, "TOKEN");

        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(token)) {
            signedIn = false;
            ToastHelper.makeToast(this, "Please login again", Toast.LENGTH_SHORT).show();
            return;
        }

        // Both flags are set before the network call, so calls from onResume, requestApi or
        // postToServer during the login return early.
        loginInProgress = true;
        signedIn = false;

        progressBar.setVisibility(View.VISIBLE);

        NetworkTaskRunner.login(
                this,
                username,
                token,
                username,
                new ChallengeListener(this)
        );
    }

    /**
     * While signed out, or when the token is empty, the request is dropped rather than queued, so
     * the caller must ask again after login. url is appended to the selected server's base URL.
     */
    public final void requestApi(String url, Consumer listener) {
        if (!signedIn || TextUtils.isEmpty(RequestUtils.getToken(this))) {
            if (!loginInProgress) autoLogin();
            return;
        }

        // Saved auth server, or the first one when the index is out of range
        int savedIndex = getSharedPreferences("demo_v17_social", Context.MODE_PRIVATE).getInt("auth_server_index", 0);
        int serverCount = UpdateServers.urls.length;
        // For example, a saved index of 5 with 3 servers gives 0, and an empty server list also
        // gives 0.
        int serverIndex = serverCount <= 0 || savedIndex < 0 || savedIndex >= serverCount ? 0 : savedIndex;

        JsonResultCallback responseListener =
                new JsonResultCallback(listener, 0);

        ChallengeRequest req = new ChallengeRequest(
                this,
                UpdateServers.getServerUrl(serverIndex) + url,
                responseListener,
                new ChallengeListener(this)
        );

        requestQueue.a(req);
    }

    /**
     * Always posts to "user/challenges.php", with the action carried in body. Unlike requestApi,
     * it tells the user to retry when the session is not ready.
     */
    public final void postToServer(Consumer listener, JSONObject body) {
        if (!signedIn || TextUtils.isEmpty(RequestUtils.getToken(this))) {
            if (!loginInProgress) autoLogin();

            ToastHelper.makeToast(
                    this,
                    "Session is refreshing. Please try again.",
                    Toast.LENGTH_SHORT
            ).show();
            return;
        }

        // Saved auth server, or the first one when the index is out of range
        int savedIndex = getSharedPreferences("demo_v17_social", Context.MODE_PRIVATE).getInt("auth_server_index", 0);
        int serverCount = UpdateServers.urls.length;
        // Same range rule as requestApi: an out-of-range saved index, or an empty server list,
        // falls back to 0.
        int serverIndex = serverCount > 0 && savedIndex >= 0 && savedIndex < serverCount ? savedIndex : 0;

        JsonResultCallback responseListener =
                new JsonResultCallback(listener, 1);

        JsonErrorListener errorListener =
                new JsonErrorListener(7, this, listener);

        ChallengeRequest request = new ChallengeRequest(
                this,
                UpdateServers.getServerUrl(serverIndex) + "user/challenges.php",
                body,
                responseListener,
                errorListener
        );

        requestQueue.a(request);
    }

    /**
     * Tab 2 loads history; tabs 0 and 1 share the list action. The progress bar is shown and the
     * empty text hidden before the request, so result handling has to restore them.
     */
    public final void loadChallenges() {
        if (currentTab == 2) {
            progressBar.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
            requestApi(
                    "user/challenges.php?action=history",
                    new ChallengeResponseConsumer(this, 2)
            );
        } else {
            progressBar.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
            requestApi(
                    "user/challenges.php?action=list",
                    new ChallengeResponseConsumer(this, 1)
            );
        }
    }

    /**
     * Ids of zero or below are ignored and nothing opens.
     */
    public static void openProfile(ChallengeActivity activity, long userId) {
        if (userId <= 0) return;

        Intent intent = new Intent(activity, SocialProfileActivity.class);
        intent.putExtra("user_id", userId);
        activity.startActivity(intent);
    }

    /**
     * Ids of zero or below are ignored and nothing opens.
     */
    public final void openChallengeGame(long challengeId) {
        if (challengeId <= 0) return;

        Intent intent = new Intent(this, ChallengeGameActivity.class);
        intent.putExtra("challenge_id", challengeId);
        startActivity(intent);
    }

    public static void loadAvatar(
            ChallengeActivity activity,
            CircleImageView imageView,
            String avatarUrl
    ) {
        // An empty URL shows the default image without making any request.
        if (TextUtils.isEmpty(avatarUrl)) {
            imageView.setImageResource(R.drawable.default_image);
            return;
        }

        ImageRequest request = new ImageRequest(
                avatarUrl,
                new AvatarImageCallback(
                        imageView,
                        0
                ),
                500,
                500,
                new AvatarImageCallback(
                        imageView,
                        1
                )
        );

        activity.requestQueue.a(request);
    }

    public final void showInsufficientCoinsDialog(String requiredAmount) {
        View view = getLayoutInflater().inflate(R.layout.dialog_challenge_insufficient_coins, null, false);

        TextView message = view.findViewById(R.id.insufficientMessage);
        TextView current = view.findViewById(R.id.walletValue);
        TextView required = view.findViewById(R.id.requiredValue);
        Button close = view.findViewById(R.id.insufficientCloseButton);

        // Uses the in-memory balance first, then the stored "wallet" value, then "0".
        String walletValue = TextUtils.isEmpty(walletBalance)
                ? PrefsStore.getString(this, "wallet")
                : walletBalance;

        if (TextUtils.isEmpty(walletValue)) walletValue = "0";
        if (TextUtils.isEmpty(requiredAmount)) requiredAmount = "0";

        message.setText(StringResourceTable.localize("You need more Challenge Coins to continue."));
        current.setText(StringResourceTable.localize("WALLET\n") + formatCoins(walletValue));
        required.setText(StringResourceTable.localize("REQUIRED\n") + formatCoins(requiredAmount));

        AlertDialogBuilder builder = new AlertDialogBuilder(this);
        h.DialogParams params = builder.params;
        params.view = view;
        params.cancelable = false;

        AppDialog dialog = builder.create();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        close.setOnClickListener(new DismissClickListener2(dialog, 3));

        dialog.setOnShowListener(new DialogShowAnimator2(this, dialog, view, 3));

        dialog.show();
    }

    /**
     * Keeps digits only, drops leading zeros and groups thousands with commas. For example,
     * "0001234567" gives "1,234,567". Any non-digit, including a decimal point, is removed, and
     * null or digit-free input gives "0".
     */
    public static String formatCoins(String value) {
        if (value == null) return "0";

        String clean = value.replaceAll("[^0-9]", "");
        if (clean.isEmpty()) return "0";

        // The (?!$) lookahead keeps the last zero, so "000" becomes "0" rather than empty.
        clean = clean.replaceFirst("^0+(?!$)", "");

        StringBuilder result = new StringBuilder();
        // A length of 7 gives a first group of 1 ("1,234,567"). A length of 6 gives 3 rather than
        // 0, so the result never starts with a comma.
        int firstGroupLength = clean.length() % 3;
        if (firstGroupLength == 0) firstGroupLength = 3;

        result.append(clean, 0, firstGroupLength);

        for (int index = firstGroupLength; index < clean.length(); index += 3) {
            result.append(',').append(clean, index, index + 3);
        }

        return result.toString();
    }

    public static void showCancelDialog(ChallengeActivity activity, ChallengeData item) {
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_custom_attendance, null, false);

        TextView viewHolder = view.findViewById(R.id.dialogTitle);
        TextView message = view.findViewById(R.id.message);
        Button submit = view.findViewById(R.id.submitbutton);
        Button accept = view.findViewById(R.id.okButton);

        viewHolder.setText(StringResourceTable.localize("Cancel Challenge"));

        // A joined challenge gets the timeout explanation; every other status gets the
        // open-challenge wording.
        if ("joined".equals(item.status)) {
            message.setText(StringResourceTable.localize("The challenge is joined. If the waiting timeout has finished, you can cancel it and move it to History."));
        } else {
            message.setText(StringResourceTable.localize("Remove this open challenge and move it to History?"));
        }

        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        builder.params.view = view;

        AppDialog dialog = builder.create();

        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }

        submit.setOnClickListener(new DismissClickListener2(dialog, 1));

        accept.setOnClickListener(new ActionClickListener3(
                activity,
                item,
                accept,
                dialog,
                message,
                0
        ));

        dialog.setOnShowListener(new DialogShowAnimator2(activity, dialog, view, 1));

        dialog.show();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Pending refreshes are cleared first, so repeated resumes never stack several refresh
        // loops.
        handler.removeCallbacks(refreshRunnable);

        if (signedIn && !TextUtils.isEmpty(RequestUtils.getToken(this))) {
            loadChallenges();
            // The first repeat is scheduled 4 s after the immediate load.
            handler.postDelayed(refreshRunnable, 4000);
        } else if (!loginInProgress) {
            autoLogin();
        }
    }

    @Override
    public final void onPause() {
        // Removed before super so no refresh fires while the screen is paused.
        handler.removeCallbacks(refreshRunnable);
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        // A null token clears every pending callback and message on this handler, including the
        // refresh loop.
        handler.removeCallbacksAndMessages(null);
        if (requestQueue != null) {
            // Cancel every request still tracked by the queue
            synchronized (requestQueue.b) {
                for (m_2 request : (HashSet<m_2>) requestQueue.b) {
                    request.b();
                }
            }
        }
        super.onDestroy();
    }

    /**
     * Returns true only for the 401 case. It then clears the whole "demo_v17_social" preferences
     * file and starts a new login unless one is already running.
     */
    public final boolean handleAuthError(NetworkError error) {
        if (error != null && error.j != null && error.j.a == 401) {
            signedIn = false;
            getSharedPreferences("demo_v17_social", Context.MODE_PRIVATE).edit().clear().apply();
            if (!loginInProgress) {
                autoLogin();
            }
            return true;
        }
        return false;
    }

    /**
     * If any required view is missing, the action runs at once, so it never depends on the
     * animation. Otherwise the work is posted to run on the UI thread after pending messages.
     */
    public final void animateThenRun(View source, Runnable action) {
        View fly = findViewById(R.id.main_root_container);

        if (fly == null || walletTxt == null || walletTextView == null) {
            action.run();
            return;
        }

        fly.post(new UiTaskRunnable(this, fly, source, action, 0));
    }
}
