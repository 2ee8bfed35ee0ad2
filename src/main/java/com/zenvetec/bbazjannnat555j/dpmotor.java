package com.zenvetec.bbazjannnat555j;

import android.content.Context;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.internal.measurement.PrefsStore;
import com.zenvetec.bbazjannnat555j.api.api;
import com.zenvetec.bbazjannnat555j.model.GameResultSendData;

import app.callback.ResponseCallback;
import app.click.ClickRouter;
import app.handlers.BetClickListener;
import app.handlers.RemoveRowClickListener2;
import app.handlers.TtsInitListener;
import h.BaseScreen;
import network.ApiClient;
import toast.ToastHelper;
import util.AmountParser;

import java.util.ArrayList;
import java.util.TreeSet;

/**
 * DP motor bid screen (game "4"): from four or more digits every double panna they make is bid
 * with the same points, for the Open or Close session, and sent through GAMESJODI.
 */
public class dpmotor extends BaseScreen {

    public EditText digitsInput, amountInput;
    /** betCount is the number of listed bets as last refreshed; bidCount follows each add and remove. */
    public int betCount, bidCount, totalPoints;
    public View submitButton, overlayView, progressView;
    public final ArrayList<String> bidNumbers = new ArrayList<>(), bidAmounts = new ArrayList<>(), bidTypes = new ArrayList<>();
    public LinearLayout openBidsContainer, closeBidsContainer;
    public String selectedCsv = "";
    public TextView bidCountText, entryCountText, totalPointsText, totalPointsSummary;
    public TextToSpeech speechEngine;
    public Spinner sessionSpinner;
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
        overlayView = findViewById(R.id.resultOverlay);
        progressView = findViewById(R.id.loadingOverlay);
        submitButton = findViewById(R.id.ansBtn);
        digitsInput = findViewById(R.id.Bid);
        digitsInput.setHint("Digits");
        amountInput = findViewById(R.id.Points);
        openBidsContainer = findViewById(R.id.leftBidsContainer);
        closeBidsContainer = findViewById(R.id.rightBidsContainer);
        bidCountText = findViewById(R.id.bidCount);
        totalPointsText = findViewById(R.id.maxPrice);
        entryCountText = findViewById(R.id.bidCountSummary);
        totalPointsSummary = findViewById(R.id.pointsSummary);
        sessionSpinner = findViewById(R.id.spinner);
        ((TextView) findViewById(R.id.tvTitle)).setText(TextUtils.isEmpty(gameName) ? "Market" : gameName);
        BidRows.sessions(this, sessionSpinner);
        findViewById(R.id.addBtn).setOnClickListener(new BetClickListener(this, 1));
        findViewById(R.id.cancelBtn).setOnClickListener(new BetClickListener(this, 0));
        findViewById(R.id.backImg).setOnClickListener(new ClickRouter(22, this, null));
        speechEngine = new TextToSpeech(getApplicationContext(), new TtsInitListener(this, 0));
        submitButton.setEnabled(false);
        refreshTotals();
    }

    @Override
    public void onDestroy() {
        if (speechEngine != null) {
            speechEngine.shutdown();
        }
        super.onDestroy();
    }

    /**
     * Every double panna made of the digits: one digit twice and another once, in panna order
     * ("1234" gives 112, 113, 114, 122, 133, 144, 223, ...).
     */
    public ArrayList<String> buildCombinations(String digits) {
        TreeSet<String> pannas = new TreeSet<>();
        for (char twice : digits.toCharArray()) {
            for (char once : digits.toCharArray()) {
                for (String panna : new String[]{"" + twice + twice + once, "" + twice + once + twice, "" + once + twice + twice}) {
                    if (twice != once && GameFinal.isValidPanna(panna)) {
                        pannas.add(panna);
                    }
                }
            }
        }
        return new ArrayList<>(pannas);
    }

    /** The stored wallet, or null (with a toast) when there is none. */
    public Integer getWalletBalance() {
        String wallet = PrefsStore.getString(this, "wallet");
        if (TextUtils.isEmpty(wallet)) {
            ToastHelper.make(this, "Wallet balance not available", Toast.LENGTH_SHORT).show();
            return null;
        }
        return AmountParser.toInt(0, wallet);
    }

    /** Whether the points of one bet are within the limits MB and MAB; tells the user if not. */
    public boolean isValidAmount(int amount) {
        int min = AmountParser.toInt(1, PrefsStore.getString(this, "MB"));
        int max = AmountParser.toInt(Integer.MAX_VALUE, PrefsStore.getString(this, "MAB"));
        if (amount < min) {
            ToastHelper.make(this, "Minimum Point Bid is " + min + " Rs", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (amount > max) {
            ToastHelper.make(this, "Maximum Point Bid is " + max + " Rs", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    public void hideKeyboard() {
        View focus = getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** Lists one bet of the selected session (with its cancel cell) and adds its points. */
    public void addBet(String panna, String amount) {
        String type = sessionSpinner.getSelectedItem().toString();
        int points = AmountParser.toInt(0, amount);
        LinearLayout row = BidRows.row(this, true, panna, amount, type);
        LinearLayout confirmRow = BidRows.row(this, false, panna, amount, type);
        BidRows.onCancel(row, new RemoveRowClickListener2(this, row, confirmRow, panna, amount, type, points, 0));
        openBidsContainer.addView(row);
        closeBidsContainer.addView(confirmRow);
        bidNumbers.add(panna);
        bidAmounts.add(amount);
        bidTypes.add(type);
        selectedCsv = TextUtils.join(",", bidNumbers);
        bidCount++;
        totalPoints += points;
    }

    public void refreshTotals() {
        betCount = bidNumbers.size();
        bidCountText.setText(String.valueOf(bidCount));
        totalPointsText.setText(String.valueOf(totalPoints));
        entryCountText.setText(String.valueOf(bidCount));
        totalPointsSummary.setText(String.valueOf(totalPoints));
        updateWalletDisplay();
    }

    public void updateWalletDisplay() {
        String wallet = PrefsStore.getString(this, "wallet");
        ((TextView) findViewById(R.id.walletRsDisplay)).setText(wallet);
        ((TextView) findViewById(R.id.calcWalletAmt)).setText(String.valueOf(AmountParser.toInt(0, wallet) - totalPoints));
    }

    /** Submit of the list: opens the confirm overlay. */
    public void runs(View view) {
        if (bidNumbers.isEmpty()) {
            ToastHelper.make(this, "No Input", Toast.LENGTH_SHORT).show();
            return;
        }
        refreshTotals();
        overlayView.setVisibility(View.VISIBLE);
    }

    /** Confirm of the overlay: the bets of each session go as one request. */
    public void button(View view) {
        Integer wallet = getWalletBalance();
        if (wallet == null) {
            return;
        }
        if (totalPoints > wallet) {
            ToastHelper.make(this, "Wallet Balance is low. Required: " + totalPoints + " Rs", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!BidRows.inTime(bidTypes, openTime, closeTime)) {
            ToastHelper.make(this, "Time Up !", Toast.LENGTH_SHORT).show();
            return;
        }
        submitButton.setEnabled(false);
        progressView.setVisibility(View.VISIBLE);
        for (GameResultSendData request : BidRows.bySession(this, bidNumbers, bidAmounts, bidTypes, game, gameName, gameType)) {
            ApiClient.getClient().create(api.class).GAMESJODI(request).enqueue(new ResponseCallback(29, this));
        }
    }
}
