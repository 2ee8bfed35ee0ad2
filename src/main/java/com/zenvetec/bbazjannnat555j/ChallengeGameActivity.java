package com.zenvetec.bbazjannnat555j;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.HashSet;
import java.util.Locale;
import java.util.function.Consumer;

import org.json.JSONObject;

import com.google.android.gms.internal.measurement.PrefsStore;

import D0.m_2;
import network.RequestManager;
import app.images.ImageRequest;
import app.handlers.ChallengeAcceptConsumer;
import app.handlers.ChallengeAnimationTask;
import app.handlers.ChallengeData;
import app.handlers.ChallengeDialogClickListener;
import app.handlers.ChallengeGameClickListener;
import app.handlers.ChallengeRequest2;
import app.handlers.ChallengeResponseHandler;
import app.handlers.DialogShowAnimator;
import app.handlers.DismissClickListener2;
import app.handlers.ImageLoadCallback;
import app.handlers.MultiActionClickListener;
import app.handlers.ResponseConsumer;
import app.handlers.StringResourceTable;
import app.handlers.XmlFilenameFilter;
import app.runnables.JsonErrorListener;
import core.UpdateServers;
import core.WindowStyler;
import h.AppDialog;
import h.BaseScreen;
import tasks.RefreshRunnable;
import toast.ToastHelper;
import util.RequestQueueFactory;

/**
 * One coin challenge (extra challenge_id), kept fresh from user/challenges.php every 3 s while
 * shown: both players lock in heads or tails, the coin flips when the server has decided, the
 * result shows, and a finished challenge can be played again as a rechallenge.
 */
public class ChallengeGameActivity extends BaseScreen {

    public static final int INITIAL_STATE = 0;
    public static final int selectedMode = 0;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final RefreshRunnable refreshTask = new RefreshRunnable(25, this);
    public RequestManager requestQueue;

    public TextView statusText, countdownText, walletText, sideText, pointsText;
    public TextView playerOneText, playerTwoText, coinText;
    public ImageView playerOneAvatar, playerTwoAvatar;
    public View choicesView;
    public Button headsButton, tailsButton, confirmButton, rechallengeButton;
    /** The coin that flips. */
    public View flipView;
    /** The wallet chip: collected coins fly to it and it pops when they land. */
    public View cardView, playButton, coinTarget;

    public long challengeId;
    public long boundChallengeId;
    public long promptedRechallengeId;
    public long rechallengeId;
    public boolean resultShown;
    public ChallengeData challenge;
    public String resultSide = "";
    public String prizePoints = "0";
    public String selectedSide = "";
    public String walletBalance = "0";
    public String challengePoints = "0";
    public String challengeStatus = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowStyler.apply(getWindow(), true);
        setContentView(R.layout.activity_challenge_game);
        PrefsStore.applyInsets(this, findViewById(R.id.screenRoot));
        getWindow().setStatusBarColor(Color.parseColor("#07152C"));
        challengeId = getIntent().getLongExtra("challenge_id", 0L);
        requestQueue = RequestQueueFactory.newQueue(getApplicationContext());

        statusText = findViewById(R.id.gameStatus);
        countdownText = findViewById(R.id.gameCountdown);
        walletText = findViewById(R.id.gameWallet);
        sideText = findViewById(R.id.gameSide);
        pointsText = findViewById(R.id.gamePoints);
        playerOneText = findViewById(R.id.gamePlayerOne);
        playerTwoText = findViewById(R.id.gamePlayerTwo);
        playerOneAvatar = findViewById(R.id.gameAvatarOne);
        playerTwoAvatar = findViewById(R.id.gameAvatarTwo);
        choicesView = findViewById(R.id.gameChoices);
        headsButton = findViewById(R.id.gameHeads);
        tailsButton = findViewById(R.id.gameTails);
        confirmButton = findViewById(R.id.gameConfirm);
        rechallengeButton = findViewById(R.id.gameRechallenge);
        coinText = findViewById(R.id.gameCoin);
        flipView = coinText;
        cardView = playButton = coinTarget = findViewById(R.id.gameWalletCard);

        findViewById(R.id.gameBack).setOnClickListener(new ChallengeGameClickListener(this, 0));
        headsButton.setOnClickListener(new ChallengeGameClickListener(this, 1));
        tailsButton.setOnClickListener(new ChallengeGameClickListener(this, 2));
        confirmButton.setOnClickListener(new ChallengeGameClickListener(this, 3));
        rechallengeButton.setOnClickListener(new ChallengeGameClickListener(this, 4));

        updateWallet(PrefsStore.getString(this, "wallet"));
        statusText.setText(StringResourceTable.translateWithAppContext("Loading challenges\u2026"));
    }

    @Override
    public void onResume() {
        super.onResume();
        scheduleRefresh(0L);
    }

    @Override
    public void onPause() {
        handler.removeCallbacks(refreshTask);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        synchronized (requestQueue.b) {
            for (m_2 request : (HashSet<m_2>) requestQueue.b) {
                request.b();
            }
        }
        super.onDestroy();
    }

    /** The saved social server, or the first one when the saved index is out of range. */
    public final String serverUrl() {
        int saved = getSharedPreferences("demo_v17_social", MODE_PRIVATE).getInt("auth_server_index", 0);
        return UpdateServers.getServerUrl(saved >= 0 && saved < UpdateServers.urls.length ? saved : 0);
    }

    public final void refresh() {
        ChallengeResponseHandler listener = new ChallengeResponseHandler(this);
        requestQueue.a(new ChallengeRequest2(this, serverUrl() + "user/challenges.php?action=detail&challenge_id=" + challengeId, listener, listener));
    }

    /** Posts an action of user/challenges.php for this challenge; every reply reaches consumer. */
    public final void post(String action, long id, String side, Consumer consumer) {
        JSONObject body = new JSONObject();
        try {
            body.put("action", action);
            body.put("challenge_id", id);
            if (side != null) body.put("side", side);
        } catch (Exception ignored) {
        }
        JsonErrorListener listener = new JsonErrorListener(8, this, consumer);
        requestQueue.a(new ChallengeRequest2(this, serverUrl() + "user/challenges.php", body, listener, listener));
    }

    public final void scheduleRefresh(long delayMillis) {
        handler.removeCallbacks(refreshTask);
        handler.postDelayed(refreshTask, delayMillis);
    }

    /**
     * Shows the balance (blank reads "0") and copies it into every preferences file that keeps a
     * "wallet", as the challenge list does.
     */
    public final void updateWallet(String balance) {
        String wallet = TextUtils.isEmpty(balance) ? "0" : balance.trim();
        walletBalance = wallet;
        walletText.setText("\u25cf " + formatPoints(wallet));
        File[] files = new File(getApplicationInfo().dataDir, "shared_prefs").listFiles(new XmlFilenameFilter(1));
        if (files == null) return;
        for (File file : files) {
            SharedPreferences prefs = getSharedPreferences(file.getName().substring(0, file.getName().length() - 4), MODE_PRIVATE);
            if (prefs.contains("wallet")) prefs.edit().putString("wallet", wallet).apply();
        }
    }

    /**
     * Shows the challenge the server sent: the players, the stake, and what the viewer can do in
     * its status. my_side and opponent_side are the sides locked in so far; a completed challenge
     * flips the coin once, to its result_side, and then offers the rechallenge.
     */
    public final void bindChallenge(JSONObject json) {
        challenge = new ChallengeData(json);
        challengePoints = challenge.challengePoints;
        challengeStatus = challenge.status;
        resultSide = json.optString("result_side", "");
        prizePoints = json.optString("prize_points", challengePoints);
        String mySide = json.optString("my_side", "");
        String otherSide = json.optString("opponent_side", "");

        playerOneText.setText(challenge.creatorName);
        playerTwoText.setText(challenge.opponentUserId > 0 ? challenge.opponentName : StringResourceTable.translateWithAppContext("Waiting\u2026"));
        pointsText.setText(formatPoints(challengePoints) + StringResourceTable.translateWithAppContext(" COINS"));
        if (boundChallengeId != challenge.id) {
            boundChallengeId = challenge.id;
            loadAvatar(playerOneAvatar, challenge.creatorAvatar);
            loadAvatar(playerTwoAvatar, challenge.opponentAvatar);
        }

        boolean choosing = false;
        confirmButton.setVisibility(View.GONE);
        rechallengeButton.setVisibility("completed".equals(challengeStatus) ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(mySide)) {
            sideText.setText(StringResourceTable.translateWithAppContext("Your side: ") + mySide.toUpperCase(Locale.US));
        }
        if ("completed".equals(challengeStatus)) {
            if (!resultShown) {
                resultShown = true;
                startFlip();
            }
        } else if ("cancelled".equals(challengeStatus)) {
            statusText.setText(StringResourceTable.translateWithAppContext("Challenge cancelled"));
        } else if ("open".equals(challengeStatus)) {
            statusText.setText(StringResourceTable.translateWithAppContext("Waiting for opponent\u2026"));
        } else if (!TextUtils.isEmpty(mySide)) {
            statusText.setText(StringResourceTable.translateWithAppContext(TextUtils.isEmpty(otherSide) ? "Waiting for selection" : "Both players locked in"));
        } else if (!TextUtils.isEmpty(otherSide)) {
            // The other player chose first, so this side is the one left over.
            statusText.setText(StringResourceTable.translateWithAppContext("Your side is assigned. Confirm it."));
            chooseSide("heads".equals(otherSide) ? "tails" : "heads");
        } else {
            choosing = true;
            statusText.setText(StringResourceTable.translateWithAppContext("Choose Heads or Tails"));
            if (TextUtils.isEmpty(selectedSide)) {
                sideText.setText(StringResourceTable.translateWithAppContext("Your side: choose"));
            } else {
                chooseSide(selectedSide);
            }
        }
        choicesView.setVisibility(choosing ? View.VISIBLE : View.GONE);
        scheduleRefresh(3000L);
    }

    public final void loadAvatar(ImageView view, String url) {
        if (TextUtils.isEmpty(url)) {
            view.setImageResource(R.drawable.m);
            return;
        }
        ImageLoadCallback callback = new ImageLoadCallback(view);
        requestQueue.a(new ImageRequest(url, callback, 300, 300, callback));
    }

    public final void chooseSide(String side) {
        selectedSide = side;
        String upper = side.toUpperCase(Locale.US);
        sideText.setText(StringResourceTable.translateWithAppContext("Your side: ") + upper);
        confirmButton.setText(StringResourceTable.translateWithAppContext("CONFIRM " + upper));
        confirmButton.setEnabled(true);
        confirmButton.setVisibility(View.VISIBLE);
    }

    public final void confirmSide() {
        if (TextUtils.isEmpty(selectedSide)) return;
        confirmButton.setEnabled(false);
        post("select", challengeId, selectedSide, new ResponseConsumer(this, 1));
    }

    /** Counts down 3, 2, 1, then flips the coin; the result shows when it lands. */
    public final void startFlip() {
        flipView.setRotationY(0f);
        countdownText.setVisibility(View.VISIBLE);
        countdownText.setText(StringResourceTable.translateWithAppContext("3"));
        statusText.setText(StringResourceTable.translateWithAppContext("Both players locked in"));
        for (int step = 0; step < 3; step++) {
            handler.postDelayed(new ChallengeAnimationTask(this, step), (step + 1) * 1000L);
        }
    }

    /**
     * The coin shows the side that came up, and a dialog tells the viewer the outcome: a winner
     * collects the winnings, a loser may rechallenge.
     */
    public final void showResult() {
        countdownText.setVisibility(View.GONE);
        String side = resultSide.toUpperCase(Locale.US);
        coinText.setText(side.isEmpty() ? "" : side.substring(0, 1));
        if (!side.isEmpty()) {
            statusText.setText(side.charAt(0) + resultSide.substring(1) + StringResourceTable.translateWithAppContext(" came up"));
        }
        boolean won = challenge.isWinner();
        View view = getLayoutInflater().inflate(R.layout.dialog_challenge_result, null, false);
        TextView title = view.findViewById(R.id.resultTitle);
        TextView coins = view.findViewById(R.id.resultCoins);
        TextView message = view.findViewById(R.id.resultMessage);
        Button action = view.findViewById(R.id.resultAction);
        Button back = view.findViewById(R.id.resultBack);

        K1.AlertDialogBuilder builder = new K1.AlertDialogBuilder(this);
        builder.params.view = view;
        builder.params.cancelable = false;
        AppDialog dialog = builder.create();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        if (won) {
            title.setText(StringResourceTable.translateWithAppContext("YOU WON THE CHALLENGE"));
            coins.setText("+" + formatPoints(prizePoints) + StringResourceTable.translateWithAppContext(" COINS"));
            message.setText(StringResourceTable.translateWithAppContext("Tap collect and watch your winning coins move into the wallet."));
            action.setText(StringResourceTable.translateWithAppContext("COLLECT WINNINGS"));
            action.setOnClickListener(new MultiActionClickListener(this, action, coins, dialog));
        } else {
            title.setText(StringResourceTable.translateWithAppContext("YOU LOST"));
            coins.setText("-" + formatPoints(challengePoints) + StringResourceTable.translateWithAppContext(" COINS"));
            message.setText(StringResourceTable.translateWithAppContext("Better luck on the rechallenge"));
            action.setText(StringResourceTable.translateWithAppContext("RECHALLENGE"));
            action.setOnClickListener(new ChallengeDialogClickListener(this, dialog, 1));
        }
        back.setOnClickListener(new ChallengeDialogClickListener(this, dialog, 0));
        dialog.setOnShowListener(new DialogShowAnimator(this, dialog, view, 0));
        dialog.show();
    }

    /** Puts the coin back and asks the same opponent for another challenge of the same stake. */
    public final void restartGame() {
        flipView.setRotationY(0f);
        flipView.setTranslationY(0f);
        countdownText.setVisibility(View.GONE);
        rechallengeButton.setEnabled(false);
        post("rechallenge", challengeId, null, new ResponseConsumer(this, 0));
    }

    /**
     * Answers the opponent's rechallenge: the prompt's decline button passes true, its accept
     * button false. An accepted rechallenge opens once the server has taken the stake.
     */
    public final void answerChallenge(long id, boolean decline, AppDialog dialog) {
        rechallengeId = id;
        post(decline ? "decline_rechallenge" : "accept_rechallenge", id, null, new ChallengeAcceptConsumer(this, dialog, !decline, id));
    }

    /** Switches this screen to another challenge, such as an accepted rechallenge. */
    public final void openChallenge(long id) {
        challengeId = id;
        rechallengeId = 0L;
        resultShown = false;
        selectedSide = "";
        flipView.setRotationY(0f);
        coinText.setText("H");
        countdownText.setVisibility(View.GONE);
        scheduleRefresh(0L);
    }

    /** Lack of coins gets its own dialog; any other error shows as a short message. */
    public final void showError(String error) {
        if (!"insufficient_challenge_coins".equals(error)) {
            ToastHelper.makeText(this, "network_error".equals(error) ? "Connection problem" : error, Toast.LENGTH_SHORT).show();
            return;
        }
        View view = getLayoutInflater().inflate(R.layout.dialog_challenge_insufficient_coins, null, false);
        ((TextView) view.findViewById(R.id.insufficientMessage)).setText(StringResourceTable.translateWithAppContext("You need more Challenge Coins to continue this rechallenge."));
        ((TextView) view.findViewById(R.id.walletValue)).setText(StringResourceTable.translateWithAppContext("WALLET\n") + formatPoints(walletBalance));
        ((TextView) view.findViewById(R.id.requiredValue)).setText(StringResourceTable.translateWithAppContext("REQUIRED\n") + formatPoints(challengePoints));
        K1.AlertDialogBuilder builder = new K1.AlertDialogBuilder(this);
        builder.params.view = view;
        AppDialog dialog = builder.create();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        view.findViewById(R.id.insufficientCloseButton).setOnClickListener(new DismissClickListener2(dialog, 4));
        dialog.setOnShowListener(new DialogShowAnimator(this, dialog, view, 2));
        dialog.show();
    }

    public final int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public final int dpToPx(int value) {
        return dp(value);
    }

    /**
     * Digits only, grouped in thousands: "1500" gives "1,500".
     */
    public static String formatPoints(String value) {
        return ChallengeActivity.formatCoins(value);
    }
}
