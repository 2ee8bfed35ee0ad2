/*
 * Runs a single-digit bid screen: it reads the market's id, name, open and close times from the
 * launching Intent, lays out ten digit boxes and a session spinner, and starts countdowns to the
 * open and close times. Taps on the digit boxes go to a BidClickListener that holds this screen
 * and the box index. runs() later checks that an amount was typed and that the selected session's
 * time has not passed, then shows a confirmation dialog filled from the picked digit and stake
 * labels. A TextToSpeech engine is created in onCreate, set to UK English in onInit and shut down
 * in onDestroy.
 */
package com.zenvetec.bbazjannnat555j;

import Q.ViewCompat;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.animation.DecelerateInterpolator;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import h.BaseScreen;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import toast.ToastHelper;

import app.handlers.ActionClickListener;
import app.handlers.BidClickListener;
import app.handlers.DismissClickListener;
import app.handlers.CallbackRunnable;
import app.handlers.TimerLabel;
import app.handlers.ViewAnimationRunnable;
import app.handlers.WindowInsetsPaddingListener;
import app.handlers.SpinnerStateListener;
import app.handlers.DialogShowListener2;

import y3.AmountParser;

public class singledigitbulk extends BaseScreen implements TextToSpeech.OnInitListener {

    public RelativeLayout titleLayout;
    public Spinner sessionSpinner;
    public AppCompatButton submitButton;
    public TextView pickedDigit, pickedStake;
    /**
     * Boxes for digits 1 to 9; the box for 0 is only a local in onCreate and is reachable later
     * only through digitBoxes.
     */
    public RelativeLayout digitBox1, digitBox2, digitBox3, digitBox4, digitBox5,
            digitBox6, digitBox7, digitBox8, digitBox9;
    public TextView digit1, digit2, digit3, digit4, digit5,
            digit6, digit7, digit8, digit9, digit0;
    /**
     * Both arrays share one order: position i holds digit i+1 for i from 0 to 8, and position 9
     * holds digit 0, so digit 3 sits at index 2.
     */
    public RelativeLayout[] digitBoxes;
    public TextView[] digitLabels;
    /**
     * Sized to match the ten digit boxes; final, so the array is never replaced, though its
     * entries can change.
     */
    public final boolean[] digitChecked = new boolean[10];
    public int selectedIndex = 1;
    public EditText amountInput;
    public String gameId;
    public String gameName;
    public String openTime;
    public String closeTime;
    public TextToSpeech tts = null;
    /**
     * Stays empty unless the Intent's "starlines" extra is exactly "yes", in which case onCreate
     * sets it to "starline".
     */
    public String mode = "";
    public final int[] digitCounts = new int[10];
    public static final int INITIAL_STATE = 0;
    
    public static void animateDigitSelect(RelativeLayout box, TextView label) {
        // Cancelling first stops a running press animation from stacking with a new one when a box
        // is tapped quickly.
        box.animate().cancel();
        box.animate()
                .scaleX(0.93f).scaleY(0.93f)
                .setDuration(80)
                .withEndAction(new ViewAnimationRunnable(box, 2))
                .start();
        // The label restarts from 30% size and fully transparent, then grows back to full size and
        // opacity over 220 ms.
        label.setScaleX(0.3f);
        label.setScaleY(0.3f);
        label.setAlpha(0f);
        label.animate()
                .scaleX(1f).scaleY(1f)
                .alpha(1f)
                .setDuration(220)
                .start();
    }
    
    public static void shakeView(View v) {
        // The 12 is passed straight to translationX, which takes pixels.
        float dp = 12;
        v.animate().cancel();
        v.animate()
                .translationX(dp)
                .setDuration(55)
                .withEndAction(new ViewAnimationRunnable(v, 3))
                .start();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AmountParser.setEdgeToEdge(getWindow(), false);
        getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
        getWindow().setNavigationBarColor(android.graphics.Color.WHITE);
        setContentView(R.layout.activity_singledigitbulk);

        // Left and right padding are read before any insets arrive and are handed to the insets
        // listener.
        View rootView = findViewById(R.id.rootView_x_ce);
        final int bppl = rootView.getPaddingLeft();
        final int bppr = rootView.getPaddingRight();

        WindowInsetsPaddingListener initialPadding = new WindowInsetsPaddingListener(bppl, bppr);

        ViewCompat.setOnApplyWindowInsetsListener(rootView, initialPadding);
        // Asks for an inset dispatch now, so the listener runs without waiting for a later layout
        // change.
        rootView.requestApplyInsets();
        tts = new TextToSpeech(getApplicationContext(), this);
        Intent intent = getIntent();
        gameId = intent.getStringExtra("game");
        gameName = intent.getStringExtra("gamename");
        openTime = intent.getStringExtra("opentime");
        closeTime = intent.getStringExtra("closetime");
        String display = intent.getStringExtra("disable");
        titleLayout = findViewById(R.id.layoutTitleSection_j_bL);
        sessionSpinner = findViewById(R.id.spinnerSession_j_bL);
        TextView txtTimeOpen = findViewById(R.id.txtTimeOpen_i_dL);
        TextView txtTimeClose = findViewById(R.id.txtTimeClose_i_dL);
        View starlinelinedef = findViewById(R.id.input_starline_linedef);
        amountInput = findViewById(R.id.enterbid);
        submitButton = findViewById(R.id.girneyh_yg_X8);
        pickedDigit = findViewById(R.id.d_ui_xw_99);
        pickedStake = findViewById(R.id.singlebidpoint);
        ImageView btnBack = findViewById(R.id.gir__yh_kn);
        View gear = findViewById(R.id.gir_gear_yh_kl);
        // One listener instance serves both the back arrow and the gear icon.
        com.google.android.material.datepicker.k_2 navClick = new com.google.android.material.datepicker.k_2(15, this);
        btnBack.setOnClickListener(navClick);
        gear.setOnClickListener(navClick);

        // Starline mode hides the starline divider and, when the layout has it, the extra session
        // row.
        if (!TextUtils.isEmpty(intent.getStringExtra("starlines"))
                && "yes".equals(intent.getStringExtra("starlines"))) {
            mode = "starline";
            starlinelinedef.setVisibility(View.GONE);
            View starlineRow = findViewById(R.id.layoutExtraSession_y_kh);
            if (starlineRow != null) starlineRow.setVisibility(View.GONE);
        }

        String[] items;
        // With the "disable" extra the spinner offers only "Close", so the open session cannot be
        // chosen.
        if ("disable".equals(display)) {
            items = new String[]{"Close"};
        } else {
            items = new String[]{"Open", "Close"};
        }
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, items);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sessionSpinner.setAdapter(spinnerAdapter);
        Calendar cal = Calendar.getInstance();
        // Current time is rebuilt as an unpadded "H:m" string, e.g. "9:5", which the "HH:mm"
        // pattern parses to 09:05 on the same base day as the parsed open and close times.
        String hours = String.valueOf(cal.get(Calendar.HOUR_OF_DAY));
        String minutes = String.valueOf(cal.get(Calendar.MINUTE));
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
        // Countdown timers until the open and close times; hidden once a time has passed or can't be parsed
        try {
            Date refTime = format.parse(hours + ":" + minutes);
            Date openDate = format.parse(openTime);
            Date closeDate = format.parse(closeTime);
            // All three dates share the format's base day, so only the time of day is compared; a
            // close time past midnight, such as "00:30", counts as already passed.
            if (refTime != null && openDate != null && closeDate != null) {
                if (openDate.after(refTime)) {
                    // Example: open "10:30" and now 09:05 gives 85 minutes, that is 5,100,000 ms,
                    // for the open countdown.
                    long openMillis = openDate.getTime() - refTime.getTime();
                    TimerLabel t1 = new TimerLabel(openMillis, txtTimeOpen, 10);
                    t1.start();
                } else {
                    txtTimeOpen.setVisibility(View.GONE);
                }
                if (closeDate.after(refTime)) {
                    long closeMillis = closeDate.getTime() - refTime.getTime();
                    TimerLabel t2 = new TimerLabel(closeMillis, txtTimeClose, 11);
                    t2.start();
                } else {
                    txtTimeClose.setVisibility(View.GONE);
                }
                // Runs after the timer branch and sets both labels' visibility again, so the
                // selected session decides which label finally shows; at this point the spinner
                // holds its first item.
                showSessionLabel(txtTimeOpen, txtTimeClose);
            }
        } catch (Exception e) {
            txtTimeOpen.setVisibility(View.GONE);
            txtTimeClose.setVisibility(View.GONE);
        }
        digit1 = findViewById(R.id.sd_1);
        digit2 = findViewById(R.id.sd_2);
        digit3 = findViewById(R.id.sd_3);
        digit4 = findViewById(R.id.sd_4);
        digit5 = findViewById(R.id.sd_5);
        digit6 = findViewById(R.id.sd_6);
        digit7 = findViewById(R.id.sd_7);
        digit8 = findViewById(R.id.sd_8);
        digit9 = findViewById(R.id.sd_9);
        digit0 = findViewById(R.id.sd_0);
        digitBox1 = findViewById(R.id.digitbox_1);
        digitBox2 = findViewById(R.id.digitbox_2);
        digitBox3 = findViewById(R.id.digitbox_3);
        digitBox4 = findViewById(R.id.digitbox_4);
        digitBox5 = findViewById(R.id.digitbox_5);
        digitBox6 = findViewById(R.id.digitbox_6);
        digitBox7 = findViewById(R.id.digitbox_7);
        digitBox8 = findViewById(R.id.digitbox_8);
        digitBox9 = findViewById(R.id.digitbox_9);
        RelativeLayout digitBox0 = findViewById(R.id.digitbox_0);
        digitBoxes = new RelativeLayout[]{
                digitBox1, digitBox2, digitBox3, digitBox4, digitBox5,
                digitBox6, digitBox7, digitBox8, digitBox9, digitBox0
        };
        digitLabels = new TextView[]{
                digit1, digit2, digit3, digit4, digit5,
                digit6, digit7, digit8, digit9, digit0
        };
        // Each box gets its own listener with its array index, so the tap handler can tell which
        // digit was pressed.
        for (int i = 0; i < digitBoxes.length; i++) {
            final int idx = i;
            digitBoxes[i].setOnClickListener(new BidClickListener(this, idx, 1));
        }
        // The submit button starts disabled and dimmed to 65% opacity.
        submitButton.setEnabled(false);
        submitButton.setAlpha(0.65f);
        TextView txtTitle = findViewById(R.id.marketName_i_wk);
        txtTitle.setText(TextUtils.isEmpty(gameName) ? "Market" : gameName);
        sessionSpinner.setOnItemSelectedListener(new SpinnerStateListener(this, txtTimeOpen, txtTimeClose, 3));
        View pageTitle = findViewById(R.id.headerSubtitle_y_mh);
        View pageSubtitle = findViewById(R.id.txttimer_i_kd);
        View mainCard = findViewById(R.id.card_x0d);
        View footer = findViewById(R.id.layoutFooterLinks_y_mh);
        // The four entrance animations are staggered by start delay: title at 0 ms, subtitle at
        // 100 ms, card at 190 ms, footer at 240 ms.
        pageTitle.setTranslationY(-80f);
        pageTitle.setAlpha(0f);
        pageTitle.animate()
                .translationY(0f)
                .alpha(1f)
                .setDuration(420)
                .setInterpolator(new DecelerateInterpolator())
                .start();
        pageSubtitle.setTranslationY(40f);
        pageSubtitle.setAlpha(0f);
        pageSubtitle.animate()
                .translationY(0f)
                .alpha(1f)
                .setStartDelay(100)
                .setDuration(430)
                .setInterpolator(new DecelerateInterpolator())
                .start();
        mainCard.setScaleX(0.96f);
        mainCard.setScaleY(0.96f);
        mainCard.setAlpha(0f);
        mainCard.animate()
                .scaleX(1f)
                .scaleY(1f)
                .alpha(1f)
                .setStartDelay(190)
                .setDuration(450)
                .setInterpolator(new DecelerateInterpolator())
                .start();
        footer.setTranslationY(90f);
        footer.setAlpha(0f);
        footer.animate()
                .translationY(0f)
                .alpha(1f)
                .setStartDelay(240)
                .setDuration(430)
                .setInterpolator(new DecelerateInterpolator())
                .start();
        startIdleAnimation();
    }

    @Override
    public final void onDestroy() {
        // stop() ends any speech still playing, and shutdown() then releases the engine before the
        // screen is torn down.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public final void onInit(int status) {
        // The language is set only when startup did not report ERROR; tts is checked because this
        // callback can arrive at any point after construction.
        if (status != TextToSpeech.ERROR && tts != null) {
            tts.setLanguage(Locale.UK);
        }
    }

    public final void startIdleAnimation() {
        final View lamp = findViewById(R.id.panelInfo_x_nB);
        // Lifts the panel 4 px and tilts it 3 degrees over 900 ms, then hands the panel and this
        // screen to a CallbackRunnable.
        lamp.animate()
                .translationY(-4f)
                .rotation(3f)
                .setDuration(900)
                .withEndAction(new CallbackRunnable(7, this, lamp))
                .start();
    }

    public final void showSessionLabel(TextView open, TextView close) {
        // Nothing changes while the spinner has no selection.
        if (sessionSpinner.getSelectedItem() == null) return;
        String sessionText = sessionSpinner.getSelectedItem().toString();
        // Any selection other than "Open" is treated as the close session.
        if ("Open".equals(sessionText)) {
            close.setVisibility(View.GONE);
            open.setVisibility(View.VISIBLE);
        } else {
            open.setVisibility(View.GONE);
            close.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Takes a View so it matches a click-handler signature; steps run in order: amount check, time
     * check, then the dialog.
     */
    public void runs(View view) {
        String id = amountInput.getText().toString().trim();
        // Only emptiness is checked here: any non-blank text passes, and the dialog later shows
        // the pickedStake label, not this input.
        if (TextUtils.isEmpty(id)) {
            shakeView(amountInput);
            ToastHelper.makeToast(singledigitbulk.this, "Please enter amount", Toast.LENGTH_SHORT).show();
            return;
        }

        // Starts false, so every failure below, including an unparseable or missing time, ends in
        // "Time Up !".
        boolean isBidTime = false;
        try {
            Calendar cal = Calendar.getInstance();
            String hours = String.valueOf(cal.get(Calendar.HOUR_OF_DAY));
            String minutes = String.valueOf(cal.get(Calendar.MINUTE));
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
            Date currentTime = sdf.parse(hours + ":" + minutes);
            Date openTimeDate = sdf.parse(openTime);
            Date closeTimeDate = sdf.parse(closeTime);
            if (currentTime != null && openTimeDate != null && closeTimeDate != null) {
                // A null spinner selection throws here and is caught, which also leaves isBidTime
                // false.
                boolean isOpenSession = "Open".equals(sessionSpinner.getSelectedItem().toString());
                // Example: open 10:00, close 12:00, now 11:00 gives false for Open and true for
                // Close; a time equal to the cutoff is already too late, because before() is
                // strict.
                isBidTime = isOpenSession
                        ? currentTime.before(openTimeDate)
                        : currentTime.before(closeTimeDate);
            }
        } catch (ParseException | NullPointerException ignored) {}
        if (!isBidTime) {
            ToastHelper.makeToast(singledigitbulk.this, "Time Up !", Toast.LENGTH_SHORT).show();
            return;
        }
        String showDegit = pickedDigit.getText().toString();
        String bidPoint = pickedStake.getText().toString();
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_betting_confirm);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background lets the dialog layout's own shape show, with the
            // activity dimmed to 55% behind it.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            window.addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setDimAmount(0.55f);
            window.addFlags(android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            AmountParser.setEdgeToEdge(window, false);
            window.setNavigationBarColor(Color.WHITE);
            window.setStatusBarColor(Color.TRANSPARENT);
            // Resizes the dialog when the soft keyboard opens.
            window.setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        TextView tvTitle = dialog.findViewById(R.id.tvDialogTitle);
        TextView tvSession = dialog.findViewById(R.id.tvDialogSession);
        TextView tvDigit = dialog.findViewById(R.id.tvDigit);
        TextView tvBid = dialog.findViewById(R.id.tvDialogBid);
        View rowGame = dialog.findViewById(R.id.rowGame);
        View rowDate = dialog.findViewById(R.id.rowDate);
        View btnCancel = (AppCompatButton) dialog.findViewById(R.id.btnCancel);
        View btnConfirm = (AppCompatButton) dialog.findViewById(R.id.btnConfirm);

        tvTitle.setText(TextUtils.isEmpty(gameName) ? "Market" : gameName);
        // Reads, for example, "Close Session", or just "Session" when nothing is selected.
        tvSession.setText(
                sessionSpinner.getSelectedItem() == null
                        ? "Session"
                        : sessionSpinner.getSelectedItem().toString() + " Session"
        );
        tvDigit.setText(showDegit);
        tvBid.setText(bidPoint);
        btnCancel.setOnClickListener(new DismissClickListener(dialog, 5));
        // Cancel only dismisses the dialog; confirm passes this screen, the button and the dialog
        // to an ActionClickListener.
        btnConfirm.setOnClickListener(new ActionClickListener(this, btnConfirm, dialog, 4));
        // The game and date rows are passed to the show listener and are handled once the dialog
        // appears.
        dialog.setOnShowListener(new DialogShowListener2(dialog, rowGame, rowDate, 1));
        dialog.show();
    }
}
