package com.zenvetec.bbazjannnat555j;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.internal.measurement.PrefsStore;
import com.zenvetec.bbazjannnat555j.api.api;

import Q.ViewCompat;
import app.callback.ResponseCallback;
import app.click.ClickRouter;
import app.handlers.BidClickListener2;
import app.handlers.SpinnerStateListener;
import app.handlers.TtsInitListener2;
import app.handlers.WindowInsetsListener;
import network.ApiClient;
import toast.ToastHelper;
import util.AmountParser;

/**
 * Double panna bid screen (game "4"): pannas with two equal digits and their points for the Open
 * or Close session, listed with totals, confirmed on a popup and sent through GAMES.
 */
public class doublepanna extends h.BaseScreen {
    public EditText pannaInput, pointsInput;
    public final String[] validPannas = BidRows.pannas(2);
    /** The session spinner, under both of the names the handlers use. */
    public Spinner gameTypeSpinner, modeSpinner;
    /** Bid rows and confirm rows; digitsLayout and pointsLayout are the same two lists. */
    public LinearLayout bidList, confirmList, digitsLayout, pointsLayout;
    /** bidPannas holds a just-added panna until onBidAdded moves it to bidDigits. */
    public String bidPannas = "", bidDigits = "", bidPoints = "";
    public int bidCount, totalPoints;
    public TextView bidCountText, totalPointsText, bidCountFooterText, totalPointsFooterText, confirmCountText, confirmPointsText;
    public View popupRoot, overlayView, contentView, progressView;
    public TextToSpeech textToSpeech;
    public String game, gameName, openTime, closeTime, gameType = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bid_entry);
        game = getIntent().getStringExtra("game");
        gameName = getIntent().getStringExtra("gamename");
        openTime = getIntent().getStringExtra("opentime");
        closeTime = getIntent().getStringExtra("closetime");
        if ("yes".equals(getIntent().getStringExtra("starlines"))) {
            gameType = "starline";
        }
        contentView = findViewById(R.id.mainContent);
        popupRoot = overlayView = findViewById(R.id.resultOverlay);
        progressView = findViewById(R.id.loadingOverlay);
        pannaInput = findViewById(R.id.Bid);
        pannaInput.setHint("Panna");
        pointsInput = findViewById(R.id.Points);
        bidList = digitsLayout = findViewById(R.id.leftBidsContainer);
        confirmList = pointsLayout = findViewById(R.id.rightBidsContainer);
        bidCountText = findViewById(R.id.bidCount);
        totalPointsText = findViewById(R.id.maxPrice);
        bidCountFooterText = confirmCountText = findViewById(R.id.bidCountSummary);
        totalPointsFooterText = confirmPointsText = findViewById(R.id.pointsSummary);
        gameTypeSpinner = modeSpinner = findViewById(R.id.spinner);
        ((TextView) findViewById(R.id.tvTitle)).setText(TextUtils.isEmpty(gameName) ? "Market" : gameName);
        BidRows.sessions(this, modeSpinner);
        modeSpinner.setOnItemSelectedListener(new SpinnerStateListener(this, findViewById(R.id.closeTimeText),
                findViewById(R.id.openTimeText), 2));
        ((TextView) findViewById(R.id.openTimeText)).setText("Open " + openTime);
        ((TextView) findViewById(R.id.closeTimeText)).setText("Close " + closeTime);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.contentRoot), new WindowInsetsListener(this, findViewById(R.id.footerLayout),
                dpToPx(64), dpToPx(10), popupRoot, dpToPx(16), findViewById(R.id.popup_overlay), 0));
        findViewById(R.id.addBtn).setOnClickListener(new BidClickListener2(this, 0));
        findViewById(R.id.submitBtn).setOnClickListener(new BidClickListener2(this, 1));
        findViewById(R.id.cancelBtn).setOnClickListener(new BidClickListener2(this, 2));
        findViewById(R.id.backImg).setOnClickListener(new ClickRouter(21, this, null));
        textToSpeech = new TextToSpeech(getApplicationContext(), new TtsInitListener2(this, 3));
        refreshTotals();
    }

    @Override
    public void onDestroy() {
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }

    /** Takes the panna just listed into the bid list and shows the wallet left. */
    public void onBidAdded() {
        bidDigits = bidDigits + bidPannas;
        bidPannas = "";
        refreshTotals();
    }

    public void refreshTotals() {
        String wallet = PrefsStore.getString(this, "wallet");
        ((TextView) findViewById(R.id.walletRsDisplay)).setText(wallet);
        ((TextView) findViewById(R.id.calcWalletAmt)).setText(String.valueOf(AmountParser.toInt(0, wallet) - totalPoints));
    }

    /** Submit of the list: opens the confirm popup. */
    public void runs(View view) {
        if (bidCount == 0) {
            ToastHelper.make(this, "No Input", Toast.LENGTH_SHORT).show();
            return;
        }
        refreshTotals();
        popupRoot.setAlpha(1f);
        popupRoot.setVisibility(View.VISIBLE);
        View card = findViewById(R.id.popup_overlay);
        card.setAlpha(1f);
        card.setScaleX(1f);
        card.setScaleY(1f);
        card.setTranslationY(0f);
        contentView.setVisibility(View.GONE);
    }

    /** Sends the listed pannas for the selected session. */
    public void submitBids() {
        String session = modeSpinner.getSelectedItem().toString();
        if (totalPoints > AmountParser.toInt(0, PrefsStore.getString(this, "wallet"))) {
            ToastHelper.make(this, "Wallet Balance is low", Toast.LENGTH_SHORT).show();
        } else if (!BidRows.inTime(session, openTime, closeTime)) {
            ToastHelper.make(this, "Time Up !", Toast.LENGTH_SHORT).show();
        } else {
            progressView.setVisibility(View.VISIBLE);
            ApiClient.getClient().create(api.class).GAMES(BidRows.pannas(this, session, BidRows.trim(bidPoints),
                    game, gameName, BidRows.trim(bidDigits), gameType)).enqueue(new ResponseCallback(28, this));
        }
    }

    public int dpToPx(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }
}
