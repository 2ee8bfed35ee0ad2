/*
 * Hosts a bid-entry screen for one game. onCreate reads the game name, type, open and close times
 * and flags from the launching Intent, fills an Open/Close mode spinner and starts countdown
 * labels. addBidRow and removeBidRow keep two row lists in step, a detailed left list with a
 * delete icon and a right summary list, and update the shared bidCount, totalPoints and
 * selectedNumbers state. runs swaps the input panel for the confirm panel. button checks the total
 * against stored limits and the selected mode's cutoff time, then sends selectedNumbers with a
 * per-bid amount through the API client, while refreshWallet shows the stored wallet minus the
 * running total.
 */
package com.zenvetec.bbazjannnat555j;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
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
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import widgets.SpinnerSelectListener;

import AnimationUtils2.ViewAnimator;

import retrofit2.Call;

import toast.ToastHelper;

import app.handlers.TtsInitListener;
import app.handlers.ResponseHandler;
import app.handlers.TimerLabel;
import app.handlers.BetRemoveListener;
import app.handlers.BidClickListener6;
import app.handlers.SelectionToggleListener;

import parsing.AmountParser;

import network.ApiClient;

import strings.StringUtils;

/**
 * Every other method reads views and Intent values that onCreate assigns, so none of them can run
 * before onCreate has finished.
 */
public class spdptp3 extends BaseScreen {

    /**
     * Disabled in onCreate; among the methods here, only addAllPatterns turns it back on.
     */
    public AppCompatButton applyAllButton;
    public AppCompatButton submitButton;
    public CheckBox firstCheckBox;
    public CheckBox secondCheckBox;
    public CheckBox thirdCheckBox;
    public EditText primaryInput;
    public EditText pointsInput;
    public Spinner gameModeSpinner;
    public TextView bidCountView;
    public TextView totalPointsView;
    public TextView bidCountSummary;
    public TextView totalAmountSummary;
    public LinearLayout leftBidList;
    public LinearLayout rightBidList;
    public LinearLayout bidResultsContainer;
    public RelativeLayout loadingOverlay;
    public RelativeLayout inputPanel;
    public RelativeLayout confirmPanel;
    /**
     * Ten rows of twelve three-digit strings, each made of three different digits; passing this
     * table to addAllPatterns adds 10 × 12 = 120 bid rows in one call.
     */
    public final String[][] triplePatternsA = {
            {"127", "136", "145", "190", "235", "280", "370", "389", "460", "479", "569", "578"},
            {"128", "137", "146", "236", "245", "290", "380", "470", "489", "560", "579", "678"},
            {"129", "138", "147", "156", "237", "246", "345", "390", "480", "570", "589", "679"},
            {"120", "139", "148", "157", "238", "247", "256", "346", "490", "580", "670", "689"},
            {"130", "149", "158", "167", "239", "248", "257", "347", "356", "590", "680", "789"},
            {"140", "159", "168", "230", "249", "258", "267", "348", "357", "456", "690", "780"},
            {"123", "150", "169", "178", "240", "259", "268", "349", "358", "367", "457", "790"},
            {"124", "160", "278", "179", "250", "269", "340", "359", "368", "458", "467", "890"},
            {"125", "134", "170", "189", "260", "279", "350", "369", "468", "378", "459", "567"},
            {"126", "135", "180", "234", "270", "289", "360", "379", "450", "469", "478", "568"}
    };

    /**
     * Ten rows of three-digit strings in which exactly two of the three digits are equal.
     */
    public final String[][] triplePatternsB = {
            {"118", "226", "244", "299", "334", "488", "550", "668", "677"},
            {"100", "119", "155", "227", "335", "344", "399", "588", "669"},
            {"110", "200", "228", "255", "336", "499", "660", "688", "778"},
            {"166", "229", "300", "337", "355", "445", "599", "779", "788"},
            {"112", "220", "266", "338", "400", "446", "455", "699", "770"},
            {"113", "122", "177", "339", "366", "447", "500", "799", "889"},
            {"600", "114", "277", "330", "448", "466", "556", "880", "899"},
            {"115", "133", "188", "223", "377", "449", "557", "566", "700"},
            {"116", "224", "233", "288", "440", "477", "558", "800", "990"},
            {"117", "144", "199", "225", "388", "559", "577", "667", "900"}
    };

    /**
     * Ten three-digit strings, each one digit repeated three times.
     */
    public final String[] tripleRepeatDigits = {"000", "777", "444", "111", "888", "555", "222", "999", "666", "333"};
    /**
     * Rows of two-digit strings; the last row holds the ten doubled digits from 00 to 99.
     */
    public final String[][] pairPatterns = {
            {"12", "17", "21", "26", "62", "67", "71", "76"},
            {"13", "18", "31", "36", "63", "68", "81", "86"},
            {"14", "19", "41", "46", "64", "69", "91", "96"},
            {"01", "06", "10", "15", "51", "56", "60", "65"},
            {"23", "28", "32", "37", "73", "78", "82", "87"},
            {"24", "29", "42", "47", "74", "79", "92", "97"},
            {"02", "07", "20", "25", "52", "57", "70", "75"},
            {"34", "39", "43", "48", "84", "89", "93", "98"},
            {"03", "08", "30", "35", "53", "58", "80", "85"},
            {"04", "09", "40", "45", "54", "59", "90", "95"},
            {"05", "16", "27", "38", "49", "50", "61", "72", "83", "94"},
            {"00", "11", "22", "33", "44", "55", "66", "77", "88", "99"}
    };
    /**
     * Created in onCreate and released in onDestroy.
     */
    public TextToSpeech speechEngine;

    /**
     * Copied from the Intent extra "game" and sent unchanged as the game type in the bid request.
     */
    public String gameType;
    public String gameName;
    /**
     * openTime and closeTime must parse as "HH:mm", because both onCreate and button parse them
     * with that pattern.
     */
    public String openTime;
    public String closeTime;

    /**
     * Serves as the zero width of weighted row cells in addBidRow and as the empty-total check in
     * button.
     */
    public static final int DEFAULT_ZERO = 0;

    /**
     * Stays empty unless the "starlines" extra is "yes", and is sent as the last field of the bid
     * request.
     */
    public String gameSubType = "";
    /**
     * bidCount, totalPoints and selectedNumbers are the running bid state, raised by addBidRow,
     * lowered by removeBidRow and read by runs, button and refreshWallet.
     */
    public int bidCount = 0;
    public int totalPoints = 0;
    public String selectedNumbers = "";




    // Adds a bid row for every number of the given pattern table, using the entered points
    public static void addAllPatterns(spdptp3 activity, String[][] patternRows) {
        // The raw text is passed on as each row's amount, so only an empty field or exactly "0" is
        // refused; text such as "00" passes this check.
        String pointsText = activity.pointsInput.getText().toString();
        if (TextUtils.isEmpty(pointsText) || pointsText.equals("0")) {
            ToastHelper.make(activity, "Please enter points first", Toast.LENGTH_SHORT).show();
            return;
        }

        // Rows are flattened in order. With points "10" and triplePatternsA, this adds 120 rows
        // and raises totalPoints by 1200.
        for (String[] row : patternRows) {
            for (String pattern : row) {
                activity.addBidRow(pattern, pointsText);
            }
        }

        // The wallet display is refreshed once after the whole loop, so the remaining balance
        // reflects every added row.
        activity.refreshWallet();
        // Enabled only after a successful bulk add, having been disabled in onCreate.
        activity.applyAllButton.setEnabled(true);
    }



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById call below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jodi);
        // Initialize text-to-speech engine
        speechEngine = new TextToSpeech(getApplicationContext(), new TtsInitListener(this, 1));

        // Initialize UI elements
        firstCheckBox = (CheckBox) findViewById(R.id.left_side);
        secondCheckBox = (CheckBox) findViewById(R.id.right_side);
        rightBidList = (LinearLayout) findViewById(R.id.rightbidlist);
        thirdCheckBox = (CheckBox) findViewById(R.id.both);
        applyAllButton = (AppCompatButton) findViewById(R.id.calc_btn2);

        bidCountSummary = (TextView)findViewById(R.id.bids);
        totalAmountSummary = (TextView)findViewById(R.id.amout2);
        // Starts disabled; addAllPatterns enables it after adding rows.
        applyAllButton.setEnabled(false);
        // Retrieve game-related data from Intent
        gameType = getIntent().getStringExtra("game");

        // Determine available game modes based on "disable" flag
        String[] gameModes = "disable".equals(getIntent().getStringExtra("disable")) ? new String[]{"Close"}
                : new String[]{"Open", "Close"};
        LinearLayout starlinesLayout = (LinearLayout)findViewById(R.id.starlines_layout);

        gameName = getIntent().getStringExtra("gamename");

        // Determine game subtype based on "starlines" flag
        if (!TextUtils.isEmpty(getIntent().getStringExtra("starlines")) && "yes".equals(getIntent().getStringExtra("starlines"))) {
            // The flag only changes the subtype sent with bids and hides the starlines section;
            // the rest of the setup is the same.
            gameSubType = "starline";
            // Hide starlines layout if game type is starline
            starlinesLayout.setVisibility(View.GONE);
        }

        loadingOverlay = (RelativeLayout) findViewById(R.id.overlay);

        openTime = getIntent().getStringExtra("opentime");
        closeTime = getIntent().getStringExtra("closetime");

        gameModeSpinner = (Spinner) findViewById(R.id.spinneropenclose);
        confirmPanel = (RelativeLayout) findViewById(R.id.confirm_layout);

        // Set up game mode Spinner adapter
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, gameModes);
        // The spinner holds plain strings, so later code compares getSelectedItem() directly with
        // "Open".
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        gameModeSpinner.setAdapter(spinnerAdapter);
        // The spinner's selection listener is attached only after the adapter is set, so it sees
        // the final list of modes.
        gameModeSpinner.setOnItemSelectedListener(new SpinnerSelectListener(4, this));

        // Display countdown timer for game's open and close times
        TextView countdownOpen = (TextView) findViewById(R.id.countOpen);
        TextView countdownClose = (TextView) findViewById(R.id.countClose);

        // Get current time
        Calendar currentTime = Calendar.getInstance();
        // Hour and minute are zero-padded so the string matches "HH:mm", for example 9:05 becomes
        // "09:05".
        String currentHour = String.format(Locale.getDefault(), "%02d", currentTime.get(Calendar.HOUR_OF_DAY));
        String currentMinute = String.format(Locale.getDefault(), "%02d", currentTime.get(Calendar.MINUTE));
        // Only hours and minutes are parsed, so all three Dates fall on the same base day and
        // their difference is the milliseconds left today. For example, an open time of "10:30" at
        // "09:05" gives 85 minutes, which is 5,100,000 ms.
        SimpleDateFormat timeFormatter = new SimpleDateFormat("HH:mm");
        try {
            // Parse current time and game times
            Date currentParsedTime = timeFormatter.parse(currentHour + ":" + currentMinute);
            Date parsedOpenTime = timeFormatter.parse(openTime);
            Date parsedCloseTime = timeFormatter.parse(closeTime);

            // Calculate time difference for countdown for open time
            long timeDifference = parsedOpenTime.getTime() - currentParsedTime.getTime();
            // A difference of zero or less means the open time has passed, so its label is hidden
            // instead of counting down.
            if (timeDifference > 0) {
                // Start countdown timer if open time is in the future
                TimerLabel labelTimer = new TimerLabel(timeDifference, countdownOpen, 20);
                labelTimer.start();
            } else {
                // Otherwise, hide countdown for the game
                countdownOpen.setVisibility(View.GONE);
            }

            // Calculate time difference for countdown for closing time
            long timeDifferenceClose = parsedCloseTime.getTime() - currentParsedTime.getTime();
            // The close time is handled the same way, independently of the open time.
            if (timeDifferenceClose > 0) {
                // Start countdown timer if closing time is in the future
                TimerLabel labelTimerClose = new TimerLabel(timeDifferenceClose, countdownClose, 21);
                labelTimerClose.start();
            } else {
                // Otherwise, hide countdown for the game
                countdownClose.setVisibility(View.GONE);
            }

            // Update timer visibility based on game mode
            updateTimerVisibility();

        } catch (ParseException e) {
            // If any time fails to parse, both labels stay visible, no timer starts and
            // updateTimerVisibility is skipped.
            e.printStackTrace();
        }

        // Initialize date input field with the current date
        EditText dateInput = (EditText) findViewById(R.id.date);
        Calendar currentDate = Calendar.getInstance();
        // Calendar months start at zero, hence the +1; day and month are not zero-padded, so
        // single digits stay single.
        dateInput.setText(currentDate.get(Calendar.DAY_OF_MONTH) + "-" + (currentDate.get(Calendar.MONTH) + 1) + "-" + currentDate.get(Calendar.YEAR));
        dateInput.setOnClickListener(null); // Disable click listener for this field

        // Initialize input fields for bid information
        primaryInput = (EditText) findViewById(R.id.input);
        pointsInput = (EditText) findViewById(R.id.points);
        leftBidList = (LinearLayout) findViewById(R.id.leftbidlist);
        // This button gets one of the two BidClickListener6 listeners set up near the end of
        // onCreate.
        submitButton = (AppCompatButton) findViewById(R.id.runs);
        bidCountView = (TextView) findViewById(R.id.bid);
        inputPanel = (RelativeLayout) findViewById(R.id.input_layout);
        bidResultsContainer = (LinearLayout) findViewById(R.id.bid_listview);
        totalPointsView = (TextView) findViewById(R.id.amout);

        // Set checkbox tint based on theme color
        firstCheckBox.setButtonTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorAccent)));
        secondCheckBox.setButtonTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorAccent)));
        thirdCheckBox.setButtonTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorAccent)));

        // Set TextViews with game information from Intent
        TextView summaryGameLabel = (TextView) findViewById(R.id.gamename);
        summaryGameLabel.setText(getIntent().getStringExtra("gamename"));
        ((TextView) findViewById(R.id.last_selectd)).setText(getIntent().getStringExtra("gamename"));

        // Set onClick listeners for main actions
        View goBackButton = findViewById(R.id.add);
        goBackButton.setOnClickListener(new BidClickListener6(this, 0));

        submitButton.setOnClickListener(new BidClickListener6(this, 1));

        // Each checkbox gets its own SelectionToggleListener, told apart by index 0, 1 or 2.
        firstCheckBox.setOnCheckedChangeListener(new SelectionToggleListener(this, 0));
        secondCheckBox.setOnCheckedChangeListener(new SelectionToggleListener(this, 1));
        thirdCheckBox.setOnCheckedChangeListener(new SelectionToggleListener(this, 2));


    }




    @Override
    public final void onDestroy() {
        super.onDestroy();
        // stop ends any speech in progress and shutdown releases the engine; the null check covers
        // a screen destroyed before onCreate assigned it.
        if (speechEngine != null) {
            speechEngine.stop();
            speechEngine.shutdown();
        }
    }

    /**
     * Moves to the confirm panel only when at least one bid row exists; otherwise it shows a toast
     * and the panels stay as they are.
     */
    public void runs(View view) {
        if(bidCount == 0){
            ToastHelper.make(spdptp3.this, "No Input", Toast.LENGTH_SHORT).show();

        }else {

            confirmPanel.setVisibility(View.VISIBLE);
            inputPanel.setVisibility(View.GONE);

        }
    }


    /**
     * Builds two rows for one bid, a four-cell row with a delete icon in the left list and a
     * three-cell summary in the right list, then adds the amount to the running totals. Because
     * both rows are appended in the same call, index i in leftBidList matches index i in
     * rightBidList, which removeBidRow relies on.
     */
    public final void addBidRow(String selectedNumber, String bidAmount) {
        bidResultsContainer.setVisibility(View.VISIBLE);

        // Create the bid result row
        LinearLayout bidResultRow = new LinearLayout(spdptp3.this);
        // The same LayoutParams object is reused for the summary row, so both rows share these
        // margins.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(10, 10, 20, 5); // Set margins
        bidResultRow.setLayoutParams(layoutParams);
        // Each of the four cells is given weight 1, so each takes a quarter of the row width.
        bidResultRow.setWeightSum(4.0f);
        bidResultRow.setOrientation(LinearLayout.HORIZONTAL);
        bidResultRow.setVisibility(View.VISIBLE);
        bidResultRow.setElevation(5.0f); // Set elevation

        bidResultRow.setBackground(getResources().getDrawable(R.drawable.elevated_background));
        bidResultRow.setPadding(10, 10, 10, 10); // Set padding

        // Create and style the number TextView
        TextView numberTextView = new TextView(spdptp3.this);
        ViewAnimator.applyText(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f, numberTextView, selectedNumber);
        numberTextView.setTextColor(getResources().getColor(R.color.black));
        numberTextView.setTextSize(15.0f);
        numberTextView.setTypeface(null, Typeface.BOLD);
        numberTextView.setGravity(4);

        // Create and style the amount TextView
        TextView amountTextView = new TextView(spdptp3.this);
        ViewAnimator.applyText(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f, amountTextView, bidAmount);
        amountTextView.setTextColor(getResources().getColor(R.color.black));
        amountTextView.setTextSize(15.0f);
        amountTextView.setTypeface(null, Typeface.BOLD);
        amountTextView.setGravity(4);

        // Create and style the game mode TextView
        TextView gameModeTextView = new TextView(spdptp3.this);
        gameModeTextView.setLayoutParams(new LinearLayout.LayoutParams(DEFAULT_ZERO, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
        // The mode is read when the row is added, so a later spinner change does not alter
        // existing rows.
        String selectedGameMode = gameModeSpinner.getSelectedItem().toString();
        gameModeTextView.setText(selectedGameMode);
        gameModeTextView.setTextColor(getResources().getColor(R.color.black));
        gameModeTextView.setTextSize(15.0f);
        gameModeTextView.setTypeface(null, Typeface.BOLD);
        gameModeTextView.setGravity(4);

        // Create and style the delete icon
        RelativeLayout deleteContainer = new RelativeLayout(spdptp3.this);
        deleteContainer.setLayoutParams(new LinearLayout.LayoutParams(DEFAULT_ZERO, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
        ImageView deleteIcon = new ImageView(spdptp3.this);
        RelativeLayout.LayoutParams iconLayoutParams = new RelativeLayout.LayoutParams(40, 40);
        iconLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        deleteIcon.setLayoutParams(iconLayoutParams);
        deleteIcon.setBackgroundResource(R.drawable.delete_rounded);
        // The delete icon is centred inside its own weighted container so that it takes the fourth
        // cell.
        deleteContainer.addView(deleteIcon);

        // Add views to the bid result row
        bidResultRow.addView(numberTextView);
        bidResultRow.addView(amountTextView);
        bidResultRow.addView(gameModeTextView);
        bidResultRow.addView(deleteContainer);

        // Add the bid result row to the left bid list
        leftBidList.addView(bidResultRow);

        // Create the summary row
        LinearLayout summaryRow = new LinearLayout(spdptp3.this);
        summaryRow.setLayoutParams(layoutParams);
        // The summary row has only three cells, so its weight sum is 3 instead of 4.
        summaryRow.setWeightSum(3.0f);
        summaryRow.setOrientation(LinearLayout.HORIZONTAL);
        summaryRow.setVisibility(View.VISIBLE);
        summaryRow.setElevation(5.0f); // Set elevation

        summaryRow.setBackground(getResources().getDrawable(R.drawable.elevated_background));
        summaryRow.setPadding(10, 10, 10, 10); // Set padding

        // Create and style the summary number TextView
        TextView summaryNumberTextView = new TextView(spdptp3.this);
        ViewAnimator.applyText(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f, summaryNumberTextView, selectedNumber);
        summaryNumberTextView.setTextColor(getResources().getColor(R.color.black));
        summaryNumberTextView.setTextSize(15.0f);
        summaryNumberTextView.setTypeface(null, Typeface.BOLD);
        summaryNumberTextView.setGravity(4);

        // Create and style the summary amount TextView
        TextView summaryAmountTextView = new TextView(spdptp3.this);
        ViewAnimator.applyText(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f, summaryAmountTextView, bidAmount);
        summaryAmountTextView.setTextColor(getResources().getColor(R.color.black));
        summaryAmountTextView.setTextSize(15.0f);
        summaryAmountTextView.setTypeface(null, Typeface.BOLD);
        summaryAmountTextView.setGravity(4);

        // Create and style the summary game mode TextView
        TextView summaryGameModeTextView = new TextView(spdptp3.this);
        ViewAnimator.applyText(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f, summaryGameModeTextView, selectedGameMode);
        summaryGameModeTextView.setTextColor(getResources().getColor(R.color.black));
        summaryGameModeTextView.setTextSize(15.0f);
        summaryGameModeTextView.setTypeface(null, Typeface.BOLD);
        summaryGameModeTextView.setGravity(4);


        // Add views to the summary row
        summaryRow.addView(summaryNumberTextView);
        summaryRow.addView(summaryAmountTextView);
        summaryRow.addView(summaryGameModeTextView);

        // Add the summary row to the right bid list
        rightBidList.addView(summaryRow);

        // Update total bid information

        selectedNumbers = StringUtils.appendWithSeparator(new StringBuilder(), this.selectedNumbers, selectedNumber, ",");
        // The amount text is parsed with -1 as the default argument; the same value is stored in
        // the delete listener so that removal subtracts what was added.
        int bidAmountValue = AmountParser.parseOrDefault(-1, bidAmount);
        this.totalPoints += bidAmountValue;
        // The new count is computed first and then shown in both the input-panel and confirm-panel
        // counters.
        int bidCountIncrement = this.bidCount + 1;
        this.bidCount = bidCountIncrement;
        this.bidCountView.setText(String.valueOf(bidCountIncrement));
        this.totalPointsView.setText(String.valueOf(this.totalPoints));

        // Set click listener for the delete icon
        deleteIcon.setOnClickListener(new BetRemoveListener(this, selectedNumber, bidResultRow, summaryRow, bidAmountValue));

        // Update summary bid count and amount
        bidCountSummary.setText(String.valueOf(this.bidCount));
        // The confirm-panel summary mirrors the input-panel totals after each added row.
        totalAmountSummary.setText(String.valueOf(this.totalPoints));
    }





    /**
     * Removes every left row whose first cell equals bidNumber, along with the summary row at the
     * same index, and subtracts each removed amount from the totals. Duplicate numbers are all
     * removed in one call.
     */
    public final void removeBidRow(String bidNumber) {
        for (int i = 0; i < leftBidList.getChildCount(); i++) {
            View view = leftBidList.getChildAt(i);
            if (view instanceof LinearLayout) {
                LinearLayout bidRow = (LinearLayout) view;
                // The first child is the number cell added by addBidRow, and the second child is
                // the amount cell.
                TextView numberTextView = (TextView) bidRow.getChildAt(0);
                if (numberTextView != null && bidNumber.equals(numberTextView.getText().toString())) {
                    leftBidList.removeViewAt(i);
                    // The bounds check avoids an index error if the right list has fewer rows than
                    // the left list.
                    if (i < rightBidList.getChildCount()) {
                        rightBidList.removeViewAt(i);
                    }
                    // Stepping back one index makes the loop look at the row that has just moved
                    // into position i.
                    i--;
                    TextView amountTextView = (TextView) bidRow.getChildAt(1);
                    // The amount is read back from the removed row's own text, with 0 as the
                    // default argument.
                    totalPoints -= AmountParser.parseOrDefault(0, amountTextView.getText().toString());
                    bidCount--;
                    bidCountView.setText(String.valueOf(bidCount));
                    totalPointsView.setText(String.valueOf(totalPoints));
                    // Refreshed inside the loop, so the remaining balance updates after each
                    // removed row.
                    refreshWallet();
                }
            }
        }
    }

    /**
     * Shows only the countdown for the selected mode, either Open or Close, and hides the other.
     */
    public final void updateTimerVisibility() {
        TextView countdownOpen = (TextView) findViewById(R.id.countOpen);
        TextView countdownClose = (TextView) findViewById(R.id.countClose);
        // The selected item is a String, so equals works here without calling toString.
        if (gameModeSpinner.getSelectedItem().equals("Open")) {
            countdownClose.setVisibility(View.GONE);
            countdownOpen.setVisibility(View.VISIBLE);
        } else {
            countdownOpen.setVisibility(View.GONE);
            countdownClose.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends the bids in order of checks: a non-zero total, then the stored min and max limits,
     * then the cutoff time for the chosen mode, then the stored login data. Any failed check shows
     * a toast and stops.
     */
    public void button(View view) {
        if (totalPoints == DEFAULT_ZERO) {
            ToastHelper.make(spdptp3.this, "No Input", Toast.LENGTH_SHORT).show();
            return;
        }

        // Check against fetched MIN and MAX values
        int minBid = AmountParser.parseOrDefault(1, PrefsStore.getString(spdptp3.this, "MB"));  // Default to 1 if not set
        // The max limit uses Integer.MAX_VALUE as its default argument, so a missing value places
        // no practical cap on the total.
        int maxBid = AmountParser.parseOrDefault(Integer.MAX_VALUE, PrefsStore.getString(spdptp3.this, "MAB"));  // Default to Integer.MAX_VALUE if not set

        // The limits apply to the whole total, not to each bid; for example, 3 bids of 10 give a
        // total of 30, which is checked against both limits.
        if (totalPoints < minBid) {
            ToastHelper.make(spdptp3.this, "Minimum Point Bid is " + minBid + " Rs", Toast.LENGTH_SHORT).show();
            return;
        }

        if (totalPoints > maxBid) {
            ToastHelper.make(spdptp3.this, "Maximum Point Bid is " + maxBid + " Rs", Toast.LENGTH_SHORT).show();
            return;
        }

        // Proceed with the existing logic if within limits

        boolean isSubmissionAllowed = false;

        // The current time is formatted the same way as in onCreate, so all three Dates share one
        // base day.
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
        Calendar currentCalendar = Calendar.getInstance();
        String currentTime = String.format(Locale.getDefault(), "%02d", currentCalendar.get(Calendar.HOUR_OF_DAY)) + ":" +
                String.format(Locale.getDefault(), "%02d", currentCalendar.get(Calendar.MINUTE));
        try {
            Date currentTimeDate = timeFormat.parse(currentTime);
            Date openTimeDate = timeFormat.parse(openTime);
            Date closeTimeDate = timeFormat.parse(closeTime);
            // before is strict, so at exactly the open or close minute the submission is refused.
            if (gameModeSpinner.getSelectedItem().toString().equals("Open")) {
                isSubmissionAllowed = currentTimeDate.before(openTimeDate);
            } else {
                isSubmissionAllowed = currentTimeDate.before(closeTimeDate);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // If parsing failed, the flag is still false and the user sees "Time Up !".
        if (!isSubmissionAllowed) {
            ToastHelper.make(spdptp3.this, "Time Up !", Toast.LENGTH_SHORT).show();
            return;
        }

        // Both values are read from PrefsStore, and an empty value for either one stops the
        // request.
        String token = PrefsStore.getString(this, "TOKEN");
        String username = PrefsStore.getString(this, "USERNAME");

        // Ensure the token and username are valid before calling the API
        if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(username)) {
            // Prepare data for API request
            String[] bidDigits = selectedNumbers.split(",");
            // The amount per bid is an integer division of the total by the number of
            // comma-separated entries. For example, a total of 30 over "12,17,21" gives 10, and a
            // total of 25 over two numbers gives 12.
            int bidAmount = totalPoints / bidDigits.length;

            GameResultSendData gameResultSendData;
            // The two branches differ only in the session string, "open" or "close"; both send
            // selectedNumbers and the subtype the same way.
            if (gameModeSpinner.getSelectedItem().toString().equals("Open")) {
                // Open mode
                gameResultSendData = new GameResultSendData(
                        token,
                        username,
                        String.valueOf(bidAmount),
                        gameType,
                        gameName,
                        "open",
                        "",
                        "",
                        selectedNumbers,
                        "",
                        gameSubType
                );
            } else {
                // Closed mode
                gameResultSendData = new GameResultSendData(
                        token,
                        username,
                        String.valueOf(bidAmount),
                        gameType,
                        gameName,
                        "close",
                        "",
                        "",
                        selectedNumbers,
                        "",
                        gameSubType
                );
            }

            api apiService = ApiClient.getInstance().create(api.class);
            Call callGame = apiService.GAMESJODI(gameResultSendData);

            // The overlay is shown before the call is queued, and ResponseHandler receives this
            // screen along with the tag 8.
            loadingOverlay.setVisibility(View.VISIBLE);
            callGame.enqueue(new ResponseHandler(8, this));
        } else {
            ToastHelper.make(spdptp3.this, "User data not available. Please login again.", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Displays the stored wallet text and the remaining balance, which is the wallet minus
     * totalPoints; for example, a wallet of "500" with 120 in bids shows 380.
     */
    public final void refreshWallet() {
        // Fetch the stored wallet amount
        String walletAmount = PrefsStore.getString(spdptp3.this, "wallet");
        ((TextView)findViewById(R.id.walletamout)).setText(walletAmount);
        try {
            // Parse the wallet amount
            int initialAmount = AmountParser.parseOrDefault(0, walletAmount);

            // Calculate and display the remaining amount
            ((TextView)findViewById(R.id.amount)).setText(String.valueOf(initialAmount - totalPoints));
        } catch (NumberFormatException e) {
            // Handle invalid input for wallet amount
            e.printStackTrace();
            ToastHelper.make(spdptp3.this, "Invalid wallet amount", Toast.LENGTH_SHORT).show();
        }
    }
}
