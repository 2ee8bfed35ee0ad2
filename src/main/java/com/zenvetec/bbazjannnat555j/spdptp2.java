/*
 * A bid-entry screen for one market. onCreate reads the market id, name, open and close times and
 * flags from the launching intent, fills the session spinner, starts countdown labels and wires
 * every listener. addRowsForNumber expands one entered number into all members of its
 * pannaBidTable group, adding a bid row and a summary row per member and keeping bidNumbers,
 * bidAmounts, bidTypes, bidCount and totalPoints in step; removeBidRow takes rows and totals back
 * out by number. runs shows the confirm panel with the current count and points, and button checks
 * the total against stored limits and the session deadline before sending all numbers in one
 * request. updateWalletBalance is re-run after each change to the total so the wallet-minus-total
 * label stays current.
 */
package com.zenvetec.bbazjannnat555j;

import Q.ViewCompat;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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

import app.click.ClickRouter;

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

import p2.ViewEffects;

import retrofit2.Call;

import toast.ToastHelper;

import app.handlers.RemoveRowClickListener2;
import app.handlers.ResponseHandler;
import app.handlers.SpinnerStateListener;
import app.handlers.TimerLabel;
import app.handlers.ToggleClearListener;
import app.handlers.BidSubmitListener3;
import app.handlers.WindowInsetsListener;

import x3.ApiClient;
import y3.AmountParser;

/**
 * The class-wide SetTextI18n suppression covers the many setText calls built from concatenated or
 * String.valueOf text below.
 */
@SuppressLint("SetTextI18n")
public class spdptp2 extends BaseScreen {
    public static final int DEFAULT_BID = 0;
    public final String[][] digitSumPannaGroups = {
            {"127", "136", "145", "190", "235", "280", "370", "389", "460", "479", "569", "578"},
            {"128", "137", "146", "236", "245", "290", "380", "470", "489", "560", "579", "678"},
            {"129", "138", "147", "156", "237", "246", "345", "390", "480", "570", "589", "679"},
            {"120", "139", "148", "157", "238", "247", "256", "346", "490", "580", "670", "689"},
            {"130", "149", "158", "167", "239", "248", "257", "347", "356", "590", "680", "789"},
            {"140", "159", "168", "230", "249", "258", "267", "348", "357", "456", "690", "780"},
            {"123", "150", "169", "178", "240", "259", "268", "349", "358", "367", "457", "790"},
            {"124", "160", "278", "179", "250", "269", "340", "359", "368", "458", "467", "890"},
            {"125", "134", "170", "189", "260", "279", "350", "369", "468", "378", "459", "567"},
            {"126", "135", "180", "234", "270", "289", "360", "379", "450",
                    "469", "478", "568"}
    };
    public final String[][] bidPannaGroups = {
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
    public final String[] singleDigitPatterns = {"000", "777", "444", "111", "888", "555", "222", "999", "666", "333"};
    /**
     * Each row is one group of three-digit numbers of four, six or eight entries; addRowsForNumber
     * bids on every member of the group that holds the entered number, so entering "123" produces
     * eight bid rows and entering "111" produces four.
     */
    public final String[][] pannaBidTable = {
            {"111", "116", "166", "666"},
            {"112", "117", "126", "167", "266", "667"},
            {"113", "118", "136", "168", "366", "668"},
            {"114", "119", "146", "169", "466", "669"},
            {"110", "115", "156", "160", "566", "660"},
            {"122", "127", "177", "226", "267", "677"},
            {"123", "128", "137", "178", "236", "268", "367", "678"},
            {"124", "129", "147", "179", "246", "269", "467", "679"},
            {"120", "125", "157", "170", "256", "260", "567", "670"},
            {"133", "138", "188", "336", "368", "688"},
            {"134", "139", "148", "189", "346", "369", "468", "689"},
            {"130", "135", "158", "180", "356", "360", "568", "680"},
            {"144", "149", "199", "446", "469", "699"},
            {"140", "145", "159", "190", "456", "460", "569", "690"},
            {"100", "150", "155", "556", "560", "600"},
            {"222", "227", "277", "777"},
            {"223", "228", "237", "278", "377", "778"},
            {"224", "229", "247", "279", "477", "779"},
            {"220", "225", "257", "270", "577", "770"},
            {"233", "238", "288", "337", "378", "788"},
            {"234", "239", "248", "289", "347", "379", "478", "789"},
            {"230", "235", "258", "280", "357", "370", "578", "780"},
            {"244", "249", "299", "447", "479", "799"},
            {"240", "245", "259", "290", "457", "470", "579", "790"},
            {"200", "250", "255", "557", "570", "700"},
            {"333", "338", "388", "888"},
            {"334", "339", "348", "389", "488", "889"},
            {"330", "335", "358", "380", "588", "880"},
            {"344", "349", "399", "448", "489", "899"},
            {"340", "345", "359", "390", "458", "480", "589", "890"},
            {"300", "350", "355", "558", "580", "800"},
            {"444", "449", "499", "999"},
            {"440", "445", "459", "490", "599", "990"},
            {"400", "450", "455", "559", "590", "900"},
            {"000", "500", "550", "555"}
    };
    /**
     * Market id passed through unchanged into the request built in button.
     */
    public String gameId;
    public String gameName;
    /**
     * openTime and closeTime are parsed with the "HH:mm" pattern both in onCreate and in
     * isBiddingOpen; if either is null or empty the countdowns stay hidden and isBiddingOpen
     * returns false.
     */
    public String openTime;
    public String closeTime;
    public Spinner sessionSpinner;
    public TextView totalPointsView;
    public LinearLayout bidRowsLayout;
    public LinearLayout summaryRowsLayout;
    public AppCompatButton submitButton;
    public TextView bidCountView;
    public RelativeLayout loadingOverlay;
    public RelativeLayout confirmPanel;
    public LinearLayout hintLayout;
    public AppCompatButton proceedButton;
    public TextView confirmCountView;
    public EditText firstInput;
    public EditText secondInput;
    /**
     * Empty for a regular market and "starline" when the intent's "starlines" extra is "yes"; a
     * non-empty value limits the spinner to Open, forces the close timer visible, and is sent as
     * the last request field.
     */
    public String gameVariant = "";
    /**
     * bidCount and totalPoints are running totals over the parallel lists: addRowsForNumber resets
     * and adds to them, removeBidRow subtracts, and button, runs and updateWalletBalance read
     * them.
     */
    public int bidCount = 0;
    public int totalPoints = 0;
    public TextView confirmPointsView;
    public CheckBox optionOneCheck;
    public CheckBox optionTwoCheck;
    /**
     * A countdown is only assigned when its deadline is still ahead at creation, so either may
     * stay null; onDestroy checks both before cancelling.
     */
    public CountDownTimer openCountdown;
    public CountDownTimer closeCountdown;
    public CheckBox optionThreeCheck;
    /**
     * Rebuilt from bidNumbers each time button runs, so its earlier value is not used for the
     * request.
     */
    public String selectedBidsCsv = "";
    /**
     * The three lists are parallel: index i in each describes the same bid row, so every append or
     * removal has to touch all three at the same index.
     */
    public final ArrayList<String> bidNumbers = new ArrayList<>();
    public final ArrayList<String> bidAmounts = new ArrayList<>();
    public final ArrayList<String> bidTypes = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.panna_bid_concept);

        // The window no longer fits system windows, so the status and navigation bar areas are not
        // padded automatically; the insets listener set up below has to offset the content itself.
        AmountParser.setDecorFitsSystemWindows(getWindow(), false);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().setNavigationBarColor(Color.WHITE);

        View root = findViewById(R.id.main);
        View scrollView = findViewById(R.id.page_scroll_view);
        View confirmPanel = findViewById(R.id.confirm_panel);
        // The confirm card is looked up by a numeric id literal here and again with the same value
        // in runs.
        View confirmCard = findViewById(2131296619);
        if (root != null) {
            // The dp offsets are converted to pixels once and handed to the insets listener
            // together with the scroll view, confirm panel and card; requestApplyInsets then asks
            // for an insets pass right away instead of waiting for the next layout.
            int safeTop = dpToPx(86);
            int safeTopExtra = dpToPx(10);
            int safeTopNotification = dpToPx(14);
            ViewCompat.setOnApplyWindowInsetsListener(root, new WindowInsetsListener(
                    this, scrollView, safeTop, safeTopExtra, confirmPanel, safeTopNotification, confirmCard, 2));
            root.requestApplyInsets();
        }
        loadingOverlay = findViewById(R.id.loadingOverlay);
        optionOneCheck = findViewById(R.id.checkBox);
        optionTwoCheck = findViewById(R.id.checkBox2);
        optionThreeCheck = findViewById(R.id.checkBox3);
        summaryRowsLayout = findViewById(R.id.linearlayoutmainbody);
        this.proceedButton = findViewById(R.id.proceed_btn);
        confirmCountView = findViewById(R.id.confirm_count);
        confirmPointsView = findViewById(R.id.confirm_points);
        sessionSpinner = findViewById(R.id.spinner2);

        // this. is needed because a local variable named confirmPanel above shadows the field.
        this.confirmPanel = findViewById(R.id.confirm_panel);

        LinearLayout navContainer = findViewById(R.id.linearLayout133);
        bidRowsLayout = findViewById(R.id.linearlayoutbody);
        submitButton = findViewById(R.id.button);
        bidCountView = findViewById(R.id.bid_panna_count);
        // hintLayout is bound to the same page_scroll_view used by the insets listener and the
        // entrance animation; runs hides it while the confirm panel is shown.
        hintLayout = findViewById(R.id.page_scroll_view);
        totalPointsView = findViewById(R.id.main2);
        firstInput = findViewById(R.id.patti_ID);
        secondInput = findViewById(R.id.patti_ID2);
        LinearLayout sessionRow = findViewById(R.id.linearLayout8);

        Intent intent = getIntent();
        // getIntent() and the cached intent refer to the same intent, so all five extras come from
        // one source; any of them may be null.
        gameId = getIntent().getStringExtra("game");
        String sessionType = getIntent().getStringExtra("disable");
        gameName = getIntent().getStringExtra("gamename");
        openTime = intent.getStringExtra("opentime");
        closeTime = intent.getStringExtra("closetime");
        // Only the exact value "yes" switches to starline mode and hides the session row; any
        // other non-empty value leaves gameVariant empty.
        if (!TextUtils.isEmpty(intent.getStringExtra("starlines"))) {
            if ("yes".equals(intent.getStringExtra("starlines"))) {
                gameVariant = "starline";
                sessionRow.setVisibility(View.GONE);
            }
        }

        // Set spinner adapter based on disable parameter
        String[] spinnerItems;
        // "disable" is checked first, so it wins over starline mode and leaves only Close;
        // starline mode gives only Open; otherwise Open is listed first, so it is the initial
        // selection.
        if ("disable".equals(sessionType)) {
            spinnerItems = new String[]{"Close"};
        } else if (!TextUtils.isEmpty(gameVariant)) {
            spinnerItems = new String[]{"Open"};
        } else {
            spinnerItems = new String[]{"Open", "Close"};
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, spinnerItems);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sessionSpinner.setAdapter(adapter);


        TextView timerText = findViewById(R.id.timerText);
        TextView timerText2 = findViewById(R.id.timerText2);

        // The current time is formatted to "HH:mm" and parsed back with the same pattern, so all
        // three Dates share one base day and differ only by hour and minute, with seconds dropped.
        // For example, at 13:30 with openTime "14:00" the open countdown starts with 1,800,000 ms.
        Calendar calendar = Calendar.getInstance();
        @SuppressLint("DefaultLocale")
        String currentTime = String.format(Locale.getDefault(), "%02d:%02d",
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());

        try {
            if (!TextUtils.isEmpty(openTime) && !TextUtils.isEmpty(closeTime)) {
                Date currentTimeDate = format.parse(currentTime);
                Date openTimeDate = format.parse(openTime);
                Date closeTimeDate = format.parse(closeTime);

                // Each countdown starts only when its deadline is still ahead; otherwise its label
                // is hidden.
                if (currentTimeDate.before(openTimeDate)) {
                    long remainingTime = openTimeDate.getTime() - currentTimeDate.getTime();
                    openCountdown = new TimerLabel(remainingTime, timerText, 18).start();
                } else {
                    timerText.setVisibility(View.GONE);
                }
                if (currentTimeDate.before(closeTimeDate)) {
                    long remainingTime = closeTimeDate.getTime() - currentTimeDate.getTime();
                    closeCountdown = new TimerLabel(remainingTime, timerText2, 19).start();
                } else {
                    timerText2.setVisibility(View.GONE);
                }

                // The spinner selection then decides which label shows, overriding the settings
                // just made: with Open selected timerText is made visible even if its deadline
                // already passed, and with Close selected timerText2 is.
                if (sessionSpinner.getSelectedItem().toString().equals("Open")) {
                    timerText2.setVisibility(View.GONE); // Close timer
                    timerText.setVisibility(View.VISIBLE);   // Open timer
                } else {
                    timerText.setVisibility(View.GONE);   // Open timer
                    timerText2.setVisibility(View.VISIBLE); // Close timer
                }

                // In starline mode the close label is shown regardless of the selection, even
                // though the spinner offers only Open.
                if (!TextUtils.isEmpty(gameVariant)) {
                    timerText.setVisibility(View.GONE);
                    timerText2.setVisibility(View.VISIBLE); // Close timer
                }

                // The selection listener is registered only inside this branch, so when either
                // time is missing, changing the session does not switch the timer labels.
                sessionSpinner.setOnItemSelectedListener(new SpinnerStateListener(this, timerText2, timerText, 6));
            } else {
                // Handle case where openTime or closeTime is empty
                timerText.setVisibility(View.GONE);
                timerText2.setVisibility(View.GONE);
            }
        } catch (ParseException e) {
            e.printStackTrace();
            ToastHelper.makeText(spdptp2.this, "Error parsing time", Toast.LENGTH_SHORT).show();
        }

        EditText dateEditText = findViewById(R.id.editTextDate);
        // Calendar months count from zero, hence the +1; day and month are not zero-padded, and
        // the field gets no click action.
        Calendar calendar2 = Calendar.getInstance();
        @SuppressLint("SetTextI18n")
        String formattedDate = calendar2.get(Calendar.DAY_OF_MONTH) + "-" +
                (calendar2.get(Calendar.MONTH) + 1) + "-" +
                calendar2.get(Calendar.YEAR);
        dateEditText.setText(formattedDate);

        // No action on editTextDate click
        dateEditText.setOnClickListener(null);

        TextView titleView = findViewById(R.id.textView2);
        TextView headerView = findViewById(R.id.textView20);
        // "Market" is the fallback title when no name was passed; runs applies the same fallback.
        String resolvedGameName = TextUtils.isEmpty(gameName) ? "Market" : gameName;
        titleView.setText(resolvedGameName);
        headerView.setText(resolvedGameName);

        View backButton = findViewById(R.id.imageview123);
        if (backButton != null) {
            // The same listener class serves the back button and the submit button below, told
            // apart by its second argument.
            backButton.setOnClickListener(new BidSubmitListener3(this, 0));
        }

        int accentColor = getColor(R.color.blue);
        optionOneCheck.setButtonTintList(ColorStateList.valueOf(accentColor));
        optionTwoCheck.setButtonTintList(ColorStateList.valueOf(accentColor));
        optionThreeCheck.setButtonTintList(ColorStateList.valueOf(accentColor));
        // Proceed stays disabled until addRowsForNumber produces at least one row.
        this.proceedButton.setEnabled(false);
        submitButton.setOnClickListener(new BidSubmitListener3(this, 1));
        // Each checkbox gets its own ToggleClearListener instance, distinguished by the index 0, 1
        // or 2.
        optionOneCheck.setOnCheckedChangeListener(new ToggleClearListener(this, 0));
        optionTwoCheck.setOnCheckedChangeListener(new ToggleClearListener(this, 1));
        optionThreeCheck.setOnCheckedChangeListener(new ToggleClearListener(this, 2));

        View resetLink = findViewById(R.id.clear);
        View goBidLink = findViewById(R.id.proget);
        // One ClickRouter instance is shared by both links and is given the goBidLink view itself.
        ClickRouter clickRouter = new ClickRouter(26, this, goBidLink);
        if (resetLink != null) {
            resetLink.setOnClickListener(clickRouter);
        }
        if (goBidLink != null) {
            goBidLink.setOnClickListener(clickRouter);
        }

        View topBar = findViewById(R.id.linearLayout1);
        if (topBar != null) {
            // The entrance animations are staggered: the top bar slides down over 340 ms, the
            // scroll view rises over 420 ms after 70 ms, and the bid button scales up from 0.94
            // over 330 ms after 120 ms.
            topBar.setAlpha(0f);
            topBar.setTranslationY(-dpToPx(18));
            topBar.animate().alpha(1f).translationY(0f).setDuration(340L).start();
        }

        View hintPanel = findViewById(R.id.page_scroll_view);
        if (hintPanel != null) {
            hintPanel.setAlpha(0f);
            hintPanel.setTranslationY(dpToPx(28));
            hintPanel.animate().alpha(1f).translationY(0f).setDuration(420L).setStartDelay(70L).start();
        }

        View bidButton = findViewById(R.id.button);
        if (bidButton != null) {
            bidButton.setScaleX(0.94f);
            bidButton.setScaleY(0.94f);
            bidButton.setAlpha(0f);
            bidButton.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(330L).setStartDelay(120L).start();
        }
    }

    /**
     * Checks run in a fixed order, each showing a toast and returning before any network work: no
     * bids, limits missing, total outside the limits, deadline passed, then credentials missing.
     */
    @SuppressLint("NonConstantResourceId")
    public void button(View view) {
        if (bidCount == 0) {
            ToastHelper.makeText(spdptp2.this, "No Input", Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            // Get minimum and maximum bid values
            String minBidStr = PrefsStore.getString(spdptp2.this, "MB");
            String maxBidStr = PrefsStore.getString(spdptp2.this, "MAB");

            if (TextUtils.isEmpty(minBidStr) || TextUtils.isEmpty(maxBidStr)) {
                ToastHelper.makeText(spdptp2.this, "Bid limits not available", Toast.LENGTH_SHORT).show();
                return;
            }

            // Parse min and max values
            int minBidValue = AmountParser.parseInt(1, minBidStr);
            int maxBidValue = AmountParser.parseInt(Integer.MAX_VALUE, maxBidStr);

            // Validate minimum and maximum bid
            if (totalPoints < minBidValue) {
                ToastHelper.makeText(spdptp2.this, "Minimum Point Bid is " + minBidValue + " Rs", Toast.LENGTH_SHORT).show();
                return;
            } else if (totalPoints > maxBidValue) {
                ToastHelper.makeText(spdptp2.this, "Maximum Point Bid is " + maxBidValue + " Rs", Toast.LENGTH_SHORT).show();
                return;
            }

            // The deadline is checked against the session selected now, which can differ from the
            // session recorded on each row.
            if (!isBiddingOpen()) {
                ToastHelper.makeText(spdptp2.this, "Time Up !", Toast.LENGTH_SHORT).show();
                return;
            }

            api apiService = ApiClient.getClient().create(api.class);
            String token = PrefsStore.getString(spdptp2.this, "TOKEN");
            String regMobNo = PrefsStore.getString(spdptp2.this, "USERNAME");

            if (TextUtils.isEmpty(token) || TextUtils.isEmpty(regMobNo)) {
                ToastHelper.makeText(spdptp2.this, "User data not available", Toast.LENGTH_SHORT).show();
                return;
            }

            // bidNumbers is joined with commas and no trailing separator, so ["112", "117"]
            // becomes "112,117".
            StringBuilder bids = new StringBuilder();
            for (int i = 0; i < bidNumbers.size(); i++) {
                if (i > 0) bids.append(",");
                bids.append(bidNumbers.get(i));
                String amount = bidAmounts.get(i);
            }
            selectedBidsCsv = bids.toString();

            // The per-number amount is the total divided by the number of entries, using integer
            // division: 60 points over 6 numbers sends 10, and 65 over 6 also sends 10, dropping
            // the remainder.
            int bidAmount = totalPoints / selectedBidsCsv.split(",").length;
            Call call;
            String selectedSession = sessionSpinner.getSelectedItem().toString();
            // Open puts the list in the first number slot with session "open"; Close puts it in
            // the next slot with "close"; the remaining slots are empty and gameVariant goes last.
            if (selectedSession.equals("Open")) {
                call = apiService.GAMES(new GameResultSendData(token, regMobNo, String.valueOf(bidAmount), gameId, gameName, "open", selectedBidsCsv, "", "", "", gameVariant));
            } else {
                call = apiService.GAMES(new GameResultSendData(token, regMobNo, String.valueOf(bidAmount), gameId, gameName, "close", "", selectedBidsCsv, "", "", gameVariant));
            }

            // The loading overlay is shown before the call is enqueued; the request runs
            // asynchronously and its result goes to the ResponseHandler built with this screen.
            loadingOverlay.setVisibility(View.VISIBLE);
            call.enqueue(new ResponseHandler(7, this));
        } catch (NumberFormatException e) {
            ToastHelper.makeText(spdptp2.this, "Invalid number format", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Requires at least one bid and does nothing more if the confirm panel was not found.
     * Otherwise it refreshes the title, count, points and wallet labels, then fades the panel in
     * and pops the card.
     */
    public void runs(View view) {
        if (bidCount == 0) {
            ToastHelper.makeText(spdptp2.this, "No Input", Toast.LENGTH_SHORT).show();
            return;
        }

        if (confirmPanel != null) {
            String resolvedGameName = TextUtils.isEmpty(gameName) ? "Market" : gameName;
            TextView titleView = findViewById(R.id.textView2);
            if (titleView != null) {
                titleView.setText(resolvedGameName);
            }
            confirmCountView.setText(String.valueOf(bidCount));
            confirmPointsView.setText(String.valueOf(totalPoints));
            updateWalletBalance();
            // Alpha is zeroed before the panel becomes visible so it fades rather than flashes;
            // bringToFront draws it above the scroll content, and requestApplyInsets re-runs the
            // insets listener now that the panel is shown.
            confirmPanel.setAlpha(0f);
            confirmPanel.setVisibility(View.VISIBLE);
            confirmPanel.bringToFront();
            View root = findViewById(R.id.main);
            if (root != null) {
                root.requestApplyInsets();
            }
            View confirmCard = findViewById(2131296619);
            if (confirmCard != null) {
                confirmCard.setAlpha(0f);
                confirmCard.setScaleX(0.84f);
                confirmCard.setScaleY(0.84f);
                confirmCard.setTranslationY(dpToPx(28));
                // The card grows from 0.84 scale and rises 28 dp over 280 ms with a 1.04
                // overshoot, while the panel's own fade takes 180 ms.
                ViewEffects.startWithOvershoot(1.04f, confirmCard.animate()
                        .alpha(1f)
                        .scaleX(1f)
                        .scaleY(1f)
                        .translationY(0f)
                        .setDuration(280L));
            }
            confirmPanel.animate().alpha(1f).setDuration(180L).start();
            if (hintLayout != null) {
                hintLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Scales by screen density and rounds to the nearest pixel; at density 2.75, 86 dp gives
     * 236.5, which rounds to 237.
     */
    public final int dpToPx(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    /**
     * Both countdowns are cancelled so they stop updating their labels once the screen is gone.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (openCountdown != null) {
            openCountdown.cancel();
        }

        if (closeCountdown != null) {
            closeCountdown.cancel();
        }
    }

    /**
     * Replaces the whole bid set rather than appending to it: both layouts, the three lists, the
     * totals and the CSV are reset first. Entering "112" with amount "10" yields six rows,
     * totalPoints 60 and bidCount 6.
     */
    public final void addRowsForNumber(String number, String amount) {
        summaryRowsLayout.removeAllViews();
        bidRowsLayout.removeAllViews();
        bidNumbers.clear();
        bidAmounts.clear();
        bidTypes.clear();
        totalPoints = 0;
        bidCount = 0;
        selectedBidsCsv = "";

        // The break below exits only the inner loop, so the outer loop keeps scanning and any
        // later group holding the same number also adds its rows. A number found in no group adds
        // nothing, leaving both totals at zero and proceed disabled.
        for (String[] group : pannaBidTable) {

            for (String s : group) {

                if (s.equals(number)) {
                    for (String bidNumber : group) {
                        // Create the individual bid row (first row style)
                        LinearLayout bidRow = new LinearLayout(this);
                        // This LayoutParams object is reused for the summary row below, so
                        // changing it affects both rows.
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMargins(10, 10, 20, 5);
                        bidRow.setLayoutParams(layoutParams);
                        bidRow.setWeightSum(4);
                        bidRow.setOrientation(LinearLayout.HORIZONTAL);
                        bidRow.setVisibility(View.VISIBLE);
                        bidRow.setElevation(5);
                        bidRow.setBackground(getDrawable(R.drawable.bid_row));
                        bidRow.setPadding(10, 10, 10, 10);

                        TextView bidNumberText = new TextView(this);
                        ViewEffects.setWeightedText(0, ViewGroup.LayoutParams.MATCH_PARENT, 1, bidNumberText, bidNumber);
                        bidNumberText.setTextColor(getResources().getColor(R.color.white));
                        bidNumberText.setTextSize(15);
                        bidNumberText.setTypeface(null, android.graphics.Typeface.BOLD);
                        bidNumberText.setGravity(4);

                        TextView pointsText = new TextView(this);
                        ViewEffects.setWeightedText(0, ViewGroup.LayoutParams.MATCH_PARENT, 1, pointsText, amount);
                        pointsText.setTextColor(getResources().getColor(R.color.white));
                        pointsText.setTextSize(15);
                        pointsText.setTypeface(null, android.graphics.Typeface.BOLD);
                        pointsText.setGravity(4);

                        TextView sessionText = new TextView(this);
                        sessionText.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
                        // The session is captured per row when it is created; changing the spinner
                        // later does not update existing rows or bidTypes.
                        String selectedSession = sessionSpinner.getSelectedItem().toString();
                        sessionText.setText(selectedSession);
                        sessionText.setTextColor(getResources().getColor(R.color.white));
                        sessionText.setTextSize(15);
                        sessionText.setTypeface(null, android.graphics.Typeface.BOLD);
                        sessionText.setGravity(4);

                        // The delete area fills the fourth weight slot of the bid row; the summary
                        // row has a weight sum of 3 and no delete control.
                        RelativeLayout deleteContainer = new RelativeLayout(this);
                        deleteContainer.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));

                        // Create the ImageView for the delete icon
                        ImageView deleteIcon = new ImageView(this);
                        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(40, 40);
                        iconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                        deleteIcon.setLayoutParams(iconParams);
                        deleteIcon.setBackgroundResource(R.drawable.round_transparent_rectangle);
                        deleteContainer.addView(deleteIcon);

                        // Add TextViews and delete container to the bid row
                        bidRow.addView(bidNumberText);
                        bidRow.addView(pointsText);
                        bidRow.addView(sessionText);
                        bidRow.addView(deleteContainer);

                        // Create the new LinearLayout for the summary row
                        LinearLayout summaryRow = new LinearLayout(this);
                        summaryRow.setLayoutParams(layoutParams);
                        summaryRow.setWeightSum(3);
                        summaryRow.setOrientation(LinearLayout.HORIZONTAL);
                        summaryRow.setVisibility(View.VISIBLE);
                        summaryRow.setElevation(5);
                        summaryRow.setBackground(getDrawable(R.drawable.bid_row));
                        summaryRow.setPadding(10, 10, 10, 10);

                        TextView summaryBidNumber = new TextView(this);
                        ViewEffects.setWeightedText(0, ViewGroup.LayoutParams.MATCH_PARENT, 1, summaryBidNumber, bidNumber);
                        summaryBidNumber.setTextColor(getResources().getColor(R.color.white));
                        summaryBidNumber.setTextSize(15);
                        summaryBidNumber.setTypeface(null, android.graphics.Typeface.BOLD);
                        summaryBidNumber.setGravity(4);

                        TextView summaryPointsText = new TextView(this);
                        ViewEffects.setWeightedText(0, ViewGroup.LayoutParams.MATCH_PARENT, 1, summaryPointsText, amount);
                        summaryPointsText.setTextColor(getResources().getColor(R.color.white));
                        summaryPointsText.setTextSize(15);
                        summaryPointsText.setTypeface(null, android.graphics.Typeface.BOLD);
                        summaryPointsText.setGravity(4);

                        TextView summarySessionText = new TextView(this);
                        ViewEffects.setWeightedText(0, ViewGroup.LayoutParams.MATCH_PARENT, 1, summarySessionText, selectedSession);
                        summarySessionText.setTextColor(getResources().getColor(R.color.white));
                        summarySessionText.setTextSize(15);
                        summarySessionText.setTypeface(null, android.graphics.Typeface.BOLD);
                        summarySessionText.setGravity(4);

                        // Add TextViews to the summary row
                        summaryRow.addView(summaryBidNumber);
                        summaryRow.addView(summaryPointsText);
                        summaryRow.addView(summarySessionText);

                        // Add the bid row and summary row to their respective layouts
                        bidRowsLayout.addView(bidRow);
                        summaryRowsLayout.addView(summaryRow);
                        bidNumbers.add(bidNumber);
                        bidAmounts.add(amount);
                        bidTypes.add(selectedSession);
                        // AmountParser.parseInt gets -1 alongside the amount; the resulting value
                        // is added to totalPoints and handed to the row's remove listener.
                        int bidValue = AmountParser.parseInt(-1, amount);
                        totalPoints += bidValue;
                        bidCount = bidCount + 1;
                        // Called once per added row, so when no wallet value is stored, its toast
                        // is requested once per row.
                        updateWalletBalance();
                        deleteContainer.setOnClickListener(new RemoveRowClickListener2(this, bidRow, summaryRow, bidNumber, amount, selectedSession, bidValue, 4));
                    }
                    break;
                }
            }
        }

        // The labels and the proceed button are updated once after the loop; proceed is enabled
        // only when at least one row was added.
        bidCountView.setText(String.valueOf(bidCount));
        totalPointsView.setText(String.valueOf(totalPoints));
        confirmCountView.setText(String.valueOf(bidCount));
        confirmPointsView.setText(String.valueOf(totalPoints));
        proceedButton.setEnabled(bidCount > 0);

    }

    /**
     * Open bids are accepted strictly before openTime and Close bids strictly before closeTime. At
     * 14:05 with closeTime "15:00", Close returns true, while Open with openTime "14:00" returns
     * false. Missing times or a parse failure also return false.
     */
    public final boolean isBiddingOpen() {
        try {
            SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
            if (!TextUtils.isEmpty(openTime) && !TextUtils.isEmpty(closeTime)) {
                Calendar calendar = Calendar.getInstance();
                @SuppressLint("DefaultLocale")
                String currentTime = String.format(Locale.getDefault(), "%02d:%02d",
                        calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));

                Date currentTimeDate = format.parse(currentTime);
                Date openTimeDate = format.parse(openTime);
                Date closeTimeDate = format.parse(closeTime);
                String session = sessionSpinner.getSelectedItem().toString();
                if (session.equals("Open")) {
                    return currentTimeDate.before(openTimeDate);
                } else {
                    return currentTimeDate.before(closeTimeDate);
                }
            } else {
                return false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Removes every bid row whose first child shows bidNumber, together with the summary row at
     * the same index; this relies on both layouts holding rows in the same order. i is decremented
     * so the row shifted into the freed index is checked too.
     */
    public final void removeBidRow(String bidNumber) {
        for (int i = 0; i < bidRowsLayout.getChildCount(); i++) {
            View bidChild = bidRowsLayout.getChildAt(i);
            if (bidChild instanceof LinearLayout) {
                // Access the first TextView in the bid row (which holds the bid number)
                LinearLayout bidRow = (LinearLayout) bidChild;
                // The cast holds for rows built by addRowsForNumber, whose first child is the
                // number TextView.
                TextView bidNumberTextView = (TextView) bidRow.getChildAt(0); // Assuming bid number is the first child

                if (bidNumberTextView != null) {
                    String currentBidNumber = bidNumberTextView.getText().toString();

                    // Check if the current bid number matches the one you want to delete
                    if (bidNumber.equals(currentBidNumber)) {
                        bidRowsLayout.removeViewAt(i);
                        summaryRowsLayout.removeViewAt(i);

                        // Adjust index after removal
                        i--;

                        // Now, remove the corresponding entry from the lists
                        for (int j = 0; j < bidNumbers.size(); j++) {
                            if (bidNumbers.get(j).equals(bidNumber)) {
                                String amount = bidAmounts.get(j);
                                int bidValue = AmountParser.parseInt(0, amount);
                                totalPoints -= bidValue;
                                bidCount--;

                                bidNumbers.remove(j);
                                bidAmounts.remove(j);
                                bidTypes.remove(j);
                                break;
                            }
                        }

                        // Update text views
                        bidCountView.setText(String.valueOf(bidCount));
                        totalPointsView.setText(String.valueOf(totalPoints));
                        confirmCountView.setText(String.valueOf(bidCount));
                        confirmPointsView.setText(String.valueOf(totalPoints));

                        // Update wallet balance
                        updateWalletBalance();
                    }
                }
            }
        }
    }


    /**
     * Shows the stored wallet string as is and, beneath it, the wallet minus totalPoints; a wallet
     * of "500" with 60 points bid shows 440, and the result goes negative when the bids exceed the
     * wallet. With no stored value, it shows a toast and leaves both labels unchanged.
     */
    public final void updateWalletBalance() {
        try {
            String walletStr = PrefsStore.getString(spdptp2.this, "wallet");
            if (TextUtils.isEmpty(walletStr)) {
                ToastHelper.makeText(spdptp2.this, "Wallet balance not available", Toast.LENGTH_SHORT).show();
                return;
            }
            int walletValue = AmountParser.parseInt(0, walletStr);
            ((TextView) findViewById(R.id.walletBalance)).setText(walletStr);
            ((TextView) findViewById(R.id.balanceAfterBid)).setText(String.valueOf(walletValue - totalPoints));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            ToastHelper.makeText(spdptp2.this, "Invalid wallet amount", Toast.LENGTH_SHORT).show();
        }
    }
}
