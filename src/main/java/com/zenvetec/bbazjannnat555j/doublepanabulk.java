/*
 * Runs a bid-entry screen for a three-digit-number game. onCreate reads the game id, name, open
 * and close times and flags from the launching Intent, fills the Open/Close spinner, starts
 * countdowns for any cutoff still ahead, and wires the keypad, checkboxes and submit button to
 * handler objects built with this activity. bidCount and totalPoints track the rows in
 * entriesLayout, and removeEntry keeps them and their labels in step. placeBid checks the total in
 * pointsText against stored limits and the chosen session's cutoff, splits it over the
 * comma-separated numbers in selectedNumbers, and sends one request. refreshWallet shows the
 * stored wallet minus totalPoints.
 */
package com.zenvetec.bbazjannnat555j;

import Q.ViewCompat;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import app.click.ClickRouter;

import com.google.android.gms.internal.measurement.PrefsStore;
import com.zenvetec.bbazjannnat555j.api.api;
import com.zenvetec.bbazjannnat555j.model.GameResultResponse;
import com.zenvetec.bbazjannnat555j.model.GameResultSendData;

import h.BaseScreen;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import animation.ViewAnimator;

import retrofit2.Call;

import toast.ToastHelper;

import app.callback.ResponseCallback;

import app.handlers.BidClickListener;
import app.handlers.CheckedChangeListener;
import app.handlers.FilterTextWatcher;
import app.handlers.OverlayClickListener;
import app.handlers.SpinnerStateListener;
import app.handlers.TimerLabel;
import app.handlers.TtsInitListener2;
import app.handlers.WindowInsetsApplier;

import network.ApiClient;

import parsing.AmountParser;

public class doublepanabulk extends BaseScreen {

    /**
     * Closing time as an HH:mm string from the Intent; parsed again at each placeBid call,
     * together with openTime.
     */
    public String closeTime;
    public RelativeLayout formLayout, panelLayout;
    public LinearLayout slotsLayout, entriesLayout, optionsLayout, confirmRows;
    public TextView pointsText, firstLabel, secondLabel, countText;
    public RelativeLayout loadingLayout;
    public CheckBox checkBoxOne, checkBoxTwo, checkBoxThree;
    public EditText amountInput, secondInput;
    public AppCompatButton submitButton;
    /**
     * gameId and gameName are copied into every request that placeBid builds; gameName also fills
     * both title views.
     */
    public String gameId, openTime;
    /**
     * Stays empty unless the "starlines" extra is "yes", when it becomes "starline"; that value
     * limits the spinner to Open and is sent as the game type.
     */
    public String gameName, gameType = "";
    /**
     * Fallback margin used when the header or form view is absent.
     */
    public static final int ZERO = 0;
    /**
     * Comma-separated numbers that placeBid divides the total over and sends in the open or close
     * field.
     */
    public String selectedNumbers = "";
    public String pendingValue;
    public Spinner timeSpinner;

    public TextToSpeech tts;


    /**
     * Row count shown in countText, and the points shown in pointsText; removeEntry lowers both by
     * one per removed row, and refreshWallet subtracts totalPoints from the wallet.
     */
    public int bidCount = 0;
    public int totalPoints = 0;

    /**
     * Public, takes a View and returns void, so it can be named by an android:onClick attribute in
     * the layout; it runs the same path as the submit flow.
     */
    public void button(View view) {

        placeBid();
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_panna_double_ank);
        View root = findViewById(R.id.main);
        View topContainer = findViewById(R.id.rowHeader);
        View bottomContent = findViewById(R.id.form);
        View space = findViewById(R.id.spaceEdge);
        // The header's top margin and the form's bottom margin are read before the listener is
        // installed, so the applier gets the layout's own margins as baselines; requestApplyInsets
        // then asks for a first inset pass.
        if (root != null) {
            int topBaseline = topContainer != null
                    ? ((ViewGroup.MarginLayoutParams) topContainer.getLayoutParams()).topMargin
                    : ZERO;
            int bottomBaseline = bottomContent != null
                    ? ((ViewGroup.MarginLayoutParams) bottomContent.getLayoutParams()).bottomMargin
                    : ZERO;
            ViewCompat.setOnApplyWindowInsetsListener(root, new WindowInsetsApplier(topContainer, topBaseline, bottomContent, bottomBaseline, space));
            root.requestApplyInsets();
        }
        loadingLayout = findViewById(R.id.loadingLayout);
        confirmRows = findViewById(R.id.confirmRows);
        checkBoxOne = findViewById(R.id.chip1);
        checkBoxTwo = findViewById(R.id.chip2);
        checkBoxThree = findViewById(R.id.chip3);
        optionsLayout =findViewById(R.id.optionsLayout);
         firstLabel= findViewById(R.id.firstLabel);
        secondLabel= findViewById(R.id.secondLabel);
        timeSpinner = findViewById(R.id.spinnerTime);
        // Same view as the space view handed to the inset applier, so runs() toggles the area that
        // the insets also adjust.
        panelLayout = findViewById(R.id.spaceEdge);
        amountInput = findViewById(R.id.answer);
        secondInput = findViewById(R.id.secondDigitInput);
        entriesLayout = findViewById(R.id.AverageView);
        submitButton = findViewById(R.id.submit);
        countText = findViewById(R.id.paanacount);
        formLayout = findViewById(R.id.form);
        slotsLayout = findViewById(R.id.checkboxLayout);
        pointsText = findViewById(R.id.finalbid);
        View enterButton = findViewById(R.id.enter);
        View backButton = findViewById(R.id.back);
        // One router object serves both the enter and back buttons.
        View.OnClickListener handlers = new ClickRouter(20, this, enterButton);
        if (enterButton != null) {
            enterButton.setOnClickListener(handlers);
        }
        if (backButton != null) {
            backButton.setOnClickListener(handlers);
        }
        tts = new TextToSpeech(getApplicationContext(),  new TtsInitListener2( this,2));
        gameId = getIntent().getStringExtra("game");
        getIntent().getStringExtra("disable");
        gameName = getIntent().getStringExtra("gamename");
        if (getIntent().getStringExtra("starlines") != null &&  "yes".equals(getIntent().getStringExtra("starlines"))) {
            gameType = "starline";
        }
        openTime = getIntent().getStringExtra("opentime");
        closeTime = getIntent().getStringExtra("closetime");

        String[] allowedTimeOptions = null;

        // Choice of spinner entries: the "disable" extra wins and leaves only Close; otherwise a
        // starline game gets only Open; any other game gets both.
        if ("disable".equals(getIntent().getStringExtra("disable"))) {
            allowedTimeOptions = new String[]{"Close"};
        } else if (gameType.equals("starline")) {
            allowedTimeOptions = new String[]{"Open"};
        } else {
            allowedTimeOptions = new String[]{"Open", "Close"};
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                doublepanabulk.this,
                android.R.layout.simple_spinner_item,
                allowedTimeOptions
        );
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); // Set dropdown layout
        timeSpinner.setAdapter(adapter); // Attach adapter to the Spinner

        Calendar calendar = Calendar.getInstance();
        // The current time is formatted to HH:mm and parsed back, so it compares with openTime and
        // closeTime on the same day base, to the minute.
        String currentTime = String.format(Locale.getDefault(), "%02d:%02d", calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());

        try {
            Date openDate = sdf.parse(currentTime);
            Date closeDate1 = sdf.parse(openTime);
            Date closeDate2 = sdf.parse(closeTime);

            TextView openTimer = findViewById(R.id.opentimer);
            TextView closeTimer = findViewById(R.id.closetimer);

            // A countdown runs only while the current minute is before the cutoff. Example: at
            // 10:15 with an open time of 11:00 the difference is 45 minutes, 2,700,000 ms; at or
            // past 11:00 the timer view is hidden instead.
            if (openDate.before(closeDate1)) {



                long timeDifference = closeDate1.getTime() - openDate.getTime(); // Time difference in milliseconds

                TimerLabel viewTimer = new TimerLabel(timeDifference, openTimer, 2);

                viewTimer.start();
            } else {
                openTimer.setVisibility(View.GONE);
            }

            if (openDate.before(closeDate2)) {



                long timeDifference = closeDate2.getTime() - openDate.getTime(); // Time difference in milliseconds

                TimerLabel viewTimer = new TimerLabel(timeDifference, closeTimer, 2);

                viewTimer.start();
            } else {
                closeTimer.setVisibility(View.GONE);
            }

            // Handle spinner item selection

            timeSpinner.setOnItemSelectedListener(new SpinnerStateListener(this, closeTimer, openTimer, 1));

            // Starline games only offer Open, yet this shows the close timer and hides the open
            // one, overriding the two checks above.
            if(gameType.equals("starline")) {
                openTimer.setVisibility(View.GONE);
                closeTimer.setVisibility(View.VISIBLE);
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

        EditText field = findViewById(R.id.editTextText5);
        Calendar cal = Calendar.getInstance();
        // Calendar.MONTH counts from 0, hence the +1. No zero padding is added, so the fifth day
        // of the third month is shown as 5-3 followed by the year.
        String date = String.format(Locale.getDefault(), "%d-%d-%d",
                cal.get(Calendar.DAY_OF_MONTH),
                cal.get(Calendar.MONTH) + 1,
                cal.get(Calendar.YEAR));
        field.setText(date);
        field.setOnClickListener(null);

        ((TextView)findViewById(R.id.title)).setText(gameName);
        ((TextView)findViewById(R.id.toolbar_center_text)).setText(gameName);
        amountInput.addTextChangedListener(new FilterTextWatcher(this, 2));
        findViewById(R.id.custom_dial_pad)
                .setOnClickListener(new OverlayClickListener(this, 0));

        int[] keypadIds = {
                R.id.btn1,
                R.id.btn2,
                R.id.btn3,
                R.id.btn4,
                R.id.btn5,
                R.id.btn6,
                R.id.btn7,
                R.id.btn8,
                R.id.btn9,
                R.id.btn0
        };
        // The last key in the list enters 0, the others 1 to 9
        for (int index = 0; index < keypadIds.length; index++) {
            // Index 9 is the tenth key, btn0, so it maps to 0; index 0 maps to 1 and index 8 to 9.
            int value = (index == 9) ? 0 : index + 1;
            View keypadButton = findViewById(keypadIds[index]);
            keypadButton.setOnClickListener(new BidClickListener(this, value, 0));
        }
        submitButton.setOnClickListener(new OverlayClickListener(this, 1));
        int blackColor = Color.BLACK;
        checkBoxOne.setButtonTintList(ColorStateList.valueOf(blackColor));
        checkBoxTwo.setButtonTintList(ColorStateList.valueOf(blackColor));
        checkBoxThree.setButtonTintList(ColorStateList.valueOf(blackColor));
        // The second argument, 0, 1 or 2, is what tells the shared listener class which of the
        // three boxes changed.
        checkBoxOne.setOnCheckedChangeListener(new CheckedChangeListener(this, 0));
        checkBoxTwo.setOnCheckedChangeListener(new CheckedChangeListener(this, 1));
        checkBoxThree.setOnCheckedChangeListener(new CheckedChangeListener(this, 2));

        View animatedHeader = findViewById(R.id.rowHeader);
        if (animatedHeader != null) {
            ViewAnimator.play(0.55f, ViewAnimator.buildEntrance(animatedHeader, 0f, -24f, 1f, 0f)
                    .setDuration(360));
        }
    }




    // Numbers with three different digits; row i holds those whose digit sum ends in i
    public final String[][] pannaGroupsA = {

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
    // Numbers with one repeated digit, grouped the same way
    public final String[][] pannaGroupsB = {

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

    // Triples; entry i is the one whose digit sum ends in i
    public final String[] sameDigitGroups = {

            "000", "777", "444", "111", "888", "555", "222", "999", "666", "333"
    };
    /**
     * Switches from the entry form to the panel view; nothing here switches back.
     */
    public void runs(View view) {

        panelLayout.setVisibility(View.VISIBLE);

        formLayout.setVisibility(View.GONE);
    }








    @Override
    public final void onDestroy() {
        // stop halts any speech in progress and shutdown frees the engine before the activity is
        // torn down.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }



    /**
     * Removes every row whose AverageView label equals value, not only the first. After a removal
     * the index is stepped back, since the next row has shifted into slot i and would otherwise be
     * skipped. Each removed row lowers totalPoints and bidCount by exactly one and rewrites both
     * labels; rows that are not RelativeLayouts are passed over.
     */
    public final void removeEntry(String value) {
        for (int i = 0; i < entriesLayout.getChildCount(); i++) {
            View view = entriesLayout.getChildAt(i);
            if (view instanceof RelativeLayout) {
                RelativeLayout layout = (RelativeLayout) view;
                TextView textView = layout.findViewById(R.id.AverageView);
                if (textView != null && value.equals(textView.getText().toString())) {
                    entriesLayout.removeViewAt(i);
                    i--;
                    totalPoints--;
                    bidCount--;
                    countText.setText(String.valueOf(bidCount));
                    pointsText.setText(String.valueOf(totalPoints));
                }
            }
        }
    }



    /**
     * Takes a number off the bid list through the cancel cell of its row, so the totals follow.
     */
    public final void removeNumber(String number) {
        // Walks from the last row down, so a click that removes its own row cannot shift the rows
        // still to be visited.
        for (int i = entriesLayout.getChildCount() - 1; i >= 0; i--) {
            LinearLayout row = (LinearLayout) entriesLayout.getChildAt(i);
            if (number.equals(((TextView) row.getChildAt(0)).getText().toString())) {
                row.getChildAt(3).performClick();
            }
        }
    }

    public final void placeBid() {


        // An empty total or exactly "0" stops here with a toast, before any limits or times are
        // read.
        if (TextUtils.isEmpty(pointsText.getText()) || pointsText.getText().toString().equals("0")) {
            ToastHelper.make(doublepanabulk.this, "No Input", Toast.LENGTH_SHORT).show();
        } else {
            // Limits come from stored "MB" and "MAB" values, with 1 and Integer.MAX_VALUE passed
            // as the fallback arguments; the total's fallback of -1 is below the default minimum
            // of 1.
            int minAmount = AmountParser.parseOrDefault(1, PrefsStore.getString(this, "MB"));
            int maxAmount = AmountParser.parseOrDefault(Integer.MAX_VALUE, PrefsStore.getString(this, "MAB"));

            int totalBidAmount = AmountParser.parseOrDefault(-1, pointsText.getText().toString());

            // Both bounds are inclusive: with a minimum of 10 and a maximum of 5000, totals of 10
            // and 5000 pass, while 9 and 5001 show a toast and return.
            if (totalBidAmount < minAmount) {
                ToastHelper.make(this, "Minimum Point Bid is " + minAmount + " Rs", Toast.LENGTH_SHORT).show();
                return;
            } else if (totalBidAmount > maxAmount) {

                ToastHelper.make(this, "Maximum Point Bid is " + maxAmount + " Rs", Toast.LENGTH_SHORT).show();
                return;
            }

            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());

            try {
                Date openDate = sdf.parse(openTime);
                Date closeDate = sdf.parse(closeTime);
                Calendar calendar = Calendar.getInstance();
                Date currentTime = sdf.parse(String.format(Locale.getDefault(), "%02d:%02d", calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE)));

                // after() is strict, so a bid during the cutoff minute itself still passes; from
                // the next minute on it is refused. Only the session picked in the spinner is
                // checked.
                if (timeSpinner.getSelectedItem().toString().equalsIgnoreCase("open") && currentTime.after(openDate)) {
                    ToastHelper.make(this, "Open time has expired!", Toast.LENGTH_SHORT).show();
                    return; // Prevent further execution if the time has expired
                }

                if (timeSpinner.getSelectedItem().toString().equalsIgnoreCase("close") && currentTime.after(closeDate)) {
                    ToastHelper.make(this, "Close time has expired!", Toast.LENGTH_SHORT).show();
                    return; // Prevent further execution if the time has expired
                }

            } catch (ParseException e) {
                // Unlike onCreate, a time that fails to parse here is rethrown unchecked rather
                // than logged.
                throw new RuntimeException(e);
            }


                api apiService = ApiClient.getClient().create(api.class);
                String token = PrefsStore.getString(this, "TOKEN");
                String username = PrefsStore.getString(this, "USERNAME");

            // Integer division spreads the total evenly and drops any remainder. Example: 100
            // points over "127,136,145" gives 33 each. An empty selectedNumbers splits to one
            // empty item, so the whole total is used.
            int pointsPerBid = totalBidAmount / selectedNumbers.split(",").length;
            String check = timeSpinner.getSelectedItem().toString().toLowerCase();


            // The numbers go in the open field or the close field, chosen by the lower-cased
            // spinner text; the other field and the two after it are empty strings.
            GameResultSendData gameResultSendData0 = new GameResultSendData(
                    token,
                    username,
                    String.valueOf(pointsPerBid),
                    gameId,
                    gameName,
                    check,
                    check.equals("open") ? selectedNumbers : "",
                    check.equals("close") ? selectedNumbers : "",
                    "",
                    "",
                    gameType
            );



                Call<GameResultResponse> call =apiService.GAMES( gameResultSendData0);

                // The loading overlay is shown before the request is queued; the reply is handled
                // by the callback object built with code 27 and this activity.
                loadingLayout.setVisibility(View.VISIBLE);

                call.enqueue(new ResponseCallback(27, this));

            }
    }


    /**
     * Shows the stored wallet and, below it, the wallet minus the points entered. Example: a
     * wallet of 500 with totalPoints 120 shows 380. The figure can go negative when the entry
     * exceeds the wallet.
     */
    public final void refreshWallet() {
        try {

            String wallet = PrefsStore.getString(this, "wallet");
            ((TextView) findViewById(R.id.textView28)).setText(wallet);
            int walletAmount = AmountParser.parseOrDefault(0, wallet);
            int remainingWallet = walletAmount - totalPoints;
            findViewById(R.id.WallAmount).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.WallAmount)).setText(String.valueOf(remainingWallet));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            ToastHelper.make(doublepanabulk.this, "Invalid wallet amount", Toast.LENGTH_SHORT).show();
        }
    }
}
