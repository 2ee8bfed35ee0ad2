package com.zenvetec.bbazjannnat555j;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.internal.measurement.PrefsStore;
import com.zenvetec.bbazjannnat555j.api.api;
import com.zenvetec.bbazjannnat555j.model.GameResultSendData;

import Q.ViewCompat;
import app.click.ClickRouter;
import app.handlers.BidClickListener4;
import app.handlers.InsetPaddingListener;
import app.handlers.RemoveRowClickListener;
import app.handlers.ResponseHandler;
import app.handlers.TtsInitListener2;
import network.ApiClient;
import toast.ToastHelper;
import util.AmountParser;

/**
 * Jodi bid screen (game "2"): two-digit jodis with points, listed with totals, confirmed on an
 * overlay and sent through GAMESS.
 */
public class jodidigit extends h.BaseScreen {

    public EditText pannaInput, amountInput;
    public View overlayView, contentView, loadingOverlay;
    /** Jodis and their amounts, comma-terminated and in the same order. */
    public String digits = "", amounts = "";
    public int bidCount, totalPoints;
    public LinearLayout leftBidList, rightBidList;
    public TextView countLabel, countFooter, pointsLabel, pointsFooter;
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
        overlayView = findViewById(R.id.resultOverlay);
        loadingOverlay = findViewById(R.id.loadingOverlay);
        pannaInput = findViewById(R.id.Bid);
        pannaInput.setHint("Jodi");
        findViewById(R.id.spinner).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.openTimeText)).setText("Open " + openTime);
        amountInput = findViewById(R.id.Points);
        leftBidList = findViewById(R.id.leftBidsContainer);
        rightBidList = findViewById(R.id.rightBidsContainer);
        countLabel = findViewById(R.id.bidCount);
        pointsLabel = findViewById(R.id.maxPrice);
        countFooter = findViewById(R.id.bidCountSummary);
        pointsFooter = findViewById(R.id.pointsSummary);
        ((TextView) findViewById(R.id.tvTitle)).setText(TextUtils.isEmpty(gameName) ? "Market" : gameName);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.contentRoot), new InsetPaddingListener(this, findViewById(R.id.footerLayout),
                dpToPx(64), dpToPx(10), overlayView, dpToPx(16), 0));
        findViewById(R.id.addBtn).setOnClickListener(new BidClickListener4(this, 1));
        findViewById(R.id.cancelBtn).setOnClickListener(new BidClickListener4(this, 0));
        findViewById(R.id.backImg).setOnClickListener(new ClickRouter(23, this, null));
        textToSpeech = new TextToSpeech(getApplicationContext(), new TtsInitListener2(this, 5));
        updateWallet();
    }

    @Override
    public void onDestroy() {
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }

    /** Lists one bid (with its cancel cell) and its confirm row, and adds it to the totals. */
    public void addBid(String jodi, String amount, int points) {
        LinearLayout row = BidRows.row(this, true, jodi, amount);
        LinearLayout confirmRow = BidRows.row(this, false, jodi, amount);
        BidRows.onCancel(row, new RemoveRowClickListener(this, row, confirmRow, jodi, points, 1));
        leftBidList.addView(row);
        rightBidList.addView(confirmRow);
        digits = digits + jodi + ",";
        amounts = amounts + amount + ",";
        bidCount++;
        totalPoints += points;
        countLabel.setText(String.valueOf(bidCount));
        pointsLabel.setText(String.valueOf(totalPoints));
        countFooter.setText(String.valueOf(bidCount));
        pointsFooter.setText(String.valueOf(totalPoints));
        updateWallet();
    }

    /** Shows the stored wallet and what is left of it after the listed bids. */
    public void updateWallet() {
        String wallet = PrefsStore.getString(this, "wallet");
        ((TextView) findViewById(R.id.walletRsDisplay)).setText(wallet);
        ((TextView) findViewById(R.id.calcWalletAmt)).setText(String.valueOf(AmountParser.toInt(0, wallet) - totalPoints));
    }

    /** Submit of the bid list: opens the confirm overlay. */
    public void runs(View view) {
        if (bidCount == 0) {
            ToastHelper.make(this, "No Input", Toast.LENGTH_SHORT).show();
            return;
        }
        updateWallet();
        overlayView.setAlpha(0f);
        overlayView.setVisibility(View.VISIBLE);
        overlayView.animate().alpha(1f).setDuration(150L).start();
        contentView.setVisibility(View.GONE);
    }

    /** Confirm of the overlay: checks wallet and time, then sends the jodis. */
    public void button(View view) {
        if (totalPoints > AmountParser.toInt(0, PrefsStore.getString(this, "wallet"))) {
            ToastHelper.make(this, "Wallet Balance is low", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!BidRows.before(openTime)) {
            ToastHelper.make(this, "Time Up !", Toast.LENGTH_SHORT).show();
            return;
        }
        loadingOverlay.setVisibility(View.VISIBLE);
        ApiClient.getClient().create(api.class).GAMESS(new GameResultSendData(PrefsStore.getString(this, "TOKEN"),
                PrefsStore.getString(this, "USERNAME"), BidRows.trim(amounts), game, gameName, "", "", "",
                BidRows.trim(digits), "", gameType)).enqueue(new ResponseHandler(1, this));
    }

    public int dpToPx(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }
}
