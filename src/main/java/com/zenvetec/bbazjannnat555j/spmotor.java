/*
 * Runs a bid-entry screen for one market: the launching intent supplies the game id, name, open
 * and close times and flags, which decide the Open/Close spinner choices and which countdown
 * labels run. Each added bid goes into two row containers at once (an editable row with a delete
 * icon and a three-column copy) and into three index-aligned lists, while totalPoints and bidCount
 * keep the running sums. runs shows the confirmation overlay with those totals and the wallet
 * remainder. button then checks the amounts against stored limits, the wallet and the cutoff time,
 * joins the lists into comma-separated strings and sends them through the API client. resetBids
 * clears all of that state together.
 */
package com.zenvetec.bbazjannnat555j;

import Q.ViewCompat;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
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
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;

import K1.AlertDialogBuilder;

import p2.ViewAnimator;

import app.click.ClickRouter;

import app.handlers.ActionClickListener;
import app.handlers.FilterTextWatcher;
import app.handlers.RemoveRowClickListener2;
import app.handlers.StringResourceTable;
import app.handlers.TimerLabel;
import app.handlers.WindowInsetsListener;

import widgets.SpinnerSelectListener;

import toast.ToastHelper;

import x3.ApiClient;

import y3.AmountParser;

public class spmotor extends BaseScreen {
    /**
     * Filled from intent extras in onCreate; openTime and closeTime must match "HH:mm" for the
     * countdowns and isBeforeCutoff to work.
     */
    public String gameId, gameName, openTime, closeTime;
    /**
     * Kept so onDestroy can cancel them; each stays null when its time has already passed or the
     * times fail to parse.
     */
    public CountDownTimer openCountdown, closeCountdown;
    public RelativeLayout loadingLayout;
    public EditText pointInput, amountInput;
    /**
     * bidsContainer receives the four-cell rows with delete icons, and closeBidsContainer receives
     * a three-cell copy of each row without one.
     */
    public LinearLayout bidsContainer, closeBidsContainer;
    /**
     * These three lists stay index-aligned because addBidRow appends to all of them together, and
     * button relies on that by pairing digitList.get(i) with amountList.get(i).
     */
    public final ArrayList<String> digitList = new ArrayList<>();
    public final ArrayList<String> amountList = new ArrayList<>();
    public final ArrayList<String> typeList = new ArrayList<>();
    /**
     * Running sums that addBidRow raises and resetBids zeroes; button compares totalPoints with
     * the wallet balance.
     */
    public int totalPoints = 0, bidCount = 0;
    public TextView bidCountView, totalAmountView, bidCountLabel, totalAmountLabel;
    public RelativeLayout confirmationLayout;
    public AppCompatButton addBidButton, submitButton;
    public View formView;
    /**
     * Empty for a regular market and "starline" when the intent's starlines extra is "yes"; it is
     * sent with every submission and also forces the close timer to show.
     */
    public String marketType = "";
    /**
     * Used as the zero width of the weighted cells in addBidRow.
     */
    public final static int zero = 0;
    /**
     * Each added digit string followed by a comma, so bids "123" and "456" give "123,456,";
     * resetBids empties it.
     */
    public String accumulatedBids = "";
    public Spinner gameTypeSpinner;


    // Returns the sorted three-character arrangements of the digits that are present in the given set.
    public static ArrayList<String> collectPermutations(String digits, HashSet<String> validPermutations) {
        // Sorting first lets the triple loop visit each choice of three positions i<j<k once, and
        // the six strings below cover every ordering of that choice. For digits "321" and a set
        // holding "123" and "312", the sorted chars are "123" and the result is [123, 312].
        char[] chars = digits.toCharArray();
        Arrays.sort(chars);
        HashSet<String> resultSet = new HashSet<>();
        // With fewer than three characters the loop never runs, so the method returns an empty
        // list.
        for (int i = 0; i < chars.length - 2; i++) {
            for (int j = i + 1; j < chars.length - 1; j++) {
                for (int k = j + 1; k < chars.length; k++) {
                    String[] permutations = {
                            "" + chars[i] + chars[j] + chars[k],
                            "" + chars[i] + chars[k] + chars[j],
                            "" + chars[j] + chars[i] + chars[k],
                            "" + chars[j] + chars[k] + chars[i],
                            "" + chars[k] + chars[i] + chars[j],
                            "" + chars[k] + chars[j] + chars[i]
                    };
                    for (String perm : permutations) {
                        if (validPermutations.contains(perm)) {
                            resultSet.add(perm);
                        }
                    }
                }
            }
        }
        // The HashSet has already dropped repeats that come from repeated digits, such as the two
        // "112" orderings from "112". The sort gives lexicographic order.
        ArrayList<String> result = new ArrayList<>(resultSet);
        Collections.sort(result);
        return result;
    }

    /**
     * Submits every listed bid after a chain of checks. Any failed check shows a toast and returns
     * before anything is sent: no bids, missing limits, an amount out of range, a missing or short
     * wallet, a passed cutoff, or a missing token or user name.
     */
    public void button(View view) {
        if (totalPoints == 0 || digitList.isEmpty()) {
            ToastHelper.makeText(this, "No Input", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            String mb = PrefsStore.getString(this, "MB");

            String mab = PrefsStore.getString(this, "MAB");

            if (TextUtils.isEmpty(mb) || TextUtils.isEmpty(mab)) {
                ToastHelper.makeText(this, "Bid limits not available", Toast.LENGTH_SHORT).show();
                return;
            }
            // If MB does not parse, the minimum falls back to 1, and if MAB does not parse there
            // is no upper bound. With MB "10" and MAB "5000", an amount of "5" fails the minimum
            // and "6000" fails the maximum. An unparseable amount becomes -1, so it fails whenever
            // the minimum is zero or more.
            int mn = AmountParser.parseIntOr(1, mb);
            int mx = AmountParser.parseIntOr(Integer.MAX_VALUE, mab);
            for (String amountStr : amountList) {
                int amount = AmountParser.parseIntOr(-1, amountStr);
                if (amount < mn) {
                    ToastHelper.makeText(this, "Minimum Point Bid is " + mn + " Rs", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (amount > mx) {
                    ToastHelper.makeText(this, "Maximum Point Bid is " + mx + " Rs", Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            String wallet = PrefsStore.getString(this, "wallet");
            if (TextUtils.isEmpty(wallet)) {
                ToastHelper.makeText(this, "Wallet balance not available", Toast.LENGTH_SHORT).show();
                return;
            }
            // A wallet string that does not parse counts as 0, so any positive total then fails
            // the balance check.
            int wal = AmountParser.parseIntOr(0, wallet);
            if (totalPoints > wal) {
                ToastHelper.makeText(this, "Wallet Balance is low. Required: " + totalPoints + " Rs", Toast.LENGTH_SHORT).show();
                return;
            }
            // The cutoff follows the spinner's current choice, open time for "Open" and close time
            // otherwise.
            if (!isBeforeCutoff()) {
                ToastHelper.makeText(this, "Time Up !", Toast.LENGTH_SHORT).show();
                return;
            }
            String token = PrefsStore.getString(this, "TOKEN");

            String userName = PrefsStore.getString(this, "USERNAME");
            if (TextUtils.isEmpty(token) || TextUtils.isEmpty(userName)) {
                ToastHelper.makeText(this, "User data not available", Toast.LENGTH_SHORT).show();
                return;
            }
            // Bids ["123","456"] with amounts ["10","20"] become "123,456" and "10,20".
            StringBuilder digitsStr = new StringBuilder();
            StringBuilder amountsStr = new StringBuilder();
            for (int i = 0; i < digitList.size(); i++) {
                if (i > 0) {
                    digitsStr.append(",");
                    amountsStr.append(",");
                }
                digitsStr.append(digitList.get(i));
                amountsStr.append(amountList.get(i));
            }
            String finalDigits = digitsStr.toString();
            String finalAmounts = amountsStr.toString();
            // The balance expected after the bid, floored at 0: a wallet of 500 and a total of 120
            // give 380. It is handed to the response callback together with 9.
            int yes = Math.max(0, wal - totalPoints);
            GameResultSendData gameResultSendData;
            String selectedItem = "";

            selectedItem= gameTypeSpinner.getSelectedItem().toString();
            // "Open" places the joined digits in the field after "open"; any other choice sends
            // "close" and moves them one position later, leaving the first one empty.
            if(selectedItem.equals("Open")){
                 gameResultSendData = new GameResultSendData(token, userName, finalAmounts, gameId, gameName, "open", finalDigits, "", "", "", marketType);
            }else{
                 gameResultSendData = new GameResultSendData(token, userName, finalAmounts, gameId, gameName, "close", "", finalDigits, "", "", marketType);
            }
            // The button is disabled and the loader shown before the request is queued; this
            // method itself re-enables them only in the catch below.
            submitButton.setEnabled(false);
            loadingLayout.setVisibility(View.VISIBLE);
            api api = ApiClient.getClient().create(api.class);
            api.GAMESJODI(gameResultSendData).enqueue(new AlertDialogBuilder(this, yes, 9));
        } catch (NumberFormatException e) {
            loadingLayout.setVisibility(View.GONE);
            submitButton.setEnabled(true);
            ToastHelper.makeText(this, "Invalid number format", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492943);
        AmountParser.setTransparentSystemBars(getWindow(), false); 
         getWindow().setStatusBarColor(Color.TRANSPARENT); 
         getWindow().setNavigationBarColor(Color.WHITE);
         View root = findViewById(2131297101); 
        final View header = findViewById(2131297079); 
        final View confirmationCard = findViewById(2131297727);
        final 
        View footer = findViewById(2131296619); 
        // Insets are set up only when the root view exists; the 86, 10 and 14 dp paddings are
        // converted with dpToPx before the listener gets them.
        if (root != null) { 
            final int top = dpToPx(86); 
            final int bottom = dpToPx(10); 
            final int side = dpToPx(14); 
            // Pads the header, confirmation card and footer for the system bars.
            ViewCompat.setOnApplyWindowInsetsListener(root, 
                    new WindowInsetsListener(this, header, top, bottom, confirmationCard, side, footer, 3)); 
            root.requestApplyInsets(); 
        } 
        gameId = getIntent().getStringExtra("game");
        String disableOpen = getIntent().getStringExtra("disable");
        gameName = getIntent().getStringExtra("gamename");
        openTime = getIntent().getStringExtra("opentime");
        closeTime = getIntent().getStringExtra("closetime");
        // Only the exact value "yes" marks the market as starline.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("starlines")) && "yes".equals(getIntent().getStringExtra("starlines"))) {
            marketType = "starline";
        }
        loadingLayout = findViewById(2131297343);
        gameTypeSpinner = findViewById(2131297523);
        TextView openTimer = findViewById(2131297641);
        TextView closeTimer = findViewById(2131297642);
        // The "disable" extra drops the Open choice, and starline then overrides everything to
        // Open only, so disable and starline together still give ["Open"].
        String[] gameTypes = "disable".equals(disableOpen) ? new String[]{"Close"} : new String[]{"Open", "Close"};
        if (!TextUtils.isEmpty(getIntent().getStringExtra("starlines")) && "yes".equals(getIntent().getStringExtra("starlines"))) {
            gameTypes = new String[]{"Open"};
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, gameTypes);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        gameTypeSpinner.setAdapter(adapter);
        gameTypeSpinner.setOnItemSelectedListener(new SpinnerSelectListener(5, this));
        Calendar calendar = Calendar.getInstance();
        // The current time is formatted and reparsed with the same "HH:mm" pattern, so all three
        // dates share one base day and each difference is a clock-time gap. At 14:05 with a close
        // time of 15:30, closeDiff is 85 minutes, or 5,100,000 ms.
        String currentTime = String.format(Locale.getDefault(), "%02d:%02d", calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
        try {
            Date current = sdf.parse(currentTime);
            Date open = sdf.parse(openTime);
            Date close = sdf.parse(closeTime);
            long openDiff = open.getTime() - current.getTime();
            // A countdown starts only for a time still ahead; otherwise its label is hidden and
            // its field stays null.
            if (openDiff > 0)
                openCountdown = new TimerLabel(openDiff, openTimer, 22).start();
            else
                openTimer.setVisibility(View.GONE);
            long closeDiff = close.getTime() - current.getTime();
            if (closeDiff > 0)
                closeCountdown = new TimerLabel(closeDiff, closeTimer, 23).start();
            else
                closeTimer.setVisibility(View.GONE);
            // During onCreate the spinner holds its first item, so Open markets show the open
            // timer and Close-only markets show the close timer.
            if (gameTypeSpinner.getSelectedItem().equals("Open")) {
                closeTimer.setVisibility(View.GONE);
                openTimer.setVisibility(View.VISIBLE);
            } else {
                openTimer.setVisibility(View.GONE);
                closeTimer.setVisibility(View.VISIBLE);
            }
            // A starline market always shows the close timer, whatever the spinner holds.
            if (!TextUtils.isEmpty(marketType)) {
                openTimer.setVisibility(View.GONE);
                closeTimer.setVisibility(View.VISIBLE);
            }
        } catch (ParseException e) {
            e.printStackTrace();
            ToastHelper.makeText(this, "Error parsing time", Toast.LENGTH_SHORT).show();
        }
        EditText selectDate = findViewById(2131296650);
        Calendar today = Calendar.getInstance();
        // Calendar.MONTH counts from zero, so 1 is added. The day and month are not zero-padded.
        selectDate.setText(today.get(Calendar.DAY_OF_MONTH) + "-" + (today.get(Calendar.MONTH) + 1) + "-" + today.get(Calendar.YEAR));
        // Clearing the listener leaves the date field fixed to today.
        selectDate.setOnClickListener(null);
        pointInput = findViewById(2131296719);
        amountInput = findViewById(2131296720);
        bidsContainer = findViewById(2131297277);
        confirmationLayout = findViewById(2131297727);
        addBidButton = findViewById(2131296357);
        bidCountLabel = findViewById(2131297663);
        totalAmountLabel = findViewById(2131297664);
        bidCountView = findViewById(2131296459);
        formView = findViewById(2131297079);
        submitButton = findViewById(2131297424);
        closeBidsContainer = findViewById(2131297278);
        totalAmountView = findViewById(2131297330);
        // Submission starts disabled; resetBids disables it again.
        submitButton.setEnabled(false);
        String titleText = TextUtils.isEmpty(gameName) ? "Market" : gameName;
        TextView toolbarTitle = findViewById(2131296808);
        if (toolbarTitle != null) toolbarTitle.setText(titleText);
        TextView headerTitle = findViewById(2131297193);
        if (headerTitle != null) headerTitle.setText(titleText);
        pointInput.addTextChangedListener(new FilterTextWatcher(this, 7));
        View backButton = findViewById(2131296601);
        if (backButton != null) backButton.setOnClickListener(new ActionClickListener(this, 0));
        addBidButton.setOnClickListener(new ActionClickListener(this, 1));
        View sp = findViewById(2131296440);
        View dp = findViewById(2131296444);
        // A single router instance serves both views and is also given dp.
        ClickRouter gameModeListener = new ClickRouter(27, this, dp);
        if (sp != null) sp.setOnClickListener(gameModeListener);
        if (dp != null) dp.setOnClickListener(gameModeListener);
        View topCard = findViewById(2131297650);
        // The entrance animations are staggered, with the top card at once, the form after 70 ms
        // and the add button after 120 ms.
        if (topCard != null) {
            topCard.setAlpha(0f);
            topCard.setTranslationY(-dpToPx(18));
            topCard.animate().alpha(1f).translationY(0f).setDuration(340).start();
        }
        View animForm = findViewById(2131297079);
        if (animForm != null) {
            animForm.setAlpha(0f);
            animForm.setTranslationY(dpToPx(28));
            animForm.animate().alpha(1f).translationY(0f).setDuration(420).setStartDelay(70).start();
        }
        View addBtn = findViewById(2131296357);
        if (addBtn != null) {
            addBtn.setScaleX(0.94f);
            addBtn.setScaleY(0.94f);
            addBtn.setAlpha(0f);
            addBtn.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(330).setStartDelay(120).start();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from updating labels once the screen is gone; either
        // timer may be null if it never started.
        if (openCountdown != null) openCountdown.cancel();
        if (closeCountdown != null) closeCountdown.cancel();
    }

    /**
     * Opens the confirmation overlay only when at least one bid exists. It refreshes the count,
     * total and wallet lines, fades the overlay in, pops the footer and hides the entry form.
     */
    public void runs(View view) {
        if (bidCount == 0) {
            ToastHelper.makeText(this, "No Input", Toast.LENGTH_SHORT).show();
            return;
        }
        if (confirmationLayout == null) return;
        String titleText = TextUtils.isEmpty(gameName) ? "Market" : gameName;
        TextView toolbarTitle = findViewById(2131296808);
        if (toolbarTitle != null) toolbarTitle.setText(titleText);
        if (bidCountLabel != null) bidCountLabel.setText(String.valueOf(bidCount));
        if (totalAmountLabel != null) totalAmountLabel.setText(String.valueOf(totalPoints));
        updateWalletBalance();
        // Alpha is set to 0 before the overlay becomes visible so the fade below starts from
        // transparent, and bringToFront draws it above the form.
        confirmationLayout.setAlpha(0f);
        confirmationLayout.setVisibility(View.VISIBLE);
        confirmationLayout.bringToFront();
        View root = findViewById(2131297101);
        // Requesting insets again lets the insets listener pad the card that has just become
        // visible.
        if (root != null) root.requestApplyInsets();
        View footer = findViewById(2131296619);
        if (footer != null) {
            footer.setAlpha(0f);
            footer.setScaleX(0.84f);
            footer.setScaleY(0.84f);
            footer.setTranslationY(dpToPx(28));
            // The footer starts at 84% size and 28 dp lower, then grows back with an overshoot of
            // 1.04 over 280 ms.
            ViewAnimator.applyOvershoot(1.04f, footer.animate().alpha(1f).scaleX(1f).scaleY(1f).translationY(0f).setDuration(280));
        }
        confirmationLayout.animate().alpha(1f).setDuration(180).start();
        if (formView != null) formView.setVisibility(View.GONE);
    }

    /**
     * Builds one bid from its digits and amount in both containers, then records it in the lists
     * and totals. The type is whatever the spinner holds at that moment, so one submission can mix
     * rows added under different choices.
     */
    public final void addBidRow(String digits, String amount) {
        LinearLayout bidRow = new LinearLayout(this);
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // These params are shared by the row here and the close row below, so both get the same
        // margins.
        rowParams.setMargins(25, 10, 25, 5);
        bidRow.setLayoutParams(rowParams);
        bidRow.setWeightSum(4);
        bidRow.setOrientation(LinearLayout.HORIZONTAL);
        bidRow.setVisibility(View.VISIBLE);
        bidRow.setElevation(5);
        bidRow.setBackground(getResources().getDrawable(2131231100));
        bidRow.setPadding(10, 10, 10, 10);
        TextView digitView = new TextView(this);
        ViewAnimator.configureTextCell(zero, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f, digitView, digits);
        digitView.setTextColor(getResources().getColor(2131099684));
        digitView.setTextSize(15);
        digitView.setTypeface(null, Typeface.BOLD);
        digitView.setGravity(4);
        TextView amountView = new TextView(this);
        ViewAnimator.configureTextCell(zero, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f, amountView, amount);
        amountView.setTextColor(getResources().getColor(2131099684));
        amountView.setTextSize(15);
        amountView.setTypeface(null, Typeface.BOLD);
        amountView.setGravity(4);
        TextView typeView = new TextView(this);
        LinearLayout.LayoutParams typeParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
        typeView.setLayoutParams(typeParams);
        String selectedType = gameTypeSpinner.getSelectedItem().toString();
        typeView.setText(selectedType);
        typeView.setTextColor(getResources().getColor(2131099684));
        typeView.setTextSize(15);
        typeView.setTypeface(null, Typeface.BOLD);
        typeView.setGravity(4);
        RelativeLayout deleteLayout = new RelativeLayout(this);
        deleteLayout.setLayoutParams(new LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
        ImageView deleteImage = new ImageView(this);
        RelativeLayout.LayoutParams deleteParams = new RelativeLayout.LayoutParams(40, 40);
        deleteParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        deleteImage.setLayoutParams(deleteParams);
        deleteImage.setBackgroundResource(2131231310);
        deleteLayout.addView(deleteImage);
        bidRow.addView(digitView);
        bidRow.addView(amountView);
        bidRow.addView(typeView);
        bidRow.addView(deleteLayout);
        // The editable row takes four equal weights: digits, amount, type and the delete cell.
        bidsContainer.addView(bidRow);
        // The second row has three weights and no delete cell.
        LinearLayout closeRow = new LinearLayout(this);
        closeRow.setLayoutParams(rowParams);
        closeRow.setWeightSum(3);
        closeRow.setOrientation(LinearLayout.HORIZONTAL);
        closeRow.setVisibility(View.VISIBLE);
        closeRow.setElevation(5);
        closeRow.setBackground(getResources().getDrawable(2131231100));
        closeRow.setPadding(10, 10, 10, 10);
        TextView closeDigitView = new TextView(this);
        ViewAnimator.configureTextCell(zero, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f, closeDigitView, digits);
        closeDigitView.setTextColor(getResources().getColor(2131099684));
        closeDigitView.setTextSize(15);
        closeDigitView.setTypeface(null, Typeface.BOLD);
        closeDigitView.setGravity(4);
        TextView closeAmountView = new TextView(this);
        ViewAnimator.configureTextCell(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f, closeAmountView, amount);
        closeAmountView.setTextColor(getResources().getColor(2131099684));
        closeAmountView.setTextSize(15);
        closeAmountView.setTypeface(null, Typeface.BOLD);
        closeAmountView.setGravity(4);
        TextView closeTypeView = new TextView(this);
        ViewAnimator.configureTextCell(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f, closeTypeView, selectedType);
        closeTypeView.setTextColor(getResources().getColor(2131099684));
        closeTypeView.setTextSize(15);
        closeTypeView.setTypeface(null, Typeface.BOLD);
        closeTypeView.setGravity(4);
        closeRow.addView(closeDigitView);
        closeRow.addView(closeAmountView);
        closeRow.addView(closeTypeView);
        closeBidsContainer.addView(closeRow);
        digitList.add(digits);
        amountList.add(amount);
        typeList.add(selectedType);
        accumulatedBids += digits + ",";
        // An amount that fails to parse is counted as -1. Adding "10" and then "25" gives
        // totalPoints 35 and bidCount 2.
        int amt = AmountParser.parseIntOr(-1, amount);
        totalPoints += amt;
        bidCount++;
        bidCountView.setText(String.valueOf(bidCount));
        totalAmountView.setText(String.valueOf(totalPoints));
        // The delete listener gets both rows plus the digits, amount, type and parsed amount
        // recorded here.
        deleteImage.setOnClickListener(new RemoveRowClickListener2(this, bidRow, closeRow, digits, amount, selectedType, amt, 5));
        bidCountLabel.setText(String.valueOf(bidCount));
        totalAmountLabel.setText(String.valueOf(totalPoints));
    }

    /**
     * Puts all bid state back to empty so the lists, sums and both containers match again. The
     * null checks let it run even when the views were never found.
     */
    public final void resetBids() {
        if (bidsContainer != null) bidsContainer.removeAllViews();
        if (closeBidsContainer != null) closeBidsContainer.removeAllViews();
        digitList.clear();
        amountList.clear();
        typeList.clear();
        totalPoints = 0;
        bidCount = 0;
        accumulatedBids = "";
        if (bidCountView != null) bidCountView.setText(StringResourceTable.translateWithAppContext("0"));
        if (totalAmountView != null) totalAmountView.setText(StringResourceTable.translateWithAppContext("0"));
        if (bidCountLabel != null) bidCountLabel.setText(StringResourceTable.translateWithAppContext("0"));
        if (totalAmountLabel != null) totalAmountLabel.setText(StringResourceTable.translateWithAppContext("0"));
        if (submitButton != null) submitButton.setEnabled(false);
    }

    /**
     * Rounds to the nearest pixel: at density 2.75, 14 dp is 38.5 and becomes 39.
     */
    public final int dpToPx(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    /**
     * Normalizes now to "HH:mm" as onCreate does and compares it with the open or close time,
     * depending on the spinner. The test is strict, so at exactly the close time it returns false.
     * A parse failure also returns false, which makes button report "Time Up !".
     */
    public final boolean isBeforeCutoff() {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
            Calendar calendar = Calendar.getInstance();
            Date current = sdf.parse(String.format(Locale.getDefault(), "%02d:%02d", calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE)));
            Date open = sdf.parse(openTime);
            Date close = sdf.parse(closeTime);
            String CureenType = gameTypeSpinner.getSelectedItem().toString();
            if(CureenType.equals("Open")){ return current.before(open); }else{ return current.before(close);}
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Shows the stored wallet and the wallet minus totalPoints on the confirmation overlay. With
     * 500 and 120 the remainder shown is 380. Unlike the value in button, it is not floored, so a
     * short wallet shows a negative figure.
     */
    public final void updateWalletBalance() {
        try {
            String wallet = PrefsStore.getString(this, "wallet");
            if (TextUtils.isEmpty(wallet)) {
                ToastHelper.makeText(this, "Wallet balance not available", Toast.LENGTH_SHORT).show();
                return;
            }
            TextView walletText = findViewById(2131297743);
            walletText.setText(wallet);
            // A wallet string that does not parse counts as 0 here, so the remainder becomes the
            // negative of the total.
            int walletVal = AmountParser.parseIntOr(0, wallet);
            TextView remainText = findViewById(2131296364);
            remainText.setText(String.valueOf(walletVal - totalPoints));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            ToastHelper.makeText(this, "Invalid wallet amount", Toast.LENGTH_SHORT).show();
        }
    }
}
