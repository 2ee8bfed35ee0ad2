package com.zenvetec.bbazjannnat555j;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.internal.measurement.PrefsStore;
import com.zenvetec.bbazjannnat555j.api.api;
import com.zenvetec.bbazjannnat555j.model.GameResultSendData;

import app.click.ClickRouter;
import app.handlers.RemoveRowClickListener2;
import app.handlers.ReplyRevealTask;
import app.handlers.ResponseHandler;
import app.handlers.SpinnerStateListener;
import h.BaseScreen;
import network.ApiClient;
import toast.ToastHelper;
import util.AmountParser;

import java.util.ArrayList;

/**
 * Single panna bid screen (game "3"): pannas of three different digits with points for the Open
 * or Close session, listed with totals, confirmed on an overlay and sent through GAMESS.
 */
public class singlepanna extends BaseScreen {

    public EditText pannaInput, amountInput;
    public int bidCount, bidTotal, totalPoints;
    /** Count and total of the list (bidCountView, totalView) and of the confirm overlay. */
    public TextView bidCountView, totalView, headerCountView, headerTotalView;
    public TextView bidCountText, totalPointsText, bidCountSummary, totalPointsSummary;
    public final ArrayList<String> bidNumbers = new ArrayList<>(), bidAmounts = new ArrayList<>(), bidTypes = new ArrayList<>();
    public LinearLayout openBidsContainer, closeBidsContainer;
    public Spinner modeSpinner;
    public View overlayView, contentView, loadingOverlay;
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
        pannaInput.setHint("Panna");
        amountInput = findViewById(R.id.Points);
        openBidsContainer = findViewById(R.id.leftBidsContainer);
        closeBidsContainer = findViewById(R.id.rightBidsContainer);
        bidCountView = bidCountText = findViewById(R.id.bidCount);
        totalView = totalPointsText = findViewById(R.id.maxPrice);
        headerCountView = bidCountSummary = findViewById(R.id.bidCountSummary);
        headerTotalView = totalPointsSummary = findViewById(R.id.pointsSummary);
        modeSpinner = findViewById(R.id.spinner);
        ((TextView) findViewById(R.id.tvTitle)).setText(TextUtils.isEmpty(gameName) ? "Market" : gameName);
        BidRows.sessions(this, modeSpinner);
        modeSpinner.setOnItemSelectedListener(new SpinnerStateListener(this, findViewById(R.id.closeTimeText),
                findViewById(R.id.openTimeText), 4));
        ((TextView) findViewById(R.id.openTimeText)).setText("Open " + openTime);
        ((TextView) findViewById(R.id.closeTimeText)).setText("Close " + closeTime);
        findViewById(R.id.addBtn).setOnClickListener(new ClickRouter(24, this, BidRows.pannas(3)));
        findViewById(R.id.cancelBtn).setOnClickListener(this::closeOverlay);
        findViewById(R.id.backImg).setOnClickListener(this::back);
        refreshTotals();
    }

    /** Lists one bid of the selected session (with its cancel cell) and adds its points. */
    public void addBid(String panna, String amount, int points) {
        String type = modeSpinner.getSelectedItem().toString();
        LinearLayout row = BidRows.row(this, true, panna, amount, type);
        LinearLayout confirmRow = BidRows.row(this, false, panna, amount, type);
        BidRows.onCancel(row, new RemoveRowClickListener2(this, panna, amount, type, row, confirmRow, points));
        openBidsContainer.addView(row);
        closeBidsContainer.addView(confirmRow);
        bidNumbers.add(panna);
        bidAmounts.add(amount);
        bidTypes.add(type);
        totalPoints += points;
    }

    /** Shows count and total of the listed bids everywhere, and the wallet left. */
    public void refreshTotals() {
        bidTotal = totalPoints;
        bidCountView.setText(String.valueOf(bidCount));
        totalView.setText(String.valueOf(totalPoints));
        headerCountView.setText(String.valueOf(bidCount));
        headerTotalView.setText(String.valueOf(totalPoints));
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
        overlayView.setAlpha(0f);
        overlayView.setVisibility(View.VISIBLE);
        overlayView.animate().alpha(1f).setDuration(150L).start();
        contentView.setVisibility(View.GONE);
    }

    /** Confirm of the overlay: the bids of each session go as one request. */
    public void button(View view) {
        if (totalPoints > AmountParser.toInt(0, PrefsStore.getString(this, "wallet"))) {
            ToastHelper.make(this, "Wallet Balance is low", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!BidRows.inTime(bidTypes, openTime, closeTime)) {
            ToastHelper.make(this, "Time Up !", Toast.LENGTH_SHORT).show();
            return;
        }
        loadingOverlay.setVisibility(View.VISIBLE);
        for (GameResultSendData request : BidRows.bySession(this, bidNumbers, bidAmounts, bidTypes, game, gameName, gameType)) {
            ApiClient.getClient().create(api.class).GAMESS(request).enqueue(new ResponseHandler(5, this));
        }
    }

    private void closeOverlay(View view) {
        overlayView.animate().alpha(0f).setDuration(150L).withEndAction(new ReplyRevealTask(this, null, 0)).start();
    }

    private void back(View view) {
        view.animate().scaleX(0.88f).scaleY(0.88f).setDuration(70L).withEndAction(new ReplyRevealTask(this, view, 1)).start();
    }
}
