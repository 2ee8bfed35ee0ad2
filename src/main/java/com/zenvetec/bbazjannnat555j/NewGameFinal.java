package com.zenvetec.bbazjannnat555j;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.google.android.gms.internal.measurement.PrefsStore;

import h.BaseScreen;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import toast.ToastHelper;

import app.handlers.GameCountdownTimer;
import app.handlers.TtsInitListener2;
import app.handlers.StringResourceTable;
import app.handlers.MultiActionClickListener;
import app.handlers.UiTaskRunnable;

import y3.AmountParser;

/**
 * Screen that takes a number string and an amount, splits the number into rows according to
 * splitMode, and shows the amount multiplied by the row count as the total.
 */
public class NewGameFinal extends BaseScreen {

    public static final int INITIAL_VALUE = 0;

    public String maxTime, closeTime;
    public int amount;
    public TextToSpeech speech;

    public int splitMode = 1; // 2 = single digits, 3 = digit pairs, otherwise no rows

    // ---- UI ----
    public RelativeLayout rootLayout;
    public TextView totalView;
    public TextView timeView;
    public RadioButton firstRadio, secondRadio;
    public CardView resultCard;
    public View loaderView, progressView;

    /**
     * sumFields loops over each of these three arrays, so all three must be non-null before
     * updateTotal runs.
     */
    public int[] firstFieldIds;

    public int[] secondFieldIds;

    public int[] thirdFieldIds;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.newgame);
        progressView = rootLayout = findViewById(R.id.newga);
        loaderView = findViewById(R.id.loader);
        timeView = findViewById(R.id.timeview);
        maxTime = getIntent().getStringExtra("maxtime");
        // The countdown to maxtime starts only when that extra is present and non-empty.
        if (!TextUtils.isEmpty(maxTime)) {
            timeView.setVisibility(View.VISIBLE);
            try {
                // The current time is formatted as HH:mm and parsed again, so it lands on the same
                // base date as toMillis(maxTime). The difference is then only the time of day: now
                // 10:15 and maxtime 10:45 give 1,800,000 ms.
                SimpleDateFormat f24Hours = new SimpleDateFormat("HH:mm");
                Calendar cal = Calendar.getInstance();
                String current = String.format("%02d", cal.get(Calendar.HOUR_OF_DAY)) + ":" + String.format("%02d", cal.get(Calendar.MINUTE));
                Date d = f24Hours.parse(current);
                long min = d.getTime();
                long max = toMillis(maxTime);
                // A timer starts only when the deadline is later in the day than now. A deadline
                // that is equal or already past starts no countdown.
                if (max > min) {
                    long diff = max - min;
                    new GameCountdownTimer(NewGameFinal.this, diff, 0).start();
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        speech = new TextToSpeech(getApplicationContext(), new TtsInitListener2(NewGameFinal.this, 1));
        totalView = findViewById(2131297640);
        firstRadio = findViewById(R.id.rb1);
        secondRadio = findViewById(R.id.rb2);
        getIntent().getStringExtra("opentime");
        closeTime = getIntent().getStringExtra("closetime");
        try {
            SimpleDateFormat f24Hours = new SimpleDateFormat("HH:mm");
            Calendar cal = Calendar.getInstance();
            String current = String.format("%02d", cal.get(Calendar.HOUR_OF_DAY)) + ":" + String.format("%02d", cal.get(Calendar.MINUTE));
            Date d = f24Hours.parse(current);
            long min = d.getTime();
            // A missing closetime makes parse throw inside toMillis, which returns 0.
            long max = toMillis(closeTime);
            if (max > min) {
                long diff = max - min;
                long totalDuration = diff;
                long remainingTime = totalDuration;
                // This is a second countdown to closetime, started with mode argument 1 where the
                // maxtime countdown uses 0.
                new GameCountdownTimer(NewGameFinal.this, remainingTime, 1).start();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        final EditText edtnumber = findViewById(R.id.edtnumber);
        resultCard = findViewById(R.id.totalview);
        TextView gamename = findViewById(R.id.gamename);
        String gname = getIntent().getStringExtra("gamename");
        gamename.setText(StringResourceTable.translateWithAppContext("") + gname);
        final RadioGroup choose = findViewById(R.id.choosemode);
        final EditText amountField = findViewById(R.id.amountfield);
        // UiTaskRunnable receives the radio group and both fields 100 ms later on the main thread,
        // after the layout above has been set.
        new Handler(Looper.getMainLooper()).postDelayed(new UiTaskRunnable(NewGameFinal.this, choose, edtnumber, amountField, 2), 100);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // speech is created in onCreate. Stopping and then shutting it down releases the engine
        // when the screen is destroyed.
        if (speech != null) {
            speech.stop();
            speech.shutdown();
        }
    }

    /**
     * This is static, so code holding only a screen reference can refresh the total. It sums the
     * fields from all three id arrays.
     */
    public static void updateTotal(NewGameFinal screen) {
        // sum amounts from all fields (if any)
        int total = screen.sumFields(screen.firstFieldIds) +
                screen.sumFields(screen.secondFieldIds) +
                screen.sumFields(screen.thirdFieldIds);
        TextView totalView = screen.findViewById(R.id.total);
        if (totalView != null) {
            totalView.setText(StringResourceTable.translateWithAppContext("") + total);
        }
    }

    /**
     * A missing or empty field adds 0. A field that fails to parse is skipped, and the remaining
     * fields are still summed.
     */
    private int sumFields(int[] ids) {
        int sum = 0;
        for (int id : ids) {
            EditText et = findViewById(id);
            if (et != null && !TextUtils.isEmpty(et.getText().toString())) {
                try {
                    sum += AmountParser.toInt(0, et.getText().toString());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        return sum;
    }

    /**
     * Parses HH:mm into milliseconds on the formatter's base date. Any failure, including a null
     * string, returns 0.
     */
    public static long toMillis(String str) {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
            Date date = dateFormat.parse(str);
            // Get milliseconds
            long milliseconds = date.getTime();
            return milliseconds;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Add button: process numberfield + amountfield and populate resultCard
     */
    public void add(View v) {
        EditText edtnumber = findViewById(R.id.edtnumber);
        EditText amountField = findViewById(R.id.amountfield);
        TextView totalView = findViewById(R.id.total);

        // Empty number input hides the card but does not remove rows added earlier.
        if (edtnumber == null || TextUtils.isEmpty(edtnumber.getText().toString())) {
            resultCard.setVisibility(View.GONE);
            return;
        }

        LinearLayout layout = findViewById(R.id.gendeldetails);
        if (layout == null) return;

        resultCard.setVisibility(View.VISIBLE);
        // Rows are rebuilt from scratch on every press, so only the current input is shown.
        layout.removeAllViews();

        // params
        LinearLayout.LayoutParams hParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        LinearLayout.LayoutParams ltParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ltParams.setMargins(0, 10, 0, 10);
        // Each column has weight 1 against a weightSum of 3, which gives three equal columns.
        LinearLayout.LayoutParams inParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);

        LinearLayout innerLayout = new LinearLayout(NewGameFinal.this);
        innerLayout.setLayoutParams(hParams);
        innerLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout ll = new LinearLayout(NewGameFinal.this);
        ll.setLayoutParams(ltParams);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        ll.setWeightSum(3);
        ll.setPadding(15, 15, 15, 15);
        ll.setBackgroundResource(R.drawable.bordr);

        TextView nh = new TextView(NewGameFinal.this);
        nh.setText(StringResourceTable.translateWithAppContext("NUMBER"));
        nh.setTextSize(12f);
        nh.setTextColor(Color.parseColor("#FF4081"));
        nh.setLayoutParams(inParams);
        nh.setTypeface(Typeface.DEFAULT_BOLD);
        nh.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

        TextView ah = new TextView(NewGameFinal.this);
        ah.setText(StringResourceTable.translateWithAppContext("AMOUNT"));
        ah.setTextColor(Color.parseColor("#FF4081"));
        ah.setTextSize(12f);
        ah.setLayoutParams(inParams);
        ah.setTypeface(Typeface.DEFAULT_BOLD);
        ah.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

        TextView al = new TextView(NewGameFinal.this);
        al.setText(StringResourceTable.translateWithAppContext("ACTION"));
        al.setTextSize(12f);
        al.setLayoutParams(inParams);
        al.setTextColor(Color.parseColor("#FF4081"));
        al.setTypeface(Typeface.DEFAULT_BOLD);
        al.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

        ll.addView(nh);
        ll.addView(ah);
        ll.addView(al);
        innerLayout.addView(ll);
        layout.addView(innerLayout);

        String numbers = edtnumber.getText().toString();
        // A missing or empty amount becomes "0", so amountStr is never empty after this.
        String amountStr = (amountField != null && !TextUtils.isEmpty(amountField.getText().toString()))
                ? amountField.getText().toString()
                : "0";

        amount = TextUtils.isEmpty(amountStr) ? 0 : AmountParser.toInt(0, amountStr);

        int count = 0;

        if (splitMode == 2) {
            // single-digit split
            for (int i = 0; i < numbers.length(); i++) {
                addEntryRow(layout, String.valueOf(numbers.charAt(i)), amountStr);
                count++;
            }
        } else if (splitMode == 3) {
            // two-digit split
            for (int i = 0; i < numbers.length(); i += 2) {
                if (i + 1 < numbers.length()) {
                    addEntryRow(layout, numbers.substring(i, i + 2), amountStr);
                    count++;
                }
            }
        }

        // update total
        if (totalView != null && !TextUtils.isEmpty(amountStr)) {
            // The total is the amount times the number of rows, e.g. 10 × 2 rows = 20. Modes other
            // than 2 and 3 add no rows, so the total is 0.
            int total = AmountParser.toInt(0, amountStr) * count;
            totalView.setText(StringResourceTable.translateWithAppContext("") + total);
        }
    }

    /**
     * Add a row to resultCard representing number + amount + delete
     */
    public final void addEntryRow(LinearLayout parent, String number, String amount) {
        // Each row uses the same layout as the header row in add, so the columns line up.
        LinearLayout.LayoutParams ltParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ltParams.setMargins(0, 10, 0, 10);
        LinearLayout.LayoutParams inParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);

        LinearLayout ll = new LinearLayout(NewGameFinal.this);
        ll.setLayoutParams(ltParams);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        ll.setWeightSum(3);
        ll.setPadding(15, 15, 15, 15);
        ll.setBackgroundResource(R.drawable.bordr);

        TextView num = new TextView(NewGameFinal.this);
        num.setText(number);
        num.setLayoutParams(inParams);
        num.setTextSize(12f);
        num.setTextColor(Color.parseColor("#FF4081"));
        num.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

        TextView amt = new TextView(NewGameFinal.this);
        amt.setText(amount);
        amt.setLayoutParams(inParams);
        amt.setTextColor(Color.parseColor("#FF4081"));
        amt.setTextSize(12f);
        amt.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

        TextView act = new TextView(NewGameFinal.this);
        act.setText(StringResourceTable.translateWithAppContext("Delete"));
        act.setBackgroundResource(R.drawable.btn);
        act.setPadding(0, 12, 0, 12);
        act.setTextColor(Color.parseColor("#FF4081"));
        act.setLayoutParams(inParams);
        act.setTextSize(12f);
        act.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        // The Delete listener receives the row and its number and amount views, so it can act on
        // this one row.
        act.setOnClickListener(new MultiActionClickListener(NewGameFinal.this, ll, num, amt, 2));

        ll.addView(num);
        ll.addView(amt);
        ll.addView(act);
        parent.addView(ll);
    }

    // validate the bid amount against the stored minimum and maximum
    public final boolean validateBid(String value) {
        // Bounds come from stored prefs "MB" and "MAB". A missing minimum means 0 and a missing
        // maximum means no upper limit. Bids equal to either bound are accepted.
        try {
            int bid = AmountParser.toInt(-1, value);
            String minStr = PrefsStore.getValue(NewGameFinal.this, "MB");
            int minValue = TextUtils.isEmpty(minStr) ? 0 : AmountParser.toInt(1, minStr);
            String maxStr = PrefsStore.getValue(NewGameFinal.this, "MAB");
            int maxValue = TextUtils.isEmpty(maxStr) ? Integer.MAX_VALUE : AmountParser.toInt(Integer.MAX_VALUE, maxStr);
            if (bid < minValue) {
                ToastHelper.make(NewGameFinal.this, "Minimum Bid is " + minValue + " Rs", Toast.LENGTH_SHORT).show();
                return false;
            } else if (bid > maxValue) {
                ToastHelper.make(NewGameFinal.this, "Maximum Bid is " + maxValue + " Rs", Toast.LENGTH_SHORT).show();
                return false;
            }
            return true;
        } catch (NumberFormatException e) {
            ToastHelper.make(NewGameFinal.this, "Invalid amount format", Toast.LENGTH_SHORT).show();
            return false;
        }
    }
}
