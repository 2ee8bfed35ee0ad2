package com.zenvetec.bbazjannnat555j;

import Q.ViewCompat;

import app.click.ClickRouter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.gms.internal.measurement.PrefsStore;
import com.zenvetec.bbazjannnat555j.api.api;
import com.zenvetec.bbazjannnat555j.model.GameResultSendData;

import h.BaseScreen;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import widgets.SpinnerSelectListener;

import animation.ViewAnimator;

import toast.ToastHelper;

import app.handlers.ButtonClickListener2;
import app.handlers.RemoveRowClickListener2;
import app.handlers.ResponseHandler;
import app.handlers.StringResourceTable;
import app.handlers.TimerLabel;
import app.handlers.WindowInsetsListener;

import network.ApiClient;

import utils.AmountParser;

public class triplepanna extends BaseScreen {

    public static final int ZERO = '\u0000';
    public String closeTimeValue;
    public CountDownTimer closeCountdown;
    public AutoCompleteTextView panaInput;
    public Spinner betType;
    public EditText amountInput;
    public final ArrayList betTypeList;
    public String amountString;
    public String game;
    public final ArrayList panaList;
    public String panaString;
    public final ArrayList amountList;
    public AppCompatButton btnAddBids;
    public String gameName;
    public String openTime;
    public RelativeLayout loaderLayout;
    public int bidCount;

    public TextView bidCountText;
    public TextView totalPointsText;
    public String gmName;

    public TextView bidCount_tv;
    public TextView totalPoints;
    public RelativeLayout betSuccessLayout;
    public LinearLayout close_linear;
    public View llUpper;
    public LinearLayout linear;

    public CountDownTimer openCountdown;
    public AppCompatButton btnSubmitBids;
    public int totalAmount = 0;

    public triplepanna() {
        super();
        amountString = "";
        gmName = "";
        panaString = "";
        totalAmount = 0;
        bidCount = 0;
        panaList = new ArrayList();
        amountList = new ArrayList();
        betTypeList = new ArrayList();
    }

    public final void addAddBids(String pana, String points, int amount) {
        // Create the first layout and views
        LinearLayout layout1 = new LinearLayout(this);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams1.setMargins(25, 10, 25, 5);
        layout1.setLayoutParams(layoutParams1);
        layout1.setWeightSum(4.0f);
        layout1.setOrientation(LinearLayout.HORIZONTAL);
        layout1.setVisibility(View.VISIBLE);
        layout1.setElevation(5f);
        layout1.setBackground(getResources().getDrawable(R.drawable.rounded_rectangle_withstroke));
        layout1.setPadding(10, 10, 10, 10);

        // Pana TextView
        TextView pana1 = new TextView(this);
        ViewAnimator.setupLabel(0, -1, 1.0f, pana1, pana);
        pana1.setTextColor(getResources().getColor(R.color.white));
        pana1.setTextSize(15f);
        pana1.setTypeface(null, Typeface.BOLD);
        pana1.setGravity(4);

        // Points TextView
        TextView points1 = new TextView(this);
        ViewAnimator.setupLabel(0, -1, 1.0f, points1, points);
        points1.setTextColor(getResources().getColor(R.color.white));
        points1.setTextSize(15f);
        points1.setTypeface(null, Typeface.BOLD);
        points1.setGravity(4);

        // Bet Type TextView
        TextView betType = new TextView(this);
        betType.setLayoutParams(new LinearLayout.LayoutParams(ZERO, -1, 1.0f));
        String selectedBetType = this.betType.getSelectedItem().toString();
        betType.setText(selectedBetType);
        betType.setTextColor(getResources().getColor(R.color.white));
        betType.setTextSize(15f);
        betType.setTypeface(null, Typeface.BOLD);
        betType.setGravity(4);

        // Delete ImageView
        RelativeLayout deleteLayout = new RelativeLayout(this);
        deleteLayout.setLayoutParams(new LinearLayout.LayoutParams(ZERO, -1, 1.0f));
        ImageView delete = new ImageView(this);
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(40, 40);
        imageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        delete.setLayoutParams(imageParams);
        delete.setBackgroundResource(R.drawable.trash);
        deleteLayout.addView(delete);

        // Add views to layout1
        layout1.addView(pana1);
        layout1.addView(points1);
        layout1.addView(betType);
        layout1.addView(deleteLayout);
        linear.addView(layout1);

        // Create the second layout with similar views
        LinearLayout layout2 = new LinearLayout(this);
        layout2.setLayoutParams(layoutParams1);
        layout2.setWeightSum(3.0f);
        layout2.setOrientation(LinearLayout.HORIZONTAL);
        layout2.setVisibility(View.VISIBLE);
        layout2.setElevation(5f);
        layout2.setBackground(getResources().getDrawable(R.drawable.rounded_rectangle_withstroke));
        layout2.setPadding(10, 10, 10, 10);

        // Pana TextView
        TextView pana2 = new TextView(this);
        ViewAnimator.setupLabel(0, -1, 1.0f, pana2, pana);
        pana2.setTextColor(getResources().getColor(R.color.white));
        pana2.setTextSize(15f);
        pana2.setTypeface(null, Typeface.BOLD);
        pana2.setGravity(4);

        // Points TextView
        TextView points2 = new TextView(this);
        ViewAnimator.setupLabel(0, -1, 1.0f, points2, points);
        points2.setTextColor(getResources().getColor(R.color.white));
        points2.setTextSize(15f);
        points2.setTypeface(null, Typeface.BOLD);
        points2.setGravity(4);

        // Bet Type TextView
        TextView betType2 = new TextView(this);
        ViewAnimator.setupLabel(0, -1, 1.0f, betType2, selectedBetType);
        betType2.setTextColor(getResources().getColor(R.color.white));
        betType2.setTextSize(15f);
        betType2.setTypeface(null, Typeface.BOLD);
        betType2.setGravity(4);

        // Add views to layout2
        layout2.addView(pana2);
        layout2.addView(points2);
        layout2.addView(betType2);
        close_linear.addView(layout2);

        // Add to lists for tracking
        panaList.add(pana);
        amountList.add(points);
        betTypeList.add(selectedBetType);

        // Update the total amount and bids
        totalAmount += amount;
        bidCount++;
        bidCountText.setText(String.valueOf(bidCount));
        totalPointsText.setText(String.valueOf(totalAmount));
        bidCount_tv.setText(String.valueOf(bidCount));
        totalPoints.setText(String.valueOf(totalAmount));
        btnSubmitBids.setEnabled(true);

        // Delete button click listener
        delete.setOnClickListener(new RemoveRowClickListener2(this, layout1, layout2, pana, points, selectedBetType, amount, 6));
    }

    public final int dpToPx(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    public final boolean isBiddingOpen() {
        if (TextUtils.isEmpty(openTime) || TextUtils.isEmpty(closeTimeValue)) {
            return false;
        }
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
            Calendar calendar = Calendar.getInstance();
            String currentTimeStr = String.format(Locale.getDefault(), "%02d:%02d",
                    calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));

            Date currentTime = sdf.parse(currentTimeStr);
            Date openTimeParsed = sdf.parse(openTime);
            Date closeTimeParsed = sdf.parse(closeTimeValue);

            String selectedBetType = betType.getSelectedItem().toString();
            if (selectedBetType.equals("Open")) {
                // Open bets: Allow if current time is before open time
                return currentTime.before(openTimeParsed);
            } else {
                // Close bets: Allow if current time is before close time
                return currentTime.before(closeTimeParsed);
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }

    public final void addBids() {
        String panIntro = this.panaInput.getText().toString();
        String amountIntro = this.amountInput.getText().toString();
        String[] panaSet = new String[]{"000", "111", "222", "333", "444", "555", "666", "777", "888", "999"};
        if (panIntro.length() != 3) {
            ToastHelper.makeText(this.getApplicationContext(), "Fill Panna Properly", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!Arrays.asList(panaSet).contains(panIntro)) {
            ToastHelper.makeText(this.getApplicationContext(), "Invalid Panna", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!TextUtils.isEmpty(amountIntro) && !amountIntro.equals("0")) {
            int newAmount;
            int wallet;
            try {
                newAmount = AmountParser.parseOr(-1, amountIntro);
                String walletStr = PrefsStore.getString(this, "wallet");
                if (TextUtils.isEmpty(walletStr)) {
                    ToastHelper.makeText(this.getApplicationContext(), "Wallet balance not available", Toast.LENGTH_SHORT).show();
                    return;
                }

                wallet = AmountParser.parseOr(0, walletStr);
                if (this.totalAmount + newAmount > wallet) {
                    ToastHelper.makeText(this.getApplicationContext(), "Wallet Balance is low", Toast.LENGTH_SHORT).show();
                    return;
                }

                String minBidStr = PrefsStore.getString(this, "MB");
                String maxBidStr = PrefsStore.getString(this, "MAB");
                if (TextUtils.isEmpty(minBidStr) || TextUtils.isEmpty(maxBidStr)) {
                    ToastHelper.makeText(this.getApplicationContext(), "Bid limits not available", Toast.LENGTH_SHORT).show();
                    return;
                }

                int minBid = AmountParser.parseOr(1, minBidStr);
                int maxBid = AmountParser.parseOr(Integer.MAX_VALUE, maxBidStr);
                if (newAmount < minBid) {
                    ToastHelper.makeText(this, "Minimum Point Bid is " + minBid + " Rs", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (newAmount > maxBid) {
                    ToastHelper.makeText(this, "Maximum Point Bid is " + maxBid + " Rs", Toast.LENGTH_SHORT).show();
                    return;
                }

                this.addAddBids(panIntro, amountIntro, newAmount);
                this.refreshWalletBalance();
                this.panaInput.setText(StringResourceTable.translateWithAppContext(""));
                this.amountInput.setText(StringResourceTable.translateWithAppContext(""));
            } catch (NumberFormatException e) {
                ToastHelper.makeText(this.getApplicationContext(), "Invalid amount format", Toast.LENGTH_SHORT).show();
            }
        } else {
            ToastHelper.makeText(this.getApplicationContext(), "Fill Amount", Toast.LENGTH_SHORT).show();
        }
    }

    public final void refreshWalletBalance() {
        try {
            String walletA = PrefsStore.getString(this, "wallet");
            if (!TextUtils.isEmpty(walletA)) {
                ((TextView) this.findViewById(R.id.walletbalanceraw)).setText(walletA);
                int wallet = AmountParser.parseOr(0, walletA);
                int balance = wallet - this.totalAmount;
                ((TextView) this.findViewById(R.id.balance)).setText(String.valueOf(balance));
            } else {
                ToastHelper.makeText(this, "Wallet balance not available", Toast.LENGTH_SHORT).show();
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            ToastHelper.makeText(this, "Invalid wallet amount", Toast.LENGTH_SHORT).show();
        }
    }

    public void button(View view) {
        if (totalAmount == 0) {
            ToastHelper.makeText(this, "No Input", Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            String minBidStr = PrefsStore.getString(this, "MB");
            String maxBidStr = PrefsStore.getString(this, "MAB");
            if (TextUtils.isEmpty(minBidStr) || TextUtils.isEmpty(maxBidStr)) {
                ToastHelper.makeText(this, "Bid limits not available", Toast.LENGTH_SHORT).show();
                return;
            }

            int minBid = AmountParser.parseOr(1, minBidStr);
            int maxBid = AmountParser.parseOr(Integer.MAX_VALUE, maxBidStr);
            if (totalAmount < minBid) {
                ToastHelper.makeText(this, "Minimum Point Bid is " + minBid + " Rs", Toast.LENGTH_SHORT).show();
                return;
            }

            if (totalAmount > maxBid) {
                ToastHelper.makeText(this, "Maximum Point Bid is " + maxBid + " Rs", Toast.LENGTH_SHORT).show();
                return;
            }

            if (!isBiddingOpen()) {
                ToastHelper.makeText(this, "Time Up !", Toast.LENGTH_SHORT).show();
                return;
            }

            String tokenA = PrefsStore.getString(this, "TOKEN");
            String username = PrefsStore.getString(this, "USERNAME");
            if (TextUtils.isEmpty(tokenA) || TextUtils.isEmpty(username)) {
                ToastHelper.makeText(this, "User data not available", Toast.LENGTH_SHORT).show();
                return;
            }

            StringBuilder panaStringBuilder = new StringBuilder();
            StringBuilder amountInputStringBuilder = new StringBuilder();

            for (int i = 0; i < panaList.size(); i++) {
                if (i > 0) {
                    panaStringBuilder.append(",");
                    amountInputStringBuilder.append(",");
                }
                panaStringBuilder.append((String) panaList.get(i));
                amountInputStringBuilder.append((String) amountList.get(i));
            }

            panaString = panaStringBuilder.toString();
            amountString = amountInputStringBuilder.toString();

            GameResultSendData data;
            String selectedBetType = betType.getSelectedItem().toString();

            if (selectedBetType.equals("Open")) {
                data = new GameResultSendData(tokenA, username, amountString,
                        game, gameName, "open", panaString, "", "", "", gmName);
            } else {
                data = new GameResultSendData(tokenA, username, amountString,
                        game, gameName, "close", "", panaString, "", "", gmName);
            }

            loaderLayout.setVisibility(View.VISIBLE);

            api apiClient = ApiClient.getInstance().create(api.class);
            apiClient.GAMESS(data).enqueue(new ResponseHandler(9, this));

        } catch (NumberFormatException e) {
            ToastHelper.makeText(this, "Invalid number format", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.triplepanna);
        AmountParser.configureWindow(this.getWindow(), false);
        this.getWindow().setStatusBarColor(Color.TRANSPARENT);
        this.getWindow().setNavigationBarColor(Color.WHITE);
        View inputView = this.findViewById(R.id.root_view);
        View headerView = this.findViewById(R.id.llUpper);
        View betForm = this.findViewById(R.id.form_container);
        View shellView = this.findViewById(R.id.shell_container);
        if (inputView != null) {
            int headerPadding = this.dpToPx(86);
            int formPadding = this.dpToPx(10);
            int shellPadding = this.dpToPx(14);
            WindowInsetsListener listener = new WindowInsetsListener(
                    this, headerView, headerPadding, formPadding, betForm, shellPadding, shellView, 4
            );

            // Reads the shared view registry
            ViewCompat.setOnApplyWindowInsetsListener(inputView, listener);
            inputView.requestApplyInsets();
        }


        this.game = this.getIntent().getStringExtra("game");
        String disable = this.getIntent().getStringExtra("disable");
        this.gameName = this.getIntent().getStringExtra("gamename");
        this.openTime = this.getIntent().getStringExtra("opentime");
        this.closeTimeValue = this.getIntent().getStringExtra("closetime");
        if (!TextUtils.isEmpty(this.getIntent().getStringExtra("starlines")) && "yes".equals(this.getIntent().getStringExtra("starlines"))) {
            this.gmName = "starline";
        }

        this.loaderLayout = (RelativeLayout) this.findViewById(R.id.loaderLayout);
        this.betType = (Spinner) this.findViewById(R.id.betType);
        TextView open_tv = (TextView) this.findViewById(R.id.open_tv);
        TextView close_tv = (TextView) this.findViewById(R.id.close_tv);
        String[] betTypes = new String[]{"Open", "Close"};
        if ("disable".equals(disable)) {
            betTypes = new String[]{"Close"};
        }

        if (!TextUtils.isEmpty(this.getIntent().getStringExtra("starlines")) && "yes".equals(this.getIntent().getStringExtra("starlines"))) {
            betTypes = new String[]{"Open"};
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, betTypes);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.betType.setAdapter(adapter);
        this.betType.setOnItemSelectedListener(new SpinnerSelectListener(6, this));
        if (!TextUtils.isEmpty(this.openTime) && !TextUtils.isEmpty(this.closeTimeValue)) {
            Calendar calendar = Calendar.getInstance();
            String currentTime = String.format(Locale.getDefault(), "%02d:%02d", calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));

            try {
                SimpleDateFormat parser = new SimpleDateFormat("HH:mm", Locale.getDefault());
                Date currentTimeObj = parser.parse(currentTime);
                Date openTimeObj = parser.parse(this.openTime);
                Date closeTimeObj = parser.parse(this.closeTimeValue);
                long openDiff = openTimeObj.getTime() - currentTimeObj.getTime();
                if (openDiff > 0L) {
                    this.openCountdown = new TimerLabel(openDiff, open_tv, 24).start();
                } else {
                    open_tv.setVisibility(View.GONE);
                }

                long closeDiff = closeTimeObj.getTime() - currentTimeObj.getTime();
                if (closeDiff > 0L) {
                    this.closeCountdown = new TimerLabel(closeDiff, close_tv, 25).start();
                } else {
                    close_tv.setVisibility(View.GONE);
                }

                if (this.betType.getSelectedItem().equals("Open")) {
                    close_tv.setVisibility(View.GONE);
                    open_tv.setVisibility(View.VISIBLE);
                } else {
                    open_tv.setVisibility(View.GONE);
                    close_tv.setVisibility(View.VISIBLE);
                }

                if (!TextUtils.isEmpty(this.gmName)) {
                    open_tv.setVisibility(View.GONE);
                    close_tv.setVisibility(View.VISIBLE);
                }
            } catch (ParseException e) {
                e.printStackTrace();
                ToastHelper.makeText(this, "Error parsing time", Toast.LENGTH_SHORT).show();
            }
        } else {
            if (open_tv != null) {
                open_tv.setVisibility(View.GONE);
            }

            if (close_tv != null) {
                close_tv.setVisibility(View.GONE);
            }
        }

        EditText date = (EditText) this.findViewById(R.id.date);
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);
        String fullDate = day + "-" + month + "-" + year;
        date.setText(fullDate);
        date.setOnClickListener(null);
        this.panaInput = (AutoCompleteTextView) this.findViewById(R.id.panainput);
        this.amountInput = (EditText) this.findViewById(R.id.amountinput);
        this.linear = (LinearLayout) this.findViewById(R.id.linear);
        this.betSuccessLayout = (RelativeLayout) this.findViewById(R.id.form_container);
        this.btnAddBids = (AppCompatButton) this.findViewById(R.id.btnAddBids1);
        this.bidCount_tv = (TextView) this.findViewById(R.id.bidCount_tv);
        this.totalPoints = (TextView) this.findViewById(R.id.totalPoints);
        this.bidCountText = (TextView) this.findViewById(R.id.bidCountText);
        this.llUpper = this.findViewById(R.id.llUpper);
        this.btnSubmitBids = (AppCompatButton) this.findViewById(R.id.btnSubmitBids);
        this.close_linear = (LinearLayout) this.findViewById(R.id.close_linear);
        this.totalPointsText = (TextView) this.findViewById(R.id.totalPointsText);
        TextView headertitle = (TextView) this.findViewById(R.id.headertitle);
        String safeName = TextUtils.isEmpty(this.gameName) ? "Market" : this.gameName;
        if (headertitle != null) {
            headertitle.setText(safeName);
        }

        TextView bidNamereview = (TextView) this.findViewById(R.id.bidNamereview);
        if (bidNamereview != null) {
            bidNamereview.setText(safeName);
        }

        String[] panaSet = new String[]{"000", "111", "222", "333", "444", "555", "666", "777", "888", "999"};
        Arrays.sort(panaSet);
        ArrayAdapter<String> adapter2 = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, panaSet);
        this.panaInput.setAdapter(adapter2);
        this.panaInput.setThreshold(1);
        View backButton = this.findViewById(R.id.btnBack);
        if (backButton != null) {
            backButton.setOnClickListener(new ButtonClickListener2(this, 1));
        }

        this.btnAddBids.setOnClickListener(new ButtonClickListener2(this, 2));
        View amountSlot = this.findViewById(R.id.betLimitMin);
        View pointSlot = this.findViewById(R.id.betLimitMax);
        ClickRouter limitHandler = new ClickRouter(28, this, amountSlot);
        if (amountSlot != null) {
            amountSlot.setOnClickListener(limitHandler);
        }

        if (pointSlot != null) {
            pointSlot.setOnClickListener(limitHandler);
        }

        if (this.btnAddBids != null) {
            this.btnAddBids.setOnClickListener(new ButtonClickListener2(this, 0));
        }

        if (this.btnSubmitBids != null) {
            this.btnSubmitBids.setEnabled(this.bidCount > 0);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.openCountdown != null) {
            this.openCountdown.cancel();
        }

        if (this.closeCountdown != null) {
            this.closeCountdown.cancel();
        }
    }

    // Shows the bid review overlay with the current totals
    public void runs(View view) {
        if (totalAmount == 0) {
            ToastHelper.makeText(this, "No Input", Toast.LENGTH_SHORT).show();
            return;
        }

        if (betSuccessLayout != null) {
            String safeName = TextUtils.isEmpty(gameName) ? "Market" : gameName;
            TextView headertitle = (TextView) this.findViewById(R.id.headertitle);
            if (headertitle != null) {
                headertitle.setText(safeName);
            }

            if (bidCount_tv != null) {
                bidCount_tv.setText(String.valueOf(bidCount));
            }

            if (totalPoints != null) {
                totalPoints.setText(String.valueOf(totalAmount));
            }

            this.refreshWalletBalance();
            View rootView = this.findViewById(R.id.root_view);
            if (rootView != null) {
                // Reads the shared view registry
                rootView.requestApplyInsets();
            }

            betSuccessLayout.setAlpha(0.0f);
            betSuccessLayout.setVisibility(View.VISIBLE);
            betSuccessLayout.bringToFront();
            View shellView = this.findViewById(R.id.shell_container);
            if (shellView != null) {
                shellView.setAlpha(0.0f);
                shellView.setScaleX(0.84f);
                shellView.setScaleY(0.84f);
                shellView.setTranslationY(this.dpToPx(28));
                ViewAnimator.runAnimation(1.04f, shellView.animate().alpha(1.0f).scaleX(1.0f).scaleY(1.0f).translationY(0.0f).setDuration(280L));
            }

            betSuccessLayout.animate().alpha(1.0f).setDuration(180L).start();
            if (llUpper != null) {
                llUpper.setVisibility(View.GONE);
            }
        }
    }

}
