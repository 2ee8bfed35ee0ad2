/*
 * Lets the user place single-digit bids on a game session. It reads the game id, name, open and
 * close times and flags from the launching intent, offers Open and/or Close in a spinner, and
 * counts down to the matching time. addBid draws each bid as two rows, appends it to three
 * parallel lists and adds to entryCount and totalPoints, then updateWalletDisplay shows the wallet
 * minus that total. button checks the total against stored limits, the clock through
 * isBiddingOpen, and the stored user data, then joins the lists into comma-separated strings and
 * sends them through the api client. onDestroy cancels the timers that onCreate starts.
 */
package com.zenvetec.bbazjannnat555j;

import Q.ViewCompat;
import viewsupport.ViewTagStore;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.Window;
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
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.WeakHashMap;

import widgets.SpinnerSelectListener;

import AnimationUtils2.ViewAnimator;

import toast.ToastHelper;

import app.handlers.RemoveRowClickListener2;
import app.handlers.ResponseHandler;
import app.handlers.BidClickListener5;
import app.handlers.HeaderInsetsListener;
import app.handlers.TimerLabel;
import app.handlers.StringResourceTable;

import network.ApiClient;

import util.AmountParser;

public class singledigit extends BaseScreen {
    public AppCompatButton submitButton;
    public TextView bidCountText;
    public TextView pointsText;
    public TextView entryCountText;
    public TextView totalPointsText;
    public Spinner gameTypeSpinner;
    public AutoCompleteTextView digitInput;
    public EditText amountInput;
    public LinearLayout openBidsContainer;
    public LinearLayout bidRowsContainer;
    public RelativeLayout successPanel;
    public RelativeLayout progressOverlay;
    public RelativeLayout inputPanel;
    public String gameId;
    public String gameName;
    public String openTime;
    public String closeTime;
    /**
     * Stays empty unless the intent's "starlines" extra is exactly "yes", which sets it to
     * "starline"; button sends it as the last field.
     */
    public String bidType = "";
    /**
     * Built by button from bidNumbers and kept on the instance; it stays empty until the first
     * submit attempt that passes every check.
     */
    public String bidNumbersText = "";
    public String bidAmountsText = "";
    public int entryCount = 0;
    public int totalPoints = 0;
    /**
     * bidNumbers, bidAmounts and bidTypes are parallel: addBid appends to all three together, so
     * index i in each describes the same bid, and button relies on bidNumbers and bidAmounts
     * having equal size.
     */
    public final ArrayList bidNumbers = new ArrayList();
    public final ArrayList bidAmounts = new ArrayList();
    public final ArrayList bidTypes = new ArrayList();
    /**
     * Kept so onDestroy can cancel them; each stays null when its time had already passed in
     * onCreate.
     */
    public CountDownTimer openTimer;
    public CountDownTimer closeTimer;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492932);
        Window window = getWindow();
        // Status bar colour 0 is fully transparent and navigation bar colour -1 is opaque white in
        // ARGB.
        AmountParser.setLayoutFullscreen(window, false);
        window.setStatusBarColor(0);
        window.setNavigationBarColor(-1);
        View header = findViewById(2131297660);
        View inputPanel = findViewById(2131297079);
        View successPanel = findViewById(2131297727);
        // Base top padding handed to the insets listener, in pixels; for example 84 dp at density
        // 3.0 gives 252.
        int baseTopPadding = dpToPx(84);
        View root = findViewById(2131297418);
        HeaderInsetsListener headerInsetsListener3 = new HeaderInsetsListener(this, header, baseTopPadding, inputPanel, successPanel);
        WeakHashMap weakHashMap3 = ViewTagStore.tagMap;
        ViewCompat.setOnApplyWindowInsetsListener(root, headerInsetsListener3);
        // Asks for insets right away so the listener runs once and lays out the header padding
        // before the first frame.
        findViewById(2131297418).requestApplyInsets();
        this.gameId = getIntent().getStringExtra("game");
        this.gameName = getIntent().getStringExtra("gamename");
        this.openTime = getIntent().getStringExtra("opentime");
        this.closeTime = getIntent().getStringExtra("closetime");
        String disableOpen = getIntent().getStringExtra("disable");
        String starlines = getIntent().getStringExtra("starlines");
        // bidType becomes "starline" only when the extra is non-empty and equals "yes"; any other
        // value leaves it empty.
        if (!TextUtils.isEmpty(starlines)) {
            String starlines2 = getIntent().getStringExtra("starlines");
            if ("yes".equals(starlines2)) {
                bidType = "starline";
            }
        }
        this.progressOverlay = (RelativeLayout) findViewById(2131297343);
        this.gameTypeSpinner = (Spinner) findViewById(2131297523);
        this.digitInput = (AutoCompleteTextView) findViewById(2131296719);
        this.amountInput = (EditText) findViewById(2131296720);
        this.openBidsContainer = (LinearLayout) findViewById(2131297277);
        this.bidRowsContainer = (LinearLayout) findViewById(2131297278);
        this.successPanel = (RelativeLayout) findViewById(2131297727);
        this.submitButton = (AppCompatButton) findViewById(2131296357);
        AppCompatButton btnModify = (AppCompatButton) findViewById(2131297424);
        this.bidCountText = (TextView) findViewById(2131296459);
        this.pointsText = (TextView) findViewById(2131297330);
        this.inputPanel = (RelativeLayout) findViewById(2131297079);
        this.entryCountText = (TextView) findViewById(2131297663);
        this.totalPointsText = (TextView) findViewById(2131297664);
        TextView gameTitle = (TextView) findViewById(2131296808);
        gameTitle.setText(this.gameName);
        TextView headerTitle = (TextView) findViewById(2131297193);
        headerTitle.setText(this.gameName);
        // Starline games only offer "Open"; a disabled open session only offers "Close"
        if (!TextUtils.isEmpty(getIntent().getStringExtra("starlines"))
                && "yes".equals(getIntent().getStringExtra("starlines"))) {
            String[] strArr = {"Open"};
            ArrayAdapter gameTypeAdapter = new ArrayAdapter(this, 2131493067, strArr);
            gameTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            this.gameTypeSpinner.setAdapter(gameTypeAdapter);
        } else if ("disable".equals(disableOpen)) {
            String[] strArr2 = {"Close"};
            ArrayAdapter gameTypeAdapter2 = new ArrayAdapter(this, 2131493067, strArr2);
            gameTypeAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            this.gameTypeSpinner.setAdapter(gameTypeAdapter2);
        } else {
            String[] strArr3 = {"Open", "Close"};
            ArrayAdapter gameTypeAdapter3 = new ArrayAdapter(this, 2131493067, strArr3);
            gameTypeAdapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            this.gameTypeSpinner.setAdapter(gameTypeAdapter3);
        }
        // Every branch above installs a one-item or two-item adapter, so the spinner always has a
        // selection when getSelectedItem is read below.
        this.gameTypeSpinner.setOnItemSelectedListener(new SpinnerSelectListener(2, this));
        EditText dateText = (EditText) findViewById(2131296650);
        Calendar c = Calendar.getInstance();
        // Calendar fields 5, 2 and 1 are day of month, zero-based month and year, so the month
        // gets +1; day and month are not zero-padded.
        dateText.setText(c.get(5) + "-" + (c.get(2) + 1) + "-" + c.get(1));
        dateText.setOnClickListener(null);
        TextView openTimerText = (TextView) findViewById(2131297641);
        TextView closeTimerText = (TextView) findViewById(2131297642);
        Calendar calendarNow = Calendar.getInstance();
        // Only hours and minutes of the current time are kept, so the current time, openTime and
        // closeTime all parse to the same reference day and their difference is a same-day gap in
        // milliseconds. For example, now 10:15 and open 11:00 gives 2,700,000 ms.
        String currentTime = String.format(Locale.getDefault(), "%02d:%02d", new Object[]{calendarNow.get(Calendar.HOUR_OF_DAY), calendarNow.get(Calendar.MINUTE)});
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
            Date curDate = sdf.parse(currentTime);
            Date openTimeD = sdf.parse(this.openTime);
            Date closeTimeD = sdf.parse(this.closeTime);
            long openRemaining = openTimeD.getTime() - curDate.getTime();
            long closeRemaining = closeTimeD.getTime() - curDate.getTime();
            // A zero or negative gap means the time has passed: no timer is created and the label
            // gets the zero text instead.
            if (openRemaining > 0) {
                this.openTimer = new TimerLabel(openRemaining, openTimerText, 8).start();
            } else {
                openTimerText.setText(StringResourceTable.translateWithAppContext("00:00:00 ! "));
                openTimerText.setVisibility(View.GONE);
            }
            if (closeRemaining > 0) {
                TimerLabel closeTimerLabel = new TimerLabel(closeRemaining, closeTimerText, 9);
                this.closeTimer = closeTimerLabel.start();
            } else {
                closeTimerText.setText(StringResourceTable.translateWithAppContext("00:00:00 ! "));
                closeTimerText.setVisibility(View.GONE);
            }
            // These visibility calls run after the timer branches and override them, so the label
            // for the selected session is shown even when it only holds the expired zero text.
            Object selectedType = this.gameTypeSpinner.getSelectedItem();
            if (selectedType.equals("Open")) {
                closeTimerText.setVisibility(View.GONE);
                openTimerText.setVisibility(View.VISIBLE);
            } else {
                openTimerText.setVisibility(View.GONE);
                closeTimerText.setVisibility(View.VISIBLE);
            }
            // Starline games always show the close countdown even though their spinner offers only
            // "Open".
            if (this.bidType.equals("starline")) {
                openTimerText.setVisibility(View.GONE);
                closeTimerText.setVisibility(View.VISIBLE);
            }
        } catch (ParseException e) {
            e.printStackTrace();
            ToastHelper.makeToast(this, "Error parsing time", Toast.LENGTH_SHORT).show();
        }
        String[] singleDigits = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
        ArrayAdapter autocompleteAdapter = new ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, singleDigits);
        this.digitInput.setAdapter(autocompleteAdapter);
        // A threshold of 1 makes the digit suggestions appear after the first typed character.
        this.digitInput.setThreshold(1);
        View animate = findViewById(2131296601);
        BidClickListener5 checkerViewTypeCheck = new BidClickListener5(this, 0);
        animate.setOnClickListener(checkerViewTypeCheck);
        BidClickListener5 add = new BidClickListener5(this, 1);
        this.submitButton.setOnClickListener(add);
        BidClickListener5 clickListener5 = new BidClickListener5(this, 2);
        View single = findViewById(2131296443);
        View group = findViewById(2131296440);
        if (single != null) {
            single.setOnClickListener(clickListener5);
        }
        if (group != null) {
            group.setOnClickListener(clickListener5);
        }
        View headerView2 = findViewById(2131297660);
        View gameLogo = findViewById(2131296797);
        View cardPanel = findViewById(2131297021);
        View panel = findViewById(2131297079);
        // Staggered entrance animations: the header drops in from 24 dp above at once, the card
        // rises after 90 ms, the logo grows and untwists after 120 ms with an overshoot, and the
        // panel rises after 170 ms; each view is animated only if it exists.
        if (headerView2 != null) {
            headerView2.setTranslationY(-dpToPx(24));
            headerView2.setAlpha(0.0f);
            headerView2.animate().translationY(0.0f).alpha(1.0f).setDuration(320).start();
        }
        if (gameLogo != null) {
            gameLogo.setScaleX(0.65f);
            gameLogo.setScaleY(0.65f);
            gameLogo.setRotation(-14.0f);
            ViewPropertyAnimator logoAnimation8 = gameLogo.animate().scaleX(1.0f).scaleY(1.0f).rotation(0.0f).setStartDelay(120L).setDuration(420L);
            ViewAnimator.applyOvershoot(2.0f, logoAnimation8);
        }
        if (cardPanel != null) {
            cardPanel.setTranslationY(dpToPx(24));
            cardPanel.setAlpha(0.0f);
            cardPanel.animate().translationY(0.0f).alpha(1.0f).setStartDelay(90L).setDuration(360L).start();
        }
        if (panel != null) {
            panel.setTranslationY(dpToPx(30));
            panel.setAlpha(0.0f);
            panel.animate().translationY(0.0f).alpha(1.0f).setStartDelay(170L).setDuration(360L).start();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancelling stops the countdowns from ticking after the screen is gone; either timer may
        // be null when its time had already passed.
        if (this.openTimer != null) {
            this.openTimer.cancel();
        }
        if (this.closeTimer != null) {
            this.closeTimer.cancel();
        }
    }

    /**
     * Swaps the input panel for the success panel, but only once at least one bid has added
     * points; with a zero total only a toast appears.
     */
    public void runs(View view) {
        if (this.totalPoints == 0) {
            ToastHelper.makeToast(this, "No Input", Toast.LENGTH_SHORT).show();
            return;
        }
        this.successPanel.setVisibility(View.VISIBLE);
        this.inputPanel.setVisibility(View.GONE);
        View successIcon = findViewById(2131296619);
        if (successIcon == null) {
            return;
        }
        // The icon starts slightly shrunk and invisible, then springs to full size with an
        // overshoot of 1.45.
        successIcon.setScaleX(0.84f);
        successIcon.setScaleY(0.84f);
        successIcon.setAlpha(0.0f);
        ViewPropertyAnimator successAnimate = successIcon.animate()
                .scaleX(1.0f)
                .scaleY(1.0f)
                .alpha(1.0f)
                .setDuration(280L);
        ViewAnimator.applyOvershoot(1.45f, successAnimate);
    }

    /**
     * Checks run in a fixed order and any failure shows a toast and returns before the request is
     * sent: non-zero total, stored bid limits, total within limits, session still open, then token
     * and user name.
     */
    public void button(View view) {
        if (this.totalPoints == 0) {
            ToastHelper.makeToast(this, "No Input", Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            // Get min/max bid values
            String minBidStr = PrefsStore.getString(this, "MB");
            String maxBidStr = PrefsStore.getString(this, "MAB");
            if (TextUtils.isEmpty(minBidStr) || TextUtils.isEmpty(maxBidStr)) {
                ToastHelper.makeToast(this, "Bid limits not available", Toast.LENGTH_SHORT).show();
                return;
            }
            // The limits are compared with totalPoints, the sum of all bids, not with each bid.
            // For example, bids of 10 and 20 give a total of 30, which fails a minimum of 50.
            int minBid = AmountParser.parseAmount(1, minBidStr);
            int maxBid = AmountParser.parseAmount(Integer.MAX_VALUE, maxBidStr);

            // Check bid amount limits
            if (this.totalPoints < minBid) {
                ToastHelper.makeToast(this, "Minimum Point Bid is " + minBid + " Rs", Toast.LENGTH_SHORT).show();
                return;
            } else if (this.totalPoints > maxBid) {
                ToastHelper.makeToast(this, "Maximum Point Bid is " + maxBid + " Rs", Toast.LENGTH_SHORT).show();
                return;
            }

            // Check bidding time
            if (!isBiddingOpen()) {
                ToastHelper.makeToast(this, "Time Up !", Toast.LENGTH_SHORT).show();
                return;
            }

            // Get user data
            String tokenKey = PrefsStore.getString(this, "TOKEN");
            String userName = PrefsStore.getString(this, "USERNAME");
            if (TextUtils.isEmpty(tokenKey) || TextUtils.isEmpty(userName)) {
                ToastHelper.makeToast(this, "User data not available", Toast.LENGTH_SHORT).show();
                return;
            }

            // Prepare data
            StringBuilder numbersBuilder = new StringBuilder();
            StringBuilder amountsBuilder = new StringBuilder();
            // Joins the parallel lists in the same order with commas. For example, numbers "3","7"
            // and amounts "10","20" give "3,7" and "10,20".
            for (int i = 0; i < bidNumbers.size(); i++) {
                if (i > 0) {
                    numbersBuilder.append(",");
                    amountsBuilder.append(",");
                }
                numbersBuilder.append((String) bidNumbers.get(i));
                amountsBuilder.append((String) bidAmounts.get(i));
            }
            this.bidNumbersText = numbersBuilder.toString();
            this.bidAmountsText = amountsBuilder.toString();

            GameResultSendData resultData;
            // The session comes from the spinner at submit time: for "Open" the numbers fill the
            // ninth constructor argument, otherwise the tenth, and the session string is "open" or
            // "close".
            Object selectedType = this.gameTypeSpinner.getSelectedItem();
            if (selectedType.toString().equals("Open")) {
                resultData = new GameResultSendData(
                        tokenKey, 
                        userName, 
                        this.bidAmountsText, 
                        this.gameId, 
                        this.gameName, 
                        "open", 
                        "", 
                        "", 
                        this.bidNumbersText, 
                        "", 
                        this.bidType
                );
            } else {
                resultData = new GameResultSendData(
                        tokenKey, 
                        userName, 
                        this.bidAmountsText, 
                        this.gameId, 
                        this.gameName, 
                        "close", 
                        "", 
                        "", 
                        "", 
                        this.bidNumbersText, 
                        this.bidType
                );
            }

            // Send data
            this.progressOverlay.setVisibility(View.VISIBLE);
            ApiClient.getClient().create(api.class).GAMESS(resultData).enqueue(new ResponseHandler(2, this));
            
        } catch (NumberFormatException e) {
            ToastHelper.makeToast(this, "Invalid number format", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds two rows for one bid: a four-cell row in openBidsContainer with number, amount,
     * session and a delete cell, and a three-cell summary row in bidRowsContainer. It then records
     * the bid in the parallel lists, updates both count and total displays, and refreshes the
     * wallet.
     */
    public final void addBid(String number, String amount, int points) {
        LinearLayout newRow = new LinearLayout(this);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; the margins and padding are
        // raw pixels, not dp.
        ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        params.setMargins(25, 10, 25, 5);
        newRow.setLayoutParams(params);
        // A weight sum of 4 with four cells of weight 1 gives each cell a quarter of the width;
        // the summary row below uses 3 for thirds.
        newRow.setWeightSum(4.0f);
        newRow.setOrientation(0);
        newRow.setVisibility(View.VISIBLE);
        newRow.setElevation(5.0f);
        newRow.setBackground(getResources().getDrawable(2131230874));
        newRow.setPadding(10, 10, 10, 10);
        TextView numberText = new TextView(this);
        ViewAnimator.setWeightedText(0, -2, 1.0f, numberText, number);
        numberText.setTextColor(getResources().getColor(2131099684));
        numberText.setTextSize(15.0f);
        numberText.setTypeface(null, 1);
        numberText.setGravity(4);
        TextView amountText = new TextView(this);
        ViewAnimator.setWeightedText(0, -2, 1.0f, amountText, amount);
        amountText.setTextColor(getResources().getColor(2131099684));
        amountText.setTextSize(15.0f);
        amountText.setTypeface(null, 1);
        amountText.setGravity(4);
        TextView typeText = new TextView(this);
        typeText.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0f));
        // The session label is taken from the spinner when the bid is added and stored in bidTypes
        // with the row.
        Object selectedType = this.gameTypeSpinner.getSelectedItem();
        String typeStr = selectedType.toString();
        typeText.setText(typeStr);
        typeText.setTextColor(getResources().getColor(2131099684));
        typeText.setTextSize(15.0f);
        typeText.setTypeface(null, 1);
        typeText.setGravity(4);
        RelativeLayout deleteLayout = new RelativeLayout(this);
        deleteLayout.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0f));
        View deleteButton = new ImageView(this);
        RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(40, 40);
        // Rule 13 centres the 40 by 40 pixel delete icon in its cell.
        buttonParams.addRule(13);
        deleteButton.setLayoutParams(buttonParams);
        deleteButton.setBackgroundResource(2131231210);
        deleteLayout.addView(deleteButton);
        newRow.addView(numberText);
        newRow.addView(amountText);
        newRow.addView(typeText);
        newRow.addView(deleteLayout);
        this.openBidsContainer.addView(newRow);
        LinearLayout summaryRow = new LinearLayout(this);
        ViewGroup.MarginLayoutParams summaryParams = new LinearLayout.LayoutParams(-1, -2);
        summaryParams.setMargins(25, 10, 25, 5);
        summaryRow.setLayoutParams(summaryParams);
        summaryRow.setWeightSum(3.0f);
        summaryRow.setOrientation(0);
        summaryRow.setVisibility(View.VISIBLE);
        summaryRow.setElevation(5.0f);
        summaryRow.setBackground(getResources().getDrawable(2131230874));
        summaryRow.setPadding(10, 10, 10, 10);
        TextView summaryNumber = new TextView(this);
        ViewAnimator.setWeightedText(0, -2, 1.0f, summaryNumber, number);
        summaryNumber.setTextColor(getResources().getColor(2131099684));
        summaryNumber.setTextSize(15.0f);
        summaryNumber.setTypeface(null, 1);
        summaryNumber.setGravity(4);
        TextView summaryAmount = new TextView(this);
        ViewAnimator.setWeightedText(0, -2, 1.0f, summaryAmount, amount);
        summaryAmount.setTextColor(getResources().getColor(2131099684));
        summaryAmount.setTextSize(15.0f);
        summaryAmount.setTypeface(null, 1);
        summaryAmount.setGravity(4);
        TextView summaryType = new TextView(this);
        ViewAnimator.setWeightedText(0, -2, 1.0f, summaryType, typeStr);
        summaryType.setTextColor(getResources().getColor(2131099684));
        summaryType.setTextSize(15.0f);
        summaryType.setTypeface(null, 1);
        summaryType.setGravity(4);
        summaryRow.addView(summaryNumber);
        summaryRow.addView(summaryAmount);
        summaryRow.addView(summaryType);
        this.bidRowsContainer.addView(summaryRow);
        this.bidNumbers.add(number);
        this.bidAmounts.add(amount);
        this.bidTypes.add(typeStr);
        // entryCount and totalPoints are updated before the wallet refresh, so the balance left
        // already includes this bid.
        this.entryCount++;
        this.totalPoints += points;
        this.bidCountText.setText(String.valueOf(this.entryCount));
        this.pointsText.setText(String.valueOf(this.totalPoints));
        this.entryCountText.setText(String.valueOf(this.entryCount));
        this.totalPointsText.setText(String.valueOf(this.totalPoints));
        updateWalletDisplay();
        // The delete cell gets a RemoveRowClickListener2 with both rows, the bid's values, its
        // points and mode 1.
        RemoveRowClickListener2 removeRowClickListener = new RemoveRowClickListener2(this, newRow, summaryRow, number, amount, typeStr, points, 1);
        deleteLayout.setOnClickListener(removeRowClickListener);
    }

    public final int dpToPx(int i) {
        // Rounds to the nearest pixel. For example, 24 dp at density 2.75 is 66 px.
        return Math.round(getResources().getDisplayMetrics().density * i);
    }

    /**
     * Compares at minute precision and uses strictly-before, so bidding for a session is closed
     * from its exact minute on. For example, with an open time of 11:00, 10:59 is open and 11:00
     * is closed.
     */
    public final boolean isBiddingOpen() {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
            Calendar c = Calendar.getInstance();
            String currentTime = String.format(Locale.getDefault(), "%02d:%02d", new Object[]{c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE)});
            Date curDate = sdf.parse(currentTime);
            Date openTimeD = sdf.parse(this.openTime);
            Date closeTimeD = sdf.parse(this.closeTime);
            Object selectedType = this.gameTypeSpinner.getSelectedItem();
            if (selectedType.toString().equals("Open")) {
                return curDate.before(openTimeD);
            }
            return curDate.before(closeTimeD);
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Shows the stored wallet text as it is and, next to it, the balance minus totalPoints. For
     * example, wallet "500" with a 120-point total shows 380, and the result can go negative.
     */
    public final void updateWalletDisplay() {
        try {
            String walletStr = PrefsStore.getString(this, "wallet");
            // An empty wallet value leaves both labels unchanged and shows a toast, and this
            // repeats on every addBid.
            if (TextUtils.isEmpty(walletStr)) {
                ToastHelper.makeToast(this, "Wallet balance not available", Toast.LENGTH_SHORT).show();
                return;
            }
            int walletBalance = AmountParser.parseAmount(0, walletStr);
            TextView walletText = (TextView) findViewById(2131297743);
            walletText.setText(walletStr);
            TextView balanceLeft = (TextView) findViewById(2131296364);
            balanceLeft.setText(String.valueOf(walletBalance - this.totalPoints));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            ToastHelper.makeToast(this, "Invalid wallet amount", Toast.LENGTH_SHORT).show();
        }
    }
}
