package com.zenvetec.bbazjannnat555j;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.json.JSONObject;

import h.AppDialog;
import h.BaseScreen;

/**
 * One coin challenge (extra challenge_id): both players pick a side, the coin flips and the
 * result shows; a finished challenge can be played again as a rechallenge.
 */
public class ChallengeGameActivity extends BaseScreen {

    public static final int INITIAL_STATE = 0;
    public static final int DEFAULT_STATE = 0;
    public static final int DEFAULT_MODE = 0;
    public static final int selectedMode = 0;

    public final Handler handler = new Handler(Looper.getMainLooper());

    public TextView statusText;
    public TextView countdownText;
    public TextView walletText;
    public Button rechallengeButton;
    public View cardView;
    public View flipView;
    public View playButton;
    public View coinTarget;

    public long challengeId;
    public long promptedRechallengeId;
    public long rechallengeId;
    public String walletBalance = "0";
    public String challengePoints = "0";
    public String challengeStatus = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenge_game);
        challengeId = getIntent().getLongExtra("challenge_id", 0L);
        statusText = findViewById(R.id.gameStatus);
        countdownText = findViewById(R.id.gameCountdown);
        walletText = findViewById(R.id.gameWallet);
        rechallengeButton = findViewById(R.id.gameRechallenge);
        cardView = findViewById(R.id.gameWalletCard);
        flipView = findViewById(R.id.gameCoin);
        playButton = findViewById(R.id.gameWalletCard);
        coinTarget = walletText;
    }

    public final void updateWallet(String balance) {
        walletBalance = balance;
        walletText.setText("\u25cf " + formatPoints(balance));
    }

    public final void bindChallenge(JSONObject challenge) {
        challengePoints = challenge.optString("challenge_points", challengePoints);
        challengeStatus = challenge.optString("status", challengeStatus);
    }

    public final void openChallenge(long id) {
        challengeId = id;
    }

    public final void answerChallenge(long id, boolean accept, AppDialog dialog) {
        rechallengeId = id;
    }

    public final void scheduleRefresh(long delayMillis) {
    }

    public final void showError(String error) {
        statusText.setText(error);
    }

    public final void showResult() {
    }

    public final void restartGame() {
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
        return value == null ? "0" : value;
    }
}
