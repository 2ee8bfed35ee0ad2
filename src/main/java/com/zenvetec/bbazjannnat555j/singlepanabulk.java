/*
 * Builds bulk bids for one game from three fixed tables of three-digit numbers and sends them as
 * one request. Given a digit, generateBids checks the typed amount against the stored wallet and
 * bid limits, merges the rows chosen by the three checkboxes, and calls addBidRow once per number.
 * The parallel lists numbers, amounts and labels, the counters bidCount and totalPoints, and the
 * two row containers together make up the shared state; addBidRow, removeBid and generateBids keep
 * them in step. runs only reveals the confirm panel, while button checks limits, the time window
 * and stored credentials again before it queues the network call. onCreate reads the open and
 * close times from the intent and starts countdown labels for them.
 */
package com.zenvetec.bbazjannnat555j;

import Q.InsetsHelper;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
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
import java.util.Iterator;
import java.util.Locale;

import widgets.SpinnerSelectListener;

import p2.AnimationUtils2;

import toast.ToastHelper;

import app.handlers.FilterTextWatcher;
import app.handlers.InsetsHandler;
import app.handlers.PanelClickListener;
import app.handlers.RemoveRowClickListener;
import app.handlers.ResponseHandler;
import app.handlers.SinglePanaCheckListener;
import app.handlers.StringResourceTable;
import app.handlers.TimerLabel;

import x3.ApiClient;

import y3.AmountParser;

/**
 * One instance handles one game, named by the "game" and "gamename" intent extras; the bid state
 * below lasts only as long as the activity.
 */
public class singlepanabulk extends BaseScreen {
    /**
     * Holds the rows that have a remove icon, which removeBid scans; each child is a row built by
     * addBidRow.
     */
    public LinearLayout leftBidList;
    /**
     * Times as "HH:mm" strings from the intent; they are parsed again each time in onCreate and in
     * isBiddingOpen.
     */
    public String openTime;
    public String closeTime;
    /**
     * Holds the amount string that generateBids last accepted, not a digit; addBidRow shows it in
     * each confirmation row.
     */
    public String selectedDigit;
    /**
     * bidCount and totalPoints are running totals that addBidRow raises and removeBid lowers;
     * button and runs refuse to go on while totalPoints equals ZERO_VALUE.
     */
    public int bidCount = 0;
    public int totalPoints = 0;
    public TextView countLabel;
    public TextView pointsLabel;
    public TextView countFooter;
    public TextView pointsFooter;
    public Spinner modeSpinner;
    public String gameId;
    public String gameName;
    public EditText digitInput;
    public EditText amountInput;
    public RelativeLayout confirmLayout;
    public RelativeLayout introLayout;
    public LinearLayout resultLayout;
    public RelativeLayout loadingLayout;
    public LinearLayout rightBidList;
    public CheckBox firstBoardCheck;
    public CheckBox secondBoardCheck;
    public CheckBox tripleCheck;

    /**
     * Kept so onDestroy can cancel them; each stays null when its time has already passed or
     * parsing failed.
     */
    public CountDownTimer openTimer;
    public CountDownTimer closeTimer;


    /**
     * Row index is the digit passed to generateBids, valid from 0 to 9; every row has 12 entries,
     * which is where the factor 12 in the wallet check comes from.
     */
    public final String[][] openPannaTable = {
            {"127","136","145","190","235","280","370","389","460","479","569","578"}, // 0
            {"128","137","146","236","245","290","380","470","489","560","579","678"}, // 1
            {"129","138","147","156","237","246","345","390","480","570","589","679"}, // 2
            {"120","139","148","157","238","247","256","346","490","580","670","689"}, // 3
            {"130","149","158","167","239","248","257","347","356","590","680","789"}, // 4
            {"140","159","168","230","249","258","267","348","357","456","690","780"}, // 5
            {"123","150","169","178","240","259","268","349","358","367","457","790"}, // 6
            {"124","160","278","179","250","269","340","359","368","458","467","890"}, // 7
            {"125","134","170","189","260","279","350","369","468","378","459","567"}, // 8
            {"126","135","180","234","270","289","360","379","450","469","478","568"}  // 9
    };
    /**
     * Indexed by the same digit as openPannaTable; every row has 9 entries, matching the factor 9
     * in the wallet check.
     */
    public final String[][] closePannaTable = {
            {"118","226","244","299","334","488","550","668","677"}, // 0
            {"100","119","155","227","335","344","399","588","669"}, // 1
            {"110","200","228","255","336","499","660","688","778"}, // 2
            {"166","229","300","337","355","445","599","779","788"}, // 3
            {"112","220","266","338","400","446","455","699","770"}, // 4
            {"113","122","177","339","366","447","500","799","889"}, // 5
            {"600","114","277","330","448","466","556","880","899"}, // 6
            {"115","133","188","223","377","449","557","566","700"}, // 7
            {"116","224","233","288","440","477","558","800","990"}, // 8
            {"117","144","199","225","388","559","577","667","900"}  // 9
    };
    // Triples
    public final String[] tripleNumbers = {"000", "777", "444", "111", "888", "555", "222", "999", "666", "333"};

    /**
     * Rebuilt by generateBids as the sorted, deduplicated union of the chosen tables; addBidRow is
     * then fed from it in order.
     */
    public ArrayList sortedNumbers = new ArrayList();

    /**
     * addBidRow appends to this with a trailing comma, but button overwrites it with a
     * comma-joined string rebuilt from numbers before sending.
     */
    public String selectedNumbers = "";

    /**
     * numbers, amounts and labels are parallel: index i in each describes the same bid, in the
     * order addBidRow added it, and removeBid removes all three entries at one index together.
     */
    public final ArrayList numbers = new ArrayList<>();
    public final ArrayList amounts = new ArrayList<>();
    public final ArrayList labels = new ArrayList<>();
    public String gameType = "";

    /**
     * Only used as the zero for the "nothing entered" checks and as an argument to
     * AmountParser.parse in removeBid.
     */
    public static final int ZERO_VALUE;

    static {
        ZERO_VALUE = 0;
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.single_pana_bulk);
        // The inset listener on the root view must be installed before requestApplyInsets so that
        // the first inset pass reaches it.
        AmountParser.applyStatusBarStyle(getWindow(), false);

        View main = findViewById(R.id.main);
        InsetsHelper.setInsetsListener(main, new InsetsHandler(28));
        main.requestApplyInsets();

        // The close button and the two animated cards are optional in the layout, so each is
        // null-checked; the views looked up after them are used without checks and must exist.
        View inlineClose = findViewById(R.id.inlineClose);
        if (inlineClose != null) {
            inlineClose.setOnClickListener(new PanelClickListener(this, 0));
        }

        View heroCard = findViewById(R.id.heroCard);
        if (heroCard != null) {
            AnimationUtils2.animateEntrance(heroCard, 0f, -28f, 1f, 0f).setDuration(360L).start();
        }

        View introView = findViewById(R.id.introLayout);
        if (introView != null) {
            AnimationUtils2.animateEntrance(introView, 0f, 40f, 1f, 0f).setDuration(420L).setStartDelay(80L).start();
        }

        loadingLayout = findViewById(R.id.loadingLayout);
        firstBoardCheck = findViewById(R.id.firstBoard);
        secondBoardCheck = findViewById(R.id.secondBoard);
        tripleCheck = findViewById(R.id.third);
        rightBidList = findViewById(R.id.leftBidList);
        countFooter = findViewById(R.id.bidCountFooter);
        pointsFooter = findViewById(R.id.bidPointsFooter);
        modeSpinner = findViewById(R.id.spinner);
        confirmLayout = findViewById(R.id.confirmLayout);
        digitInput = findViewById(R.id.singleDigitInput);
        amountInput = findViewById(R.id.amountInput);
        leftBidList = findViewById(R.id.rightBidList);
        AppCompatButton submitButton = findViewById(R.id.submitBtn);
        countLabel = findViewById(R.id.countTxt);
        introLayout = findViewById(R.id.introLayout);
        resultLayout = findViewById(R.id.resultLayout);
        pointsLabel = findViewById(R.id.pointsTxt);

        // Reads all extras before the spinner is built, because the spinner choices depend on
        // "disable" and "starlines".
        Intent intent = getIntent();
        gameId = intent.getStringExtra("game");
        gameName = intent.getStringExtra("gamename");
        openTime = intent.getStringExtra("opentime");
        closeTime = intent.getStringExtra("closetime");
        String disablePref = intent.getStringExtra("disable");
        // gameType stays "" unless starlines is "yes"; the same string is later sent as the last
        // field of the request.
        if (!TextUtils.isEmpty(intent.getStringExtra("starlines")) && "yes".equals(intent.getStringExtra("starlines"))) {
            gameType = "starline";
        }
        final String[] spinnerItems = {"Open", "Close"};
        String[] spinnerItemsDisable = {"Close"};
        // "disable" leaves only "Close" to pick; a "starlines" value of "yes" then overrides
        // either list with only "Open".
        String[] spinnerData = "disable".equals(disablePref) ? spinnerItemsDisable : spinnerItems;

        if (!TextUtils.isEmpty(intent.getStringExtra("starlines")) && "yes".equals(intent.getStringExtra("starlines"))) {
            spinnerData = new String[]{"Open"};
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, spinnerData);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        modeSpinner.setAdapter(adapter);
        // The listener is given this screen; its effect on the bid state is defined outside this
        // file.
        modeSpinner.setOnItemSelectedListener(new SpinnerSelectListener(3, this));
        EditText dateInput = findViewById(R.id.txtDateGame);
        Calendar calendar = Calendar.getInstance();
        // Month is zero-based in Calendar, hence the +1; the day and month are not zero-padded, so
        // the fifth of March shows as "5-3-2025".
        String todayDate = calendar.get(Calendar.DAY_OF_MONTH) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.YEAR);
        dateInput.setText(todayDate);
        // Clearing the click listener leaves the date fixed to today.
        dateInput.setOnClickListener(null);
        TextView openTimerText = findViewById(R.id.openTimerTxt);
        TextView closeTimerText = findViewById(R.id.closeTimerTxt);
        java.util.Calendar now = java.util.Calendar.getInstance();
        // Seconds are dropped, so every countdown below starts from the start of the current
        // minute.
        String currentTime = String.format(java.util.Locale.getDefault(), "%02d:%02d", now.get(java.util.Calendar.HOUR_OF_DAY), now.get(java.util.Calendar.MINUTE));
        try {
            java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("HH:mm", java.util.Locale.getDefault());
            java.util.Date currentDate = format.parse(currentTime);
            java.util.Date openDate = format.parse(openTime);
            java.util.Date closeDate = format.parse(closeTime);
            // All three strings are parsed with the same "HH:mm" pattern onto the same base day,
            // so the difference is a time-of-day gap; for example, open "14:00" at now "13:15"
            // gives 2,700,000 ms.
            long msOpen = openDate.getTime() - currentDate.getTime();
            long msClose = closeDate.getTime() - currentDate.getTime();
            // A gap of zero or less means the time has passed, so no timer is started and the
            // label is hidden.
            if (msOpen > 0) {
                openTimer = new TimerLabel(msOpen, openTimerText, 12).start();

            } else {
                openTimerText.setText(StringResourceTable.translateWithAppContext("00:00:00 ! "));

                openTimerText.setVisibility(View.GONE);
            }
            if (msClose > 0) {
                closeTimer = new TimerLabel(msClose, closeTimerText, 13).start();
            } else {
                closeTimerText.setText(StringResourceTable.translateWithAppContext("00:00:00 ! "));
                closeTimerText.setVisibility(View.GONE);
            }
            // The spinner selection decides which of the two labels is shown; for starline games
            // the close label is shown afterwards, even though the spinner offers only "Open".
            if (modeSpinner.getSelectedItem().equals("Open")) {
                closeTimerText.setVisibility(View.GONE);
                openTimerText.setVisibility(View.VISIBLE);
            } else {
                openTimerText.setVisibility(View.GONE);
                closeTimerText.setVisibility(View.VISIBLE);
            }
            if (gameType.equals("starline")) {
                openTimerText.setVisibility(View.GONE);
                closeTimerText.setVisibility(View.VISIBLE);
            }
        } catch (ParseException e) {
            e.printStackTrace();
            // On a parse failure no timer starts and the visibility rules above are skipped,
            // leaving both labels as the layout defines them.
            ToastHelper.makeText(this, "Error parsing time", Toast.LENGTH_SHORT).show();
        }
        ColorStateList tint = ColorStateList.valueOf(getResources().getColor(R.color.yellow_color_));
        firstBoardCheck.setButtonTintList(tint);
        secondBoardCheck.setButtonTintList(tint);
        tripleCheck.setButtonTintList(tint);
        // The watcher on the digit field is tagged 5; what it does with the text is defined in
        // FilterTextWatcher.
        digitInput.addTextChangedListener(new FilterTextWatcher(this, 5));
        ((android.widget.TextView) findViewById(2131296808)).setText(gameName);
        ((android.widget.TextView) findViewById(2131297193)).setText(gameName);
        // Every button shares PanelClickListener and only the integer tag differs, so the tag
        // chooses what the click does.
        findViewById(R.id.backBtn).setOnClickListener(new PanelClickListener(this, 6));
        findViewById(R.id.singlePan0).setOnClickListener(new PanelClickListener(this, 8));
        findViewById(R.id.singlePan1).setOnClickListener(new PanelClickListener(this, 9));
        findViewById(R.id.singlePan2).setOnClickListener(new PanelClickListener(this, 10));
        findViewById(R.id.singlePan3).setOnClickListener(new PanelClickListener(this, 11));
        findViewById(R.id.closebtnnn).setOnClickListener(new PanelClickListener(this, 1));
        findViewById(R.id.doublePan0).setOnClickListener(new PanelClickListener(this, 2));
        findViewById(R.id.doublePan1).setOnClickListener(new PanelClickListener(this, 3));
        findViewById(R.id.doublePan2).setOnClickListener(new PanelClickListener(this, 4));
        findViewById(R.id.doublePan3).setOnClickListener(new PanelClickListener(this, 5));
        findViewById(R.id.singlePan4).setOnClickListener(new PanelClickListener(this, 7));
        // Each checkbox listener is tagged 0, 1 or 2 in the same order as the three tables that
        // generateBids reads.
        firstBoardCheck.setOnCheckedChangeListener(new SinglePanaCheckListener(this, 0));
        secondBoardCheck.setOnCheckedChangeListener(new SinglePanaCheckListener(this, 1));
        tripleCheck.setOnCheckedChangeListener(new SinglePanaCheckListener(this, 2));
    }

    @Override
    public final void onDestroy() {
        // Timers are cancelled after the superclass call so they stop updating their labels once
        // the activity is gone.
        super.onDestroy();
        if (openTimer != null) openTimer.cancel();
        if (closeTimer != null) closeTimer.cancel();
    }



    /**
     * Submits every bid in the lists as one request; the checks run in order (nothing entered, bid
     * limits, time window, credentials) and the first one that fails shows a toast and stops.
     */
    public void button(View view) {
        if (this.totalPoints == ZERO_VALUE) {
            ToastHelper.makeText(this, "No Input", Toast.LENGTH_SHORT).show();
            return;
        } else {
            String token;
            String userId;
            try {
                // The "MB" and "MAB" stored strings are required; if either is empty nothing is
                // parsed and nothing is sent.
                String minText = (PrefsStore.getString(this, "MB"));
                String maxText = (PrefsStore.getString(this, "MAB"));
                if (TextUtils.isEmpty(minText) || TextUtils.isEmpty(maxText)) {
                    ToastHelper.makeText(this, "Bid limits not available", Toast.LENGTH_SHORT).show();
                    return;
                }
                int minBid = AmountParser.parse(1, minText);
                int maxBid = AmountParser.parse(Integer.MAX_VALUE, maxText);
                // The limits are checked against the sum of all bids, not each single bid;
                // generateBids checks the single amount instead.
                if (this.totalPoints < minBid) {
                    ToastHelper.makeText(this, "Minimum Point Bid is " + minBid + " Rs", Toast.LENGTH_SHORT).show();
                    return;
                } else if (this.totalPoints > maxBid) {
                    ToastHelper.makeText(this, "Maximum Point Bid is " + maxBid + " Rs", Toast.LENGTH_SHORT).show();
                    return;
                } else if (!this.isBiddingOpen()) {
                    ToastHelper.makeText(this, "Time Up !", Toast.LENGTH_SHORT).show();
                    return;
                }
                token = PrefsStore.getString(this, "TOKEN");
                userId = PrefsStore.getString(this, "USERNAME");
                if (!android.text.TextUtils.isEmpty(token) && !android.text.TextUtils.isEmpty(userId)) {
                    StringBuilder gp = new StringBuilder(), sp = new StringBuilder();
                    // Numbers and amounts are joined in the same index order, so [127, 136] with
                    // [10, 10] gives "127,136" and "10,10" and the server can pair them by
                    // position.
                    for (int i = 0; i < this.numbers.size(); ++i) {
                        if (i > 0) {
                            gp.append(",");
                            sp.append(",");
                        }
                        gp.append((String) this.numbers.get(i));
                        sp.append((String) this.amounts.get(i));
                    }
                    this.selectedNumbers = gp.toString();
                    String amountList = sp.toString();
                    // Spinner "Open" puts the joined numbers in the open slot with session "open";
                    // any other choice moves them to the close slot and leaves the open slot
                    // empty.
                    GameResultSendData gameResultSendData = this.modeSpinner.getSelectedItem().toString().equals("Open")
                            ? new GameResultSendData(token, userId, amountList, this.gameId, this.gameName, "open", this.selectedNumbers, "", "", "", this.gameType)
                            : new GameResultSendData(token, userId, amountList, this.gameId, this.gameName, "close", "", this.selectedNumbers, "", "", this.gameType);
                    // The loading overlay is shown before the call is queued; hiding it again is
                    // left to ResponseHandler, tagged 4.
                    this.loadingLayout.setVisibility(View.VISIBLE);
                    ApiClient.getClient().create(api.class).GAMESS(gameResultSendData).enqueue(new ResponseHandler(4, this));
                } else {
                    ToastHelper.makeText(this, "User data not available", Toast.LENGTH_SHORT).show();
                }
            } catch (java.lang.NumberFormatException ignored) {
                // Parsing of the stored limits can throw here; the request is then not sent.
                ToastHelper.makeText(this, "Invalid number format", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Opens the confirm panel over the intro panel; it sends nothing and only needs totalPoints to
     * be non-zero.
     */
    public void runs(View view) {
        if (this.totalPoints == ZERO_VALUE) {
            ToastHelper.makeText(this, "No Input", Toast.LENGTH_SHORT).show();
        } else {
            introLayout.setVisibility(View.GONE);
            confirmLayout.setVisibility(View.VISIBLE);
            // The card is looked up by a raw numeric id and skipped if the layout has no such
            // view.
            View card = findViewById(2131296615);
            if (card != null) {
                card.clearAnimation();
                Animation up = AnimationUtils.loadAnimation(this, R.anim.panel_slide_up);
                card.startAnimation(up);
            }
            // Alpha is reset to 0 before the fade, so the panel fades in again each time it is
            // shown.
            confirmLayout.setAlpha(0f);
            confirmLayout.animate().alpha(1f).setDuration(180L).start();
        }
    }


    /**
     * Adds one bid as a pair of rows, one with a remove icon in leftBidList and one confirmation
     * row in rightBidList, so row i in each container and index i in the three lists always stand
     * for the same bid.
     */
    public final void addBidRow(String number, String amount) {
        // Left side: bid row with number, amount, mode and remove icon
        LinearLayout bidLayout = new LinearLayout(this);
        LinearLayout.LayoutParams bidLayoutParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bidLayoutParams.setMargins(10, 10, 20, 5);
        bidLayout.setLayoutParams(bidLayoutParams);
        bidLayout.setWeightSum(4f);
        bidLayout.setOrientation(LinearLayout.HORIZONTAL);
        bidLayout.setVisibility(View.VISIBLE);
        bidLayout.setElevation(5f);
        bidLayout.setBackground(getResources().getDrawable(R.drawable.bg_containerbid));
        bidLayout.setPadding(10, 10, 10, 10);

        // Bid number text
        TextView numberText = new TextView(this);
        LinearLayout.LayoutParams numberParams =
                new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        numberText.setLayoutParams(numberParams);
        numberText.setText(number);
        numberText.setTextColor(getResources().getColor(R.color.black));
        numberText.setTextSize(15);
        numberText.setTypeface(null, Typeface.BOLD);
        numberText.setGravity(4);

        // Amount text
        TextView amountText = new TextView(this);
        LinearLayout.LayoutParams amountParams =
                new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        amountText.setLayoutParams(amountParams);
        amountText.setText(amount);
        amountText.setTextColor(getResources().getColor(R.color.black));
        amountText.setTextSize(15);
        amountText.setTypeface(null, Typeface.BOLD);
        amountText.setGravity(4);

        // Mode text (Open/Close)
        TextView modeText = new TextView(this);
        LinearLayout.LayoutParams modeParams =
                new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        modeText.setLayoutParams(modeParams);
        // The mode is read from the spinner at the moment the row is added, so rows added before
        // the spinner changes keep the old mode.
        String mode = modeSpinner.getSelectedItem().toString();
        modeText.setText(mode);
        modeText.setTextColor(getResources().getColor(R.color.black));
        modeText.setTextSize(15);
        modeText.setTypeface(null, Typeface.BOLD);
        modeText.setGravity(4);

        // Remove icon layout
        RelativeLayout deleteLayout = new RelativeLayout(this);
        LinearLayout.LayoutParams deleteParams =
                new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        deleteLayout.setLayoutParams(deleteParams);

        ImageView deleteIcon = new ImageView(this);
        RelativeLayout.LayoutParams iconParams =
                new RelativeLayout.LayoutParams(40, 40);
        iconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        deleteIcon.setLayoutParams(iconParams);
        deleteIcon.setBackgroundResource(R.drawable.bt_remove);
        deleteLayout.addView(deleteIcon);

        // Add all views to the bid layout
        bidLayout.addView(numberText);
        bidLayout.addView(amountText);
        bidLayout.addView(modeText);
        bidLayout.addView(deleteLayout);

        // The row is added before the tracking lists are updated; removeBid depends on the row
        // order matching the order of the lists.
        leftBidList.addView(bidLayout);

        // Right side: confirmation row with number, entered amount and mode
        LinearLayout confirmLayout = new LinearLayout(this);
        LinearLayout.LayoutParams confirmParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        confirmParams.setMargins(10, 10, 20, 5);
        confirmLayout.setLayoutParams(confirmParams);
        confirmLayout.setWeightSum(3f);
        confirmLayout.setOrientation(LinearLayout.HORIZONTAL);
        confirmLayout.setVisibility(View.VISIBLE);
        confirmLayout.setElevation(5f);
        confirmLayout.setBackground(getResources().getDrawable(R.drawable.bg_containerbid));
        confirmLayout.setPadding(10, 10, 10, 10);

        // Confirmation number text
        TextView confirmNumberText = new TextView(this);
        LinearLayout.LayoutParams confirmNumberParams =
                new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        confirmNumberText.setLayoutParams(confirmNumberParams);
        confirmNumberText.setText(number);
        confirmNumberText.setTextColor(getResources().getColor(R.color.black));
        confirmNumberText.setTextSize(15);
        confirmNumberText.setTypeface(null, Typeface.BOLD);
        confirmNumberText.setGravity(4);

        // Entered amount text
        TextView digitText = new TextView(this);
        LinearLayout.LayoutParams digitParams =
                new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        digitText.setLayoutParams(digitParams);
        // Shows selectedDigit, not the amount parameter; both hold the same value when
        // generateBids is the caller.
        digitText.setText(selectedDigit);
        digitText.setTextColor(getResources().getColor(R.color.black));
        digitText.setTextSize(15);
        digitText.setTypeface(null, Typeface.BOLD);
        digitText.setGravity(4);

        // Mode in confirmation
        TextView confirmAmountText = new TextView(this);
        LinearLayout.LayoutParams confirmAmountParams =
                new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        confirmAmountText.setLayoutParams(confirmAmountParams);
        confirmAmountText.setText(mode);
        confirmAmountText.setTextColor(getResources().getColor(R.color.black));
        confirmAmountText.setTextSize(15);
        confirmAmountText.setTypeface(null, Typeface.BOLD);
        confirmAmountText.setGravity(4);

        // Add all views to the confirm layout
        confirmLayout.addView(confirmNumberText);
        confirmLayout.addView(digitText);
        confirmLayout.addView(confirmAmountText);

        rightBidList.addView(confirmLayout);

        // Update data tracking
        this.numbers.add(number);
        this.amounts.add(amount);
        this.labels.add(mode);
        selectedNumbers += number + ",";
        // The amount is parsed once here, and the same value is added to totalPoints and passed to
        // the remove listener.
        int amt = AmountParser.parse(-1, amount);
        bidCount += 1;
        totalPoints += amt;

        // Update UI counters and labels
        this.countLabel.setText(String.valueOf(bidCount));
        this.pointsLabel.setText(String.valueOf(totalPoints));
        countFooter.setText(String.valueOf(bidCount));
        pointsFooter.setText(String.valueOf(totalPoints));
        updateWallet();

        // Set remove click listener for this specific row
        deleteLayout.setOnClickListener(new RemoveRowClickListener(
                this,
                bidLayout,
                confirmLayout,
                number,
                amt,
                2
        ));
    }

    /**
     * Returns true while the current minute is strictly before the cutoff of the chosen session;
     * with open "11:30" it is true at "11:29" and false from "11:30" on.
     */
    public final boolean isBiddingOpen() {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
            // Use current time
            Calendar calendar = Calendar.getInstance();
            String currentTime = String.format(Locale.getDefault(), "%02d:%02d",
                    calendar.get(Calendar.HOUR_OF_DAY),
                    calendar.get(Calendar.MINUTE));

            // Only times of day are compared, since all three strings are parsed on the same base
            // day; a cutoff that has already passed today is treated the same as one that has not
            // come yet.
            Date currentDate = sdf.parse(currentTime);
            Date openDate = sdf.parse(openTime);
            Date closeDate = sdf.parse(closeTime);

            // Any spinner value other than "Open" is checked against the close time.
            if (modeSpinner.getSelectedItem().toString().equals("Open")) {
                return currentDate.before(openDate); // allow only if before open time
            } else {
                return currentDate.before(closeDate); // allow only if before close time
            }

        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Removes every row pair whose shown number equals numberToRemove, and one matching list entry
     * for each row removed, then refreshes the totals and the wallet text.
     */
    public final void removeBid(String numberToRemove) {
        for (int i = 0; i < leftBidList.getChildCount(); i++) {
            View row = leftBidList.getChildAt(i);
            if (row instanceof LinearLayout) {
                // The first child of a row is the number TextView, because addBidRow adds it
                // first.
                TextView bidText = (TextView) ((LinearLayout) row).getChildAt(0);
                if (bidText != null) {
                    String bidNumber = bidText.getText().toString();
                    if (numberToRemove.equals(bidNumber)) {
                        leftBidList.removeViewAt(i);
                        // Removing the same index from both containers keeps the row pairs lined
                        // up.
                        rightBidList.removeViewAt(i);
                        // Stepping back makes the loop check the row that just moved into slot i.
                        i--; // Adjust index after removal

                        // Update point and count
                        for (int j = 0; j < numbers.size(); j++) {
                            if (numbers.get(j).equals(numberToRemove)) {
                                String amount = (String) amounts.get(j);
                                int amt = AmountParser.parse(ZERO_VALUE, amount);
                                totalPoints -= amt;
                                bidCount--;

                                numbers.remove(j);
                                amounts.remove(j);
                                labels.remove(j);
                                break;
                            }
                        }

                        countLabel.setText(String.valueOf(bidCount));
                        pointsLabel.setText(String.valueOf(totalPoints));
                        countFooter.setText(String.valueOf(bidCount));
                        pointsFooter.setText(String.valueOf(totalPoints));
                        updateWallet();
                    }
                }
            }
        }
    }

    /**
     * Replaces all current bids with fresh ones for digit: it checks the amount, the wallet and
     * the limits, clears the lists, rows and counters, then adds one row per number.
     */
    public final void generateBids(int digit) {
        String amt = amountInput.getText().toString();
        // An empty field or the exact text "0" stops here; a value such as "00" passes and is left
        // to the limit checks.
        if (TextUtils.isEmpty(amt) || amt.equals("0")) {
            ToastHelper.makeText(this.getApplicationContext(), "Fill Amount", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            int amtInt = AmountParser.parse(-1, amt);
            String walletStr = PrefsStore.getString(this, "wallet");
            if (TextUtils.isEmpty(walletStr)) {
                ToastHelper.makeText(this.getApplicationContext(), "Wallet balance not available", Toast.LENGTH_SHORT).show();
                return;
            }
            int walletBalance = AmountParser.parse(0, walletStr);
            // Check if wallet balance is enough for selected boards
            int totalBetAmount = 0;
            // The cost is the amount times the number of entries each ticked group adds; with
            // amount 10 and the first group plus triples ticked it is 10×12 + 10×10 = 220, which
            // must not go over the wallet.
            if (firstBoardCheck.isChecked()) totalBetAmount += 12 * amtInt;
            if (secondBoardCheck.isChecked()) totalBetAmount += 9 * amtInt;
            if (tripleCheck.isChecked()) totalBetAmount += 10 * amtInt;
            if (totalBetAmount > walletBalance) {
                ToastHelper.makeText(this.getApplicationContext(), "Wallet Balance is low", Toast.LENGTH_SHORT).show();
                return;
            }
            String minText = (PrefsStore.getString(this, "MB"));
            String maxText = (PrefsStore.getString(this, "MAB"));
            if (TextUtils.isEmpty(minText) || TextUtils.isEmpty(maxText)) {
                ToastHelper.makeText(this.getApplicationContext(), "Bid limits not available", Toast.LENGTH_SHORT).show();
                return;
            }
            int minBid = AmountParser.parse(1, minText);
            int maxBid = AmountParser.parse(Integer.MAX_VALUE, maxText);
            // The limits apply to the single amount per number; the total is checked again in
            // button.
            if (amtInt < minBid) {
                ToastHelper.makeText(this, "Minimum Point Bid is " + minBid + " Rs", Toast.LENGTH_SHORT).show();
                return;
            } else if (amtInt > maxBid) {
                ToastHelper.makeText(this, "Maximum Point Bid is " + maxBid + " Rs", Toast.LENGTH_SHORT).show();
                return;
            }
            // Everything is cleared only after all checks pass, so a refused amount leaves the
            // earlier bids in place.
            resultLayout.setVisibility(View.VISIBLE);
            rightBidList.removeAllViews();
            leftBidList.removeAllViews();
            numbers.clear();
            amounts.clear();
            labels.clear();
            totalPoints = 0;
            bidCount = 0;
            // A digit outside 0 to 9 skips both tables, so only the triples can be added then.
            ArrayList rawNumbers = new ArrayList();
            // Add first board numbers based on digit
            if (firstBoardCheck.isChecked() && digit >= 0 && digit <= 9) {
                rawNumbers.addAll(Arrays.asList(openPannaTable[digit]));
            }
            // Add second board numbers based on digit
            if (secondBoardCheck.isChecked() && digit >= 0 && digit <= 9) {
                rawNumbers.addAll(Arrays.asList(closePannaTable[digit]));
            }
            // Add triples
            if (tripleCheck.isChecked()) {
                rawNumbers.addAll(Arrays.asList(tripleNumbers));
            }
            // Remove duplicates
            HashSet uniqueSet = new HashSet(rawNumbers);
            // The HashSet drops any number that shows up more than once; since all entries are
            // three-character strings, sorting them as text matches numeric order.
            sortedNumbers = new ArrayList(uniqueSet);
            Collections.sort(sortedNumbers);
            // selectedDigit must be set before addBidRow runs, because each confirmation row reads
            // it.
            selectedDigit = amt;
            selectedNumbers = "";
            for (Iterator it = sortedNumbers.iterator(); it.hasNext(); ) {
                String num = (String) it.next();
                addBidRow(num, amt);
            }
            // addBidRow has already set these labels, so this only covers the case of no rows,
            // where both show 0.
            countLabel.setText(String.valueOf(bidCount));
            pointsLabel.setText(String.valueOf(totalPoints));
        } catch (java.lang.NumberFormatException ignored) {
            ToastHelper.makeText(this, "Invalid number format", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the stored balance as it is, and next to it that balance minus totalPoints; a wallet
     * of "500" with bids totalling 220 shows 280.
     */
    public final void updateWallet() {
        try {
            String walletBalance = PrefsStore.getString(this, "wallet");
            if (TextUtils.isEmpty(walletBalance)) {
                ToastHelper.makeText(this, "Wallet balance not available", Toast.LENGTH_SHORT).show();
                return;
            }

            // The shown difference is not clamped, so bids above the balance show a negative
            // number.
            int wallet_balance = AmountParser.parse(0, walletBalance);
            int earnedBalance = wallet_balance - totalPoints;
            TextView walletTxt = findViewById(R.id.walletTxt);
            // The original stored string is shown rather than the parsed value.
            walletTxt.setText(walletBalance);
            TextView earnTxt = findViewById(R.id.earnTxt);

            earnTxt.setText(String.valueOf(earnedBalance));


        } catch (java.lang.NumberFormatException e) {
            e.printStackTrace();
            ToastHelper.makeText(this, "Invalid wallet amount", Toast.LENGTH_SHORT).show();
        }
    }

}
