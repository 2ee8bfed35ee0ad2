/*
 * Runs a bid form where one digit and one amount expand into a row for each three-character number
 * taken from the checked single, double and triple tables. buildBidRows fills two row containers
 * in step and three parallel lists (number, amount, session), and it keeps entryCount and
 * totalPoints. removeBid takes one entry back out of all of these. updateWallet shows the wallet
 * minus totalPoints. button checks the stored limits, the session deadline and the stored
 * credentials, then joins the lists into comma strings and sends them through the api service.
 * onCreate must run first, because it binds the views, reads the intent extras and fills the
 * session spinner that the other methods read.
 */
package com.zenvetec.bbazjannnat555j;

import Q.ViewCompat;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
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
import java.util.Locale;

import AnimationUtils2.ViewAnimator;

import app.click.ClickRouter;
import app.handlers.BidSubmitListener2;
import app.handlers.FilterTextWatcher;
import app.handlers.InsetPaddingListener;
import app.handlers.RemoveRowClickListener2;
import app.handlers.ResponseHandler;
import app.handlers.SpinnerStateListener;
import app.handlers.TimerLabel;
import app.handlers.ToggleCheckListener;

import retrofit2.Call;

import toast.ToastHelper;

import network.ApiClient;

import util.AmountParser;

public class spdptp extends BaseScreen {

    public TextView entriesView;
    public AppCompatButton submitButton;
    public CheckBox singleCheck;
    public CheckBox doubleCheck;
    public CheckBox tripleCheck;
    public String closeTime;
    public String gameId;
    public String gameName;
    public LinearLayout addNumberLayout;
    public String openTime;
    public Spinner sessionSpinner;
    public LinearLayout bidRowsLayout;
    public LinearLayout summaryRowsLayout;
    public TextView totalAmountView;
    public RelativeLayout loadingOverlay;
    public RelativeLayout successLayout;
    public LinearLayout contentPanel;
    public EditText digitInput;
    public EditText amountInput;
    public TextView summaryEntriesView;
    public TextView summaryAmountView;
    public static final int DEFAULT_VALUE = 0;
    public CountDownTimer openTimer;
    public CountDownTimer closeTimer;
    /**
     * Row i holds the twelve numbers offered for digit i when the single box is checked.
     * buildBidRows indexes the array directly with the entered digit, so it must keep exactly ten
     * rows. Order inside a row does not matter because the collected numbers are sorted later.
     */
    public final String[][] singlePanas = {
            {"127", "136", "145", "190", "235", "280", "370", "389", "460", "479", "569", "578"}, // 0
            {"128", "137", "146", "236", "245", "290", "380", "470", "489", "560", "579", "678"}, // 1
            {"129", "138", "147", "156", "237", "246", "345", "390", "480", "570", "589", "679"}, // 2
            {"120", "139", "148", "157", "238", "247", "256", "346", "490", "580", "670", "689"}, // 3
            {"130", "149", "158", "167", "239", "248", "257", "347", "356", "590", "680", "789"}, // 4
            {"140", "159", "168", "230", "249", "258", "267", "348", "357", "456", "690", "780"}, // 5
            {"123", "150", "169", "178", "240", "259", "268", "349", "358", "367", "457", "790"}, // 6
            {"124", "160", "278", "179", "250", "269", "340", "359", "368", "458", "467", "890"}, // 7
            {"125", "134", "170", "189", "260", "279", "350", "369", "468", "378", "459", "567"}, // 8
            {"126", "135", "180", "234", "270", "289", "360", "379", "450", "469", "478", "568"} // 9
    };

    /**
     * Same layout as singlePanas but with nine numbers per row. A row is used only when the double
     * box is checked and the digit is between 0 and 9.
     */
    public final String[][] doublePanas = {
            {"118", "226", "244", "299", "334", "488", "550", "668", "677"}, // 0
            {"100", "119", "155", "227", "335", "344", "399", "588", "669"}, // 1
            {"110", "200", "228", "255", "336", "499", "660", "688", "778"}, // 2
            {"166", "229", "300", "337", "355", "445", "599", "779", "788"}, // 3
            {"112", "220", "266", "338", "400", "446", "455", "699", "770"}, // 4
            {"113", "122", "177", "339", "366", "447", "500", "799", "889"}, // 5
            {"600", "114", "277", "330", "448", "466", "556", "880", "899"}, // 6
            {"115", "133", "188", "223", "377", "449", "557", "566", "700"}, // 7
            {"116", "224", "233", "288", "440", "477", "558", "800", "990"}, // 8
            {"117", "144", "199", "225", "388", "559", "577", "667", "900"} // 9
    };

    /**
     * Added as a whole when the triple box is checked, whatever digit was typed.
     */
    public final String[] triplePanas = {"000", "777", "444", "111", "888", "555", "222", "999", "666", "333"};

    /**
     * Replaced on every buildBidRows call by the sorted, de-duplicated numbers that the rows are
     * built from.
     */
    public ArrayList bidNumbers = new ArrayList();
    /**
     * Empty for regular games and set to "starline" in onCreate. It limits the spinner to Open,
     * forces the close countdown to show, and is sent as the last request field.
     */
    public String gameType = "";
    /**
     * buildBidRows resets and rebuilds entryCount and totalPoints, and removeBid subtracts one row
     * at a time. Both button and runs stop with a "No Input" toast while entryCount is zero.
     */
    public int entryCount = 0;
    public int totalPoints = 0;
    /**
     * buildBidRows fills this with a trailing comma ("127,136,"). button overwrites it with the
     * joined form without one ("127,136") before sending.
     */
    public String numbersCsv = "";
    /**
     * selectedNumbers, selectedAmounts and selectedSessions are parallel: index k in each
     * describes the same row. Any addition or removal must touch all three at the same index.
     */
    public final ArrayList selectedNumbers = new ArrayList();
    public final ArrayList selectedAmounts = new ArrayList();
    public final ArrayList selectedSessions = new ArrayList();

    /**
     * Sends the current bids. Each guard shows a toast and returns early, so nothing is sent and
     * the overlay stays hidden unless every check passes.
     */
    public void button(View view) {
        if (entryCount == 0) {
            ToastHelper.makeText(this, "No Input", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // MB and MAB are read as strings from PrefsStore, and submission stops if either one
            // is empty.
            String str_MB = PrefsStore.getString(this, "MB");
            String str_MAB = PrefsStore.getString(this, "MAB");
            if (TextUtils.isEmpty(str_MB) || TextUtils.isEmpty(str_MAB)) {
                ToastHelper.makeText(this, "Bid limits not available", Toast.LENGTH_SHORT).show();
                return;
            }

            // 1 and Integer.MAX_VALUE are passed as the fallbacks for the lower and upper limit.
            int mb = AmountParser.parseOrDefault(1, str_MB);
            int mab = AmountParser.parseOrDefault(Integer.MAX_VALUE, str_MAB);

            // The limits apply to the sum of all rows, not to each row. With MB 10 and three rows
            // of 5 points, totalPoints is 15 and passes.
            if (totalPoints < mb) {
                ToastHelper.makeText(this, "Minimum Point Bid is " + mb + " Rs", Toast.LENGTH_SHORT).show();
                return;
            }
            if (totalPoints > mab) {
                ToastHelper.makeText(this, "Maximum Point Bid is " + mab + " Rs", Toast.LENGTH_SHORT).show();
                return;
            }

            // Checked again at send time because the deadline can pass while the screen is open.
            // isWithinBidTime compares whole minutes and fails on the deadline minute itself.
            boolean withinTime = isWithinBidTime();
            if (!withinTime) {
                ToastHelper.makeText(this, "Time Up !", Toast.LENGTH_SHORT).show();
                return;
            }

            api apiService = ApiClient.getClient().create(api.class);
            String token = PrefsStore.getString(this, "TOKEN");
            String userId = PrefsStore.getString(this, "USERNAME");

            if (TextUtils.isEmpty(token) || TextUtils.isEmpty(userId)) {
                ToastHelper.makeText(this, "User data not available", Toast.LENGTH_SHORT).show();
                return;
            }

            // Prepare number and amount sequences
            StringBuilder NUMBERS = new StringBuilder();
            StringBuilder AMOUNTS = new StringBuilder();
            // Puts a comma between items only, never at the end. Numbers ["127","136"] with
            // amounts ["10","10"] give "127,136" and "10,10".
            for (int index = 0; index < selectedNumbers.size(); index++) {
                if (index > 0) {
                    NUMBERS.append(",");
                    AMOUNTS.append(",");
                }
                NUMBERS.append((String) selectedNumbers.get(index));
                AMOUNTS.append((String) selectedAmounts.get(index));
            }
            numbersCsv = NUMBERS.toString();

            Call responseCall = null;
            String finalAMOUNTS = AMOUNTS.toString();

            // The session decides which request slot gets the numbers. Open places them in the
            // field right after "open". Close places them in the next field and leaves the open
            // slot empty.
            if (sessionSpinner.getSelectedItem().toString().equals("Open")) {
                responseCall = apiService.GAMES(new GameResultSendData(
                        token, userId,
                        finalAMOUNTS,
                        gameId, gameName, "open", numbersCsv, "", "", "",
                        gameType
                ));
            } else {
                responseCall = apiService.GAMES(new GameResultSendData(
                        token, userId,
                        finalAMOUNTS,
                        gameId, gameName, "close", "", numbersCsv, "", "",
                        gameType
                ));
            }

            // Show the overlay while the request is in flight
            loadingOverlay.setVisibility(View.VISIBLE);

            // The overlay was made visible just before this asynchronous call. ResponseHandler
            // receives the activity and the code 6.
            responseCall.enqueue(new ResponseHandler(6, this));

        } catch (NumberFormatException e) {
            // Any NumberFormatException thrown inside the try lands here, after the early guards,
            // and the request is not sent.
            ToastHelper.makeText(this, "Invalid number format", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Binds views, reads the intent extras, fills the spinner, starts the countdowns and wires the
     * listeners. Every other method relies on the fields set here.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bid);

        // Apply window insets for edge-to-edge layout
        AmountParser.setDecorFitsSystemWindows(getWindow(), false);
        getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
        getWindow().setNavigationBarColor(android.graphics.Color.WHITE);
        View rootView = findViewById(R.id.main);
        View contentLayout = findViewById(R.id.content);
        View successView = findViewById(R.id.success);
        // The inset listener receives the content view and the success view, with padding values
        // converted from dp so the spacing scales with screen density.
        InsetPaddingListener insetListener = new InsetPaddingListener(this, contentLayout, dpToPx(86), dpToPx(10), successView, dpToPx(16), 1);
        ViewCompat.setOnApplyWindowInsetsListener(rootView, insetListener);
        rootView.requestApplyInsets();

        // Initialize views
        loadingOverlay = findViewById(R.id.phonepe);
        singleCheck = findViewById(R.id.single);
        doubleCheck = findViewById(R.id.double_checkbox);
        tripleCheck = findViewById(R.id.triple);
        summaryRowsLayout = findViewById(R.id.liner);
        summaryEntriesView = findViewById(R.id.total_entries);
        summaryAmountView = findViewById(R.id.total_amount);
        sessionSpinner = findViewById(R.id.spinner);
        successLayout = findViewById(R.id.success);
        addNumberLayout = findViewById(R.id.add_number);
        bidRowsLayout = findViewById(R.id.raj);
        submitButton = findViewById(R.id.game_send);
        entriesView = findViewById(R.id.entries);
        contentPanel = findViewById(R.id.content);
        totalAmountView = findViewById(R.id.totalAmount);
        digitInput = findViewById(R.id.te);
        amountInput = findViewById(R.id.amt);

        // Get game data from intent
        gameId = getIntent().getStringExtra("game");
        String dis = getIntent().getStringExtra("disable");
        gameName = getIntent().getStringExtra("gamename");
        openTime = getIntent().getStringExtra("opentime");
        closeTime = getIntent().getStringExtra("closetime");

        // Set game type (StarLine or regular)
        String var = getIntent().getStringExtra("starlines");
        // gameType becomes "starline" only for the exact value "yes". Any other value leaves it
        // empty, which marks a regular game.
        if (!TextUtils.isEmpty(var)) {
            if ("yes".equals(var)) {
                gameType = "starline";
            }
        }

        // Configure spinner options from the intent flags
        String[] array = null;
        // The first matching case wins. "disable" gives Close only, even for a StarLine game;
        // otherwise a StarLine game gets Open only, and a regular game gets both. The first entry
        // becomes the initial selection that the countdown code reads.
        if ("disable".equals(dis)) {
            array = new String[]{"Close"};
        } else if (!TextUtils.isEmpty(gameType)) {
            array = new String[]{"Open"};
        } else {
            array = new String[]{"Open", "Close"};
        }
        ArrayAdapter<String> stringArrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, array);
        stringArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sessionSpinner.setAdapter(stringArrayAdapter);

        // Setup timers for open/close times
        TextView textViewOpenCountdown = findViewById(R.id.textViewOpenCountdown);
        TextView textViewCloseCountdown = findViewById(R.id.textViewCloseCountdown);
        Calendar c = Calendar.getInstance();
        // The current time is formatted as HH:mm and parsed with the same pattern as the opening
        // and closing times. All three dates therefore fall on the same base day, and their
        // differences are whole minutes. At 10:15 with an opening time of 11:00, the open timer
        // gets 45 minutes, which is 2,700,000 ms.
        String currentTime = String.format(Locale.getDefault(), "%02d:%02d", c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
        Date currentTimeDate = null;
        try {
            currentTimeDate = sdf.parse(currentTime);
            Date openTimeDate = sdf.parse(openTime);
            Date closeTimeDate = sdf.parse(closeTime);

            // Start open timer if current time is before open time
            if (currentTimeDate.before(openTimeDate)) {
                long millisUntilOpen = openTimeDate.getTime() - currentTimeDate.getTime();
                openTimer = new TimerLabel(millisUntilOpen, textViewOpenCountdown, 16).start();
            } else {
                // No timer is created once a deadline has passed, so openTimer stays null;
                // onDestroy checks for this.
                textViewOpenCountdown.setVisibility(View.GONE);
            }

            // Start close timer if current time is before close time
            if (currentTimeDate.before(closeTimeDate)) {
                long millisUntilClose = closeTimeDate.getTime() - currentTimeDate.getTime();
                closeTimer = new TimerLabel(millisUntilClose, textViewCloseCountdown, 17).start();
            } else {
                textViewCloseCountdown.setVisibility(View.GONE);
            }

            // Show the countdown of the selected session
            if (sessionSpinner.getSelectedItem().toString().equals("Open")) {
                // Only the countdown of the spinner's current entry is shown. At this point that
                // is the first entry of the array chosen above.
                textViewCloseCountdown.setVisibility(View.GONE);
                textViewOpenCountdown.setVisibility(View.VISIBLE);
            } else {
                textViewOpenCountdown.setVisibility(View.GONE);
                textViewCloseCountdown.setVisibility(View.VISIBLE);
            }

            // A StarLine game always shows the close countdown, overriding the choice just made.
            if (!TextUtils.isEmpty(gameType)) {
                textViewOpenCountdown.setVisibility(View.GONE);
                textViewCloseCountdown.setVisibility(View.VISIBLE);
            }

            // Handle spinner selection changes
            sessionSpinner.setOnItemSelectedListener(new SpinnerStateListener(this, textViewCloseCountdown, textViewOpenCountdown, 5));

        } catch (ParseException e) {
            // Handle parsing error
            e.printStackTrace();
            // If any time string fails to parse, no countdown starts. The spinner listener, which
            // is set inside the try, is then never attached.
            ToastHelper.makeText(this, "Error parsing time", Toast.LENGTH_SHORT).show();
        }

        // Set current date
        EditText editTextDate = findViewById(R.id.date);
        Calendar currentDate = Calendar.getInstance();
        // Day and month are not zero-padded. The month gets 1 added because Calendar months start
        // at 0.
        String date = currentDate.get(Calendar.DAY_OF_MONTH) + "-" + (currentDate.get(Calendar.MONTH) + 1) + "-" + currentDate.get(Calendar.YEAR);
        editTextDate.setText(date);
        // Passing null removes any click listener, so the field only displays today's date.
        editTextDate.setOnClickListener(null); // Disable date picker

        // Set game name with fallback
        TextView gamee = findViewById(R.id.game);
        TextView gameN = findViewById(R.id.gameNa);
        // An empty or missing game name falls back to "Market" in both title views; runs applies
        // the same rule.
        String displayName = TextUtils.isEmpty(gameName) ? "Market" : gameName;
        gamee.setText(displayName);
        gameN.setText(displayName);

        // Setup button listener
        View back_1 = findViewById(R.id.btn);
        // BidSubmitListener2 serves two views, told apart by its integer argument: 0 here and 1
        // for the submit button below.
        back_1.setOnClickListener(new BidSubmitListener2(this, 0));

        // Setup method checkboxes
        int accent_1 = android.graphics.Color.parseColor("#0B63CE");
        singleCheck.setButtonTintList(ColorStateList.valueOf(accent_1));
        doubleCheck.setButtonTintList(ColorStateList.valueOf(accent_1));
        tripleCheck.setButtonTintList(ColorStateList.valueOf(accent_1));

        // Setup input listeners
        digitInput.addTextChangedListener(new FilterTextWatcher(this, 6));
        submitButton.setOnClickListener(new BidSubmitListener2(this, 1));

        // Setup checkbox listeners
        singleCheck.setOnCheckedChangeListener(new ToggleCheckListener(this, 0));
        doubleCheck.setOnCheckedChangeListener(new ToggleCheckListener(this, 1));
        tripleCheck.setOnCheckedChangeListener(new ToggleCheckListener(this, 2));

        // Setup navigation buttons
        View back = findViewById(R.id.back);
        View buttonHome = findViewById(R.id.btn_home);
        // One ClickRouter, built with the home button, serves both back and home. Each view gets
        // the listener only if the layout contains it.
        ClickRouter navigationListener = new ClickRouter(25, this, buttonHome);
        if (back != null) back.setOnClickListener(navigationListener);
        if (buttonHome != null) buttonHome.setOnClickListener(navigationListener);

        // Apply entrance animations
        View topBarRoot = findViewById(R.id.legacy_top_bar);
        // The top bar fades in while sliding down 18 dp. The content slides up 26 dp after 80 ms,
        // and the send button grows from 96% after 120 ms. Any view missing from the layout is
        // skipped.
        if (topBarRoot != null) {
            topBarRoot.setAlpha(0f);
            topBarRoot.setTranslationY(-dpToPx(18));
            topBarRoot.animate().alpha(1f).translationY(0f).setDuration(340).start();
        }

        if (contentLayout != null) {
            contentLayout.setAlpha(0f);
            contentLayout.setTranslationY(dpToPx(26));
            contentLayout.animate().alpha(1f).translationY(0f).setDuration(420).setStartDelay(80).start();
        }
        View game_1 = findViewById(R.id.game_send);
        if (game_1 != null) {
            game_1.setScaleX(0.96f);
            game_1.setScaleY(0.96f);
            game_1.animate().scaleX(1f).scaleY(1f).setDuration(320).setStartDelay(120).start();
        }
    }

    /**
     * Cancels both countdowns so they stop updating their labels once the activity is gone. Either
     * one may be null if its deadline had already passed or the times failed to parse.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (openTimer != null) {
            openTimer.cancel();
        }
        if (closeTimer != null) {
            closeTimer.cancel();
        }
    }

    /**
     * Shows the summary overlay, and does nothing when there are no entries. It copies entryCount
     * and totalPoints into the summary views, refreshes the wallet, fades the overlay in over 180
     * ms with the button popping in with overshoot, and hides the form panel.
     */
    public void runs(View view) {
        if (entryCount == 0) {
            ToastHelper.makeText(this, "No Input", Toast.LENGTH_SHORT).show();
            return;
        }
        if (successLayout != null) {
            String displayName = TextUtils.isEmpty(gameName) ? "Market" : gameName;
            TextView gameTitle = findViewById(R.id.game);
            if (gameTitle != null) {
                gameTitle.setText(displayName);
            }
            summaryEntriesView.setText(String.valueOf(entryCount));
            summaryAmountView.setText(String.valueOf(totalPoints));
            updateWallet();
            // Alpha is set to 0 before the layout becomes visible, so it appears only through the
            // fade. bringToFront draws it above the form.
            successLayout.setAlpha(0f);
            successLayout.setVisibility(View.VISIBLE);
            successLayout.bringToFront();
            View successButton = findViewById(R.id.popup_btn);
            if (successButton != null) {
                successButton.setAlpha(0f);
                successButton.setScaleX(0.84f);
                successButton.setScaleY(0.84f);
                successButton.setTranslationY(dpToPx(28));
                ViewAnimator.animateWithOvershoot(1.04f, (successButton.animate().alpha(1f).scaleX(1f).scaleY(1f).translationY(0f).setDuration(280)));
            }
            successLayout.animate().alpha(1f).setDuration(180).start();
            if (contentPanel != null) {
                contentPanel.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Converts density-independent pixels to pixels, rounding to the nearest whole pixel. For
     * example, 18 dp at density 2.75 is 49.5, which rounds to 50.
     */
    public final int dpToPx(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /**
     * Rebuilds the bid list from scratch, discarding earlier rows, then adds one row per number
     * with the same amount and the current session. The digit must be 0..9 for the single and
     * double tables; triples are added regardless. Digit 0 with single and double checked and
     * amount "10" gives 12 + 9 = 21 rows and totalPoints 210. Checking triple as well makes 31
     * rows and 310.
     */
    public final void buildBidRows(String digitText, String amountText) {
        // Parse digits from string
        int digits1 = AmountParser.parseOrDefault(-1, digitText);

        // Initialize UI elements
        addNumberLayout.setVisibility(View.VISIBLE);
        // Both containers and the three lists are cleared together so their indices stay aligned,
        // which removeBid depends on.
        summaryRowsLayout.removeAllViews();
        bidRowsLayout.removeAllViews();

        // Reset data
        selectedNumbers.clear();
        selectedAmounts.clear();
        selectedSessions.clear();
        totalPoints = 0;
        entryCount = 0;

        // Create a temporary arrayList to hold all selected numbers
        ArrayList<String> WHOLE = new ArrayList<>();

        // Add selected type data
        if (singleCheck.isChecked() && digits1 >= 0 && digits1 <= 9) {
            WHOLE.addAll(Arrays.asList(singlePanas[digits1]));
        }
        if (doubleCheck.isChecked() && digits1 >= 0 && digits1 <= 9) {
            WHOLE.addAll(Arrays.asList(doublePanas[digits1]));
        }
        if (tripleCheck.isChecked()) {
            WHOLE.addAll(Arrays.asList(triplePanas));
        }

        // Remove duplicates
        HashSet<String> hashSet = new HashSet<>(WHOLE);
        // The HashSet drops any number that appears in more than one checked table. Sorting these
        // equal-length digit strings orders them numerically, e.g. "000", then "118", then "127".
        bidNumbers = new ArrayList<>(hashSet); // Convert set back to ArrayList
        Collections.sort(bidNumbers);

        // Reset here, then rebuilt with a trailing comma inside the loop.
        numbersCsv = "";

        // Process each number and create UI components
        for (Object TWOO : bidNumbers) {
            // Main horizontal linear layout
            LinearLayout horizontalLayout = new LinearLayout(spdptp.this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The same params object is reused for the summary row, so both rows get the same
            // margins.
            layoutParams.setMargins(10, 10, 20, 5);
            horizontalLayout.setLayoutParams(layoutParams);
            // The number, amount, session and delete cell share this row's width. The session and
            // delete cells are given weight 1 below.
            horizontalLayout.setWeightSum(4);
            horizontalLayout.setOrientation(LinearLayout.HORIZONTAL);
            horizontalLayout.setVisibility(View.VISIBLE);
            horizontalLayout.setElevation(5);
            horizontalLayout.setBackground(getResources().getDrawable(R.drawable.rounded_corner));
            horizontalLayout.setPadding(10, 10, 10, 10);

            // Dynamic TextView for displaying the selected number
            TextView textView_1 = new TextView(spdptp.this);
            ViewAnimator.setupLabel(0, -1, 1f, textView_1, String.valueOf(TWOO));
            textView_1.setTextColor(getResources().getColor(R.color.bb3b));
            textView_1.setTextSize(15);
            textView_1.setTypeface(null, Typeface.BOLD);
            textView_1.setGravity(4);

            // Dynamic TextView for displaying the amount
            TextView textView_2 = new TextView(spdptp.this);
            ViewAnimator.setupLabel(0, -1, 1f, textView_2, amountText);
            textView_2.setTextColor(getResources().getColor(R.color.bb3b));
            textView_2.setTextSize(15);
            textView_2.setTypeface(null, Typeface.BOLD);
            textView_2.setGravity(4);

            // Dynamic TextView for displaying the type
            TextView textView_3 = new TextView(spdptp.this);
            textView_3.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
            // The session is read from the spinner, so every row built in one call shows the same
            // session.
            String stans = sessionSpinner.getSelectedItem().toString();
            textView_3.setText(stans);
            textView_3.setTextColor(getResources().getColor(R.color.bb3b));
            textView_3.setTextSize(15);
            textView_3.setTypeface(null, Typeface.BOLD);
            textView_3.setGravity(4);

            // Create a RelativeLayout to center the ImageView
            RelativeLayout relativeLayout = new RelativeLayout(spdptp.this);
            relativeLayout.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));

            // Create ImageView
            ImageView imageView = new ImageView(spdptp.this);
            // The delete icon is 40 by 40 raw pixels, not dp, and is centered in its cell. The
            // click listener is attached to the surrounding cell, not to the icon.
            RelativeLayout.LayoutParams imageLayoutParams = new RelativeLayout.LayoutParams(
                    40, 40
            );
            imageLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            imageView.setLayoutParams(imageLayoutParams);
            imageView.setBackgroundResource(R.drawable.delete);

            // Add ImageView to RelativeLayout
            relativeLayout.addView(imageView);

            // Add TextView elements to the main horizontal layout
            horizontalLayout.addView(textView_1); // Number
            horizontalLayout.addView(textView_2); // Amount
            horizontalLayout.addView(textView_3); // Type
            horizontalLayout.addView(relativeLayout); // ImageView layout

            // Secondary horizontal layout
            LinearLayout secondaryLayout = new LinearLayout(spdptp.this);
            // The summary row has only three columns and no delete cell.
            secondaryLayout.setLayoutParams(layoutParams);
            secondaryLayout.setWeightSum(3);
            secondaryLayout.setOrientation(LinearLayout.HORIZONTAL);
            secondaryLayout.setVisibility(View.VISIBLE);
            secondaryLayout.setElevation(5);
            secondaryLayout.setBackground(getResources().getDrawable(R.drawable.rounded_corner));
            secondaryLayout.setPadding(10, 10, 10, 10);

            // Add TextView elements to the secondary layout
            TextView textView_4 = new TextView(spdptp.this);
            ViewAnimator.setupLabel(0, -1, 1f, textView_4, String.valueOf(TWOO));
            textView_4.setTextColor(getResources().getColor(R.color.bb3b));
            textView_4.setTextSize(15);
            textView_4.setTypeface(null, Typeface.BOLD);
            textView_4.setGravity(4);

            TextView textView_5 = new TextView(spdptp.this);
            ViewAnimator.setupLabel(0, -1, 1f, textView_5, amountText);
            textView_5.setTextColor(getResources().getColor(R.color.bb3b));
            textView_5.setTextSize(15);
            textView_5.setTypeface(null, Typeface.BOLD);
            textView_5.setGravity(4);

            TextView textView_6 = new TextView(spdptp.this);
            ViewAnimator.setupLabel(0, -1, 1f, textView_6, stans);
            textView_6.setTextColor(getResources().getColor(R.color.bb3b));
            textView_6.setTextSize(15);
            textView_6.setTypeface(null, Typeface.BOLD);
            textView_6.setGravity(4);

            secondaryLayout.addView(textView_4);
            secondaryLayout.addView(textView_5);
            secondaryLayout.addView(textView_6);

            // Add both rows to their containers
            bidRowsLayout.addView(horizontalLayout);
            // Each pass adds one row to each container at the same position, keeping the bid list
            // and the summary list index-aligned.
            summaryRowsLayout.addView(secondaryLayout);

            selectedNumbers.add(String.valueOf(TWOO));
            selectedAmounts.add(amountText);
            selectedSessions.add(stans);
            // After "000" and "118" the string reads "000,118,".
            numbersCsv = numbersCsv + TWOO + ",";
            int valueAmt = AmountParser.parseOrDefault(-1, amountText);
            // valueAmt is parsed with -1 as the fallback and is also passed to this row's delete
            // listener.
            totalPoints = totalPoints + valueAmt;
            entryCount = entryCount + 1;
            // Called for every row, so the remaining-balance label follows the growing total.
            updateWallet();

            // Set OnClickListener for the ImageView
            relativeLayout.setOnClickListener(new RemoveRowClickListener2(
                    this, horizontalLayout, secondaryLayout,
                    String.valueOf(TWOO), amountText, stans, valueAmt, 3
            ));
        }

        // Update UI with totals
        entriesView.setText(String.valueOf(entryCount));
        // The form totals and the summary totals get the same final counts.
        totalAmountView.setText(String.valueOf(totalPoints));
        summaryEntriesView.setText(String.valueOf(entryCount));
        summaryAmountView.setText(String.valueOf(totalPoints));
    }


    /**
     * Returns true only if the current minute is strictly before the deadline of the selected
     * session; Open compares with openTime, Close with closeTime. With closing at 11:00, 10:59
     * passes and 11:00 fails. A parse failure also gives false, which blocks sending.
     */
    public final boolean isWithinBidTime() {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
            Calendar c = Calendar.getInstance();
            String currentTime = String.format(Locale.getDefault(), "%02d:%02d", c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));

            Date currentTimeDate = sdf.parse(currentTime);
            Date openTimeDate = sdf.parse(openTime);
            Date closeTimeDate = sdf.parse(closeTime);

            if (sessionSpinner.getSelectedItem().toString().equals("Open")) {
                // Only check open time for Open game type
                return currentTimeDate.before(openTimeDate);
            } else {
                // Only check close time for Close game type
                return currentTimeDate.before(closeTimeDate);
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Removes the row whose first child shows NUM from both containers, removes the matching entry
     * from the three lists, then updates the totals, the labels and the wallet.
     */
    public final void removeBid(String NUM) {
        // Iterate through the bid rows to find the one showing this number
        for (int i_2 = 0; i_2 < bidRowsLayout.getChildCount(); i_2++) {
            // Only LinearLayout children are checked. The number is read from child 0, the number
            // label that buildBidRows adds first.
            View childView = bidRowsLayout.getChildAt(i_2);
            if (childView instanceof LinearLayout) {
                LinearLayout LG = (LinearLayout) childView; // Cast to LinearLayout

                // Find the TextView inside the LinearLayout (LG)
                TextView textViews = (TextView) LG.getChildAt(0); // Assuming the TextView is at index 0
                if (textViews != null && NUM.equals(textViews.getText().toString())) {
                    // Found the LinearLayout that matches
                    bidRowsLayout.removeViewAt(i_2);
                    // Using the same index in summaryRowsLayout works only because buildBidRows
                    // adds rows to both containers in step.
                    summaryRowsLayout.removeViewAt(i_2);
                    // Stepping back keeps the loop from skipping the child that slides into the
                    // removed position.
                    i_2--;

                    // Update total points and entries
                    for (int kk = 0; kk < selectedNumbers.size(); kk++) {
                        if (((String) selectedNumbers.get(kk)).equals(NUM)) {
                            // The first list entry equal to NUM is removed from all three lists at
                            // the same index, with its amount parsed using 0 as the fallback. If
                            // NUM is not in the list, the totals stay the same but the labels are
                            // still refreshed.
                            int valueAmt = AmountParser.parseOrDefault(0, (String) selectedAmounts.get(kk));
                            totalPoints = totalPoints - valueAmt;
                            entryCount = entryCount - 1;
                            selectedNumbers.remove(kk);
                            selectedAmounts.remove(kk);
                            selectedSessions.remove(kk);
                            break;
                        }
                    }
                    entriesView.setText(String.valueOf(entryCount));
                    totalAmountView.setText(String.valueOf(totalPoints));
                    summaryEntriesView.setText(String.valueOf(entryCount));
                    summaryAmountView.setText(String.valueOf(totalPoints));
                    updateWallet();
                }
            }
        }
    }


    /**
     * Shows the stored wallet string unchanged, plus the remaining balance, which is the wallet
     * minus totalPoints. Wallet "500" with totalPoints 210 shows 290; wallet "100" with 210 shows
     * -110.
     */
    public final void updateWallet() {
        try {
            String wallet = PrefsStore.getString(spdptp.this, "wallet");

            // With no stored wallet, a toast is shown and both labels keep their old text.
            // buildBidRows calls this once per row, so the toast repeats for each row.
            if (TextUtils.isEmpty(wallet)) {
                ToastHelper.makeText(this, "Wallet balance not available", Toast.LENGTH_SHORT).show();
                return;
            }
            // 0 is the fallback passed when parsing the stored wallet value.
            int walletAmount = AmountParser.parseOrDefault(0, wallet);
            TextView wlt = findViewById(R.id.wallet);
            wlt.setText(wallet);

            TextView remAmt = findViewById(R.id.remAmt);
            remAmt.setText(String.valueOf(walletAmount - totalPoints));

        } catch (NumberFormatException e) {
            e.printStackTrace();
            ToastHelper.makeText(this, "Invalid wallet amount", Toast.LENGTH_SHORT).show();
        }
    }
}
