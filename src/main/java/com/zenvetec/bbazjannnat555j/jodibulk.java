/*
 * Collects bulk jodi bids, where each bid is a number and a points amount, and submits them
 * together as one request. Each bid added through addBidRow appears twice: as a row with a cancel
 * control in the left container and as a plain row in the right container. The same call appends
 * the values to the comma-joined bidNumbers and bidAmounts strings and updates bidCount and
 * totalPoints. runs opens the confirmation overlay, and button checks the total against stored
 * limits and the market time before building a GameResultSendData and sending it with the API's
 * GAMESS call. onCreate must run first, because addBidRow, button and updateWalletDisplay all use
 * the views it binds.
 */
package com.zenvetec.bbazjannnat555j;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.gms.internal.measurement.PrefsStore;
import com.google.android.material.textfield.TextInputEditText;
import com.zenvetec.bbazjannnat555j.api.api;
import com.zenvetec.bbazjannnat555j.model.GameResultSendData;

import touch.TouchListener;

import h.BaseScreen;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import anim.ViewAnimator;

import toast.ToastHelper;

import app.handlers.AnimationRunnable;
import app.handlers.ButtonClickListener;
import app.handlers.InsetsPaddingListener;
import app.handlers.RemoveChipClickListener;
import app.handlers.ResponseHandler;
import app.handlers.TtsInitListener2;
import app.handlers.TimerLabel;
import app.handlers.FilterTextWatcher;

import network.ApiClient;

import util.AmountParser;

import views.WindowInsetsHelper;

public class jodibulk extends BaseScreen {
    /**
     * Market data taken from the launching intent; openTime and closeTime are "HH:mm" strings that
     * isBettingOpen and the countdown parse.
     */
    public String openTime, closeTime, game, gameName, savedNote, label;

    public TextInputEditText firstInput, pointsInput;
    public LinearLayout leftBidsContainer, rightBidsContainer;

    public View  footerView;

    public TextView bidCountText, totalPointsText , bidCountSummary, pointsSummary;

    /**
     * Running comma-joined bid numbers, each followed by a comma, e.g. "12,34,"; button strips the
     * final comma before sending.
     */
    public String bidNumbers = "";
    public String gameType = "";
    /**
     * Count of rows added and sum of their parsed amounts, both kept by addBidRow and mirrored
     * into four TextViews.
     */
    public int bidCount = 0;
    public int totalPoints = 0;
    /**
     * Zero total means no bids, so button and runs both refuse to continue while totalPoints
     * equals this.
     */
    public static final int INITIAL_COUNT = 0;
    public RelativeLayout loadingOverlay;
    public   AppCompatButton submitButton;
    /**
     * Comma-joined amounts kept in the same order as bidNumbers, so position i in each string
     * describes the same bid.
     */
    public String bidAmounts = "";
    public  TextToSpeech textToSpeech;
    public  RelativeLayout resultOverlay;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jodi_bulk);

        // ── Edge-to-edge + insets ──────────────────────────────────────────
        AmountParser.setEdgeToEdge(getWindow(), false);
        // A transparent status bar lets the content draw under it, and the insets listener below
        // then pads the views clear of the system bars.
        getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
        getWindow().setNavigationBarColor(android.graphics.Color.WHITE);

        View rootLayout  = findViewById(R.id.rootLayout);
        View mainContent = findViewById(R.id.mainContent);
        View footerLayout = findViewById(R.id.footerLayout);
        View resultLayout = findViewById(R.id.resultOverlay);
        View loadingLayout  = findViewById(R.id.loadingOverlay);

        // The padding values come from the layout before the listener is installed and are passed
        // to the listener as they stand, so it receives the layout's own padding and not padding
        // that already includes insets.
        int contentLp = mainContent.getPaddingLeft(), contentRp = mainContent.getPaddingRight();
        int dialogLp  = resultLayout.getPaddingLeft(), dialogRp  = resultLayout.getPaddingRight();
        int dialogTp  = resultLayout.getPaddingTop(),  dialogBp  = resultLayout.getPaddingBottom();

        WindowInsetsHelper.setOnApplyWindowInsetsListener(rootLayout, new InsetsPaddingListener(
                mainContent,  contentLp, contentRp,
                footerLayout,  resultLayout,
                dialogLp, dialogTp, dialogRp, dialogBp,  loadingLayout
        ));
        // Asks for an insets pass straight away, so the listener runs once before any layout
        // change triggers it.
        rootLayout.requestApplyInsets();

        // ── Intent data ────────────────────────────────────────────────────
        openTime         = getIntent().getStringExtra("opentime");
        closeTime        = getIntent().getStringExtra("closetime");
        game             = getIntent().getStringExtra("game");
        gameName         = getIntent().getStringExtra("gamename");

        // ── View references ────────────────────────────────────────────────
        TextView    gameClockText     = findViewById(R.id.gameClockText);
        loadingOverlay = findViewById(R.id.loadingOverlay);
        // The Bid field holds the jodi number and the Points field holds the amount; the points
        // field gets a FilterTextWatcher further down.
        firstInput           = findViewById(R.id.Bid);
        pointsInput           = findViewById(R.id.Points);
        leftBidsContainer    = findViewById(R.id.leftBidsContainer);
        rightBidsContainer   = findViewById(R.id.rightBidsContainer);
        resultOverlay = findViewById(R.id.resultOverlay);

        bidCountSummary = findViewById(R.id.bidCountSummary);
        pointsSummary = findViewById(R.id.pointsSummary);
        submitButton         = findViewById(R.id.ansBtn);
        bidCountText         = findViewById(R.id.bidCount);
        footerView          = findViewById(R.id.footerLayout);

        totalPointsText      = findViewById(R.id.maxPrice);

        // ── Div splitter ──────────────────────────────────────────────────
        View divBtnOnce    = findViewById(R.id.divBtnOnce);
        View divBtnOneToAll = findViewById(R.id.divBtnOneToAll);


// ── Animation targets ──────────────────────────────────────────────
        View topAppBar      = findViewById(R.id.mainContent);
        View brandBadge     = findViewById(R.id.brandBadge);
        View mainCard       = findViewById(R.id.mainCard);
        View warnPill       = findViewById(R.id.warnPill);
        View btmNav      = findViewById(R.id.footerLayout);


// ── Div splitter click listeners ──────────────────────────────────
        ButtonClickListener div = new ButtonClickListener( this, 0 );
        if (divBtnOnce != null) divBtnOnce.setOnClickListener(div);
        if (divBtnOneToAll != null) divBtnOneToAll.setOnClickListener(div);


// ── appear animations ────────────────────────────────────────────────

// TopAppBar — slide down + fade in
        if (topAppBar != null) {
            // Each entry animation first sets the start pose (hidden, offset, scaled) and then
            // animates back to the resting values, with staggered start delays so the parts arrive
            // one after another.
            topAppBar.setAlpha(0f);
            topAppBar.setTranslationY(-dpToPx(38));
            ViewAnimator.runAnimator(topAppBar.animate().alpha(1f).translationY(0f)
                    .setDuration(380));
        }

        // Brand Badge — pop in with slight rotation
        if (brandBadge != null) {
            brandBadge.setScaleX(0.65f); brandBadge.setScaleY(0.65f);
            brandBadge.setRotation(-12f);
            brandBadge.setAlpha(0f);
            brandBadge.animate()
                    .alpha(1f).scaleX(1f).scaleY(1f).rotation(0f)
                    .setStartDelay(130).setDuration(360)
                    .setInterpolator(new android.view.animation.DecelerateInterpolator())
                    .withEndAction(new AnimationRunnable(this, brandBadge, 1))
                    .start();
        }

        // Main content card — rises up + scales in
        if (mainCard   != null) {
            mainCard .setAlpha(0f);
            mainCard .setTranslationY(dpToPx(24));
            mainCard .setScaleX(0.97f); mainCard .setScaleY(0.97f);
            ViewAnimator.runAnimator(mainCard .animate()
                    .alpha(1f).translationY(0f).scaleX(1f).scaleY(1f)
                    .setStartDelay(90).setDuration(380));
        }

        // Warning Pill — fade + slide up
        if (warnPill != null) {
            warnPill.setAlpha(0f);
            warnPill.setTranslationY(dpToPx(18));
            warnPill.animate().alpha(1f).translationY(0f)
                    .setStartDelay(170).setDuration(320).start();
        }

        // Bottom Nav — slide up from bottom
        if (btmNav     != null) {
            btmNav     .setAlpha(0f);
            btmNav     .setTranslationY(dpToPx(50));
            ViewAnimator.runAnimator(btmNav     .animate()
                    .alpha(1f).translationY(0f)
                    .setDuration(430).setStartDelay(120));
        }

// ── Submit button press effect ────────────────────────────────────
        if (submitButton != null)
            submitButton.setOnTouchListener(new TouchListener(3, this));

        // ── Set text labels ────────────────────────────────────────────────
        String displayGameName = TextUtils.isEmpty(gameName) ? "Market" : gameName;
        ((TextView) findViewById(R.id.tvTitle)).setText(displayGameName);
        ((TextView) findViewById(R.id.marketName)).setText(displayGameName);

        // gameType becomes "starline" only when the extra is exactly "yes"; in every other case it
        // stays the empty string and is sent that way.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("starlines"))
                && "yes".equals(getIntent().getStringExtra("starlines"))) {
            gameType = "starline";
        }

        // ── TTS ────────────────────────────────────────────────────────────
        textToSpeech = new TextToSpeech(getApplicationContext(), new TtsInitListener2(this, 4));

        // Countdown from now until the open time
        String openTimeHHmm = openTime;
        // Hour and minute are joined without zero padding, e.g. 9:05 gives "9:5", which the HH:mm
        // parser still reads as 09:05.
        Calendar now = Calendar.getInstance();
        String currentTime = String.valueOf(now.get(Calendar.HOUR_OF_DAY))
                + ":" + String.valueOf(now.get(Calendar.MINUTE));
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
            Date openDate    = sdf.parse(openTimeHHmm);
            Date currentDate = sdf.parse(currentTime);
            // Both times parse onto the same epoch day, so the difference is the time of day left
            // until open: open "14:30" at 13:05 gives 85 minutes, 5,100,000 ms. If the open time
            // has already passed, the value passed is negative.
            new TimerLabel(openDate.getTime() - currentDate.getTime(),
                    gameClockText, 6).start();
        } catch (ParseException e) {
            // A time that cannot be parsed leaves the clock text untouched and does not stop the
            // screen from opening.
            e.printStackTrace();
        }

        // Submit starts disabled; this method never enables it again.
        submitButton.setEnabled(false);

        findViewById(R.id.cancelBtn).setOnClickListener(new ButtonClickListener(this, 1));

        pointsInput.addTextChangedListener(new FilterTextWatcher(this, 4));

    }

   /**
    * Builds both visual rows for one bid and records it in the screen's state; the screen is
    * passed in explicitly because the method is static.
    */
   public static void addBidRow(jodibulk jodibulk, String single, String amount) {

         // First LinearLayout
       LinearLayout horizontalLayout = new LinearLayout(jodibulk);
       LinearLayout.LayoutParams launcherParams = new LinearLayout.LayoutParams(
               LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
       );
         // Margins are raw pixels, while the padding below is converted from dp, so margins shrink
         // on dense screens relative to padding.
         launcherParams.setMargins(25, 10, 25, 5);
       horizontalLayout.setLayoutParams(launcherParams);
       // Weight sum 3 splits the row into three equal columns (number, amount, cancel), each child
       // taking weight 1 with zero width.
       horizontalLayout.setWeightSum(3);
       horizontalLayout.setOrientation(LinearLayout.HORIZONTAL);
       horizontalLayout.setVisibility(View.VISIBLE);
       horizontalLayout.setElevation(5f);
       horizontalLayout.setBackgroundResource(R.drawable.row_gradient);
       horizontalLayout.setPadding(
               jodibulk.dpToPx(10), jodibulk.dpToPx(12),
               jodibulk.dpToPx(10), jodibulk.dpToPx(12)
       );

         // First TextView (Single)
       TextView singleTextView = new TextView(jodibulk);
       ViewAnimator.styleText(
               0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f,
             singleTextView, single
       );
       singleTextView.setTextColor(Color.parseColor("#12325B"));
       singleTextView.setTextSize(15f);
       singleTextView.setTypeface(null, Typeface.BOLD);
       singleTextView.setGravity(4);

         // Second TextView (Amount)
       TextView amountTextView = new TextView(jodibulk);
       ViewAnimator.styleText(
               0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f,
             amountTextView, amount
       );
       amountTextView.setTextColor(Color.parseColor("#0B5BD3"));
       amountTextView.setTextSize(15f);
       amountTextView.setTypeface(null, Typeface.BOLD);
       amountTextView.setGravity(4);

         // Cancel button layout with image
       RelativeLayout cancelLayout = new RelativeLayout(jodibulk);
       LinearLayout.LayoutParams cancelLayoutParams = new LinearLayout.LayoutParams(
               0, LinearLayout.LayoutParams.WRAP_CONTENT, 1
       );
       cancelLayout.setLayoutParams(cancelLayoutParams);

         // ImageView inside cancelLayout
       ImageView cancelImageView = new ImageView(jodibulk);
       RelativeLayout.LayoutParams imageLayoutParams = new RelativeLayout.LayoutParams(
               jodibulk.dpToPx(38), jodibulk.dpToPx(38)
       );
       // The 38dp square cancel image sits centered in its weighted column, with 7dp padding
       // inside the ripple background.
       imageLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
       cancelImageView.setLayoutParams(imageLayoutParams);
       cancelImageView.setImageResource(R.drawable.ic_cancel);
       cancelImageView.setPadding(
               jodibulk.dpToPx(7), jodibulk.dpToPx(7),
               jodibulk.dpToPx(7), jodibulk.dpToPx(7)
       );
       cancelImageView.setBackgroundResource(R.drawable.cancel_ripple);
       cancelLayout.addView(cancelImageView);

         // Add views to main layout
       horizontalLayout.addView(singleTextView);
       horizontalLayout.addView(amountTextView);
       horizontalLayout.addView(cancelLayout);
       // Only the left row carries the cancel control; the right row built below is a two-column
       // copy with the same number and amount.
       jodibulk.leftBidsContainer.addView(horizontalLayout);

          // ---------- ENTRY ANIMATION: fade + slide up + scale ----------
            horizontalLayout.setAlpha(0f);
            horizontalLayout.setTranslationY(jodibulk.dpToPx(18));
            horizontalLayout.setScaleX(0.97f);
            horizontalLayout.setScaleY(0.97f);
       horizontalLayout.animate()
                .alpha(1f).translationY(0f).scaleX(1f).scaleY(1f)
                .setDuration(260)
                .setInterpolator(new android.view.animation.DecelerateInterpolator())
                .start();


         // Second LinearLayout (Right side - final view)
        LinearLayout rightsecLayout = new LinearLayout(jodibulk);
       LinearLayout.LayoutParams finalLauncherParams = new LinearLayout.LayoutParams(
               LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
       );
             finalLauncherParams.setMargins(25, 10, 25, 5);
        rightsecLayout.setLayoutParams(finalLauncherParams);
        // Weight sum 2 because this row has no cancel column.
        rightsecLayout.setWeightSum(2);
        rightsecLayout.setOrientation(LinearLayout.HORIZONTAL);
        rightsecLayout.setVisibility(View.VISIBLE);
        rightsecLayout.setElevation(5f);
        rightsecLayout.setBackgroundResource(R.drawable.row_gradient);
        rightsecLayout.setPadding(
               jodibulk.dpToPx(10), jodibulk.dpToPx(12),
               jodibulk.dpToPx(10), jodibulk.dpToPx(12)
       );

         // Single view on right
        TextView finalSingleTextView = new TextView(jodibulk);
       ViewAnimator.styleText(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f, finalSingleTextView,single);
       finalSingleTextView.setTextColor(Color.parseColor("#12325B"));
       finalSingleTextView.setTextSize(15f);
       finalSingleTextView.setTypeface(null, Typeface.BOLD);
       finalSingleTextView.setGravity(4);

         // Amount view on right
        TextView finalAmountTextView = new TextView(jodibulk);

       ViewAnimator.styleText(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f, finalAmountTextView,amount);
       finalAmountTextView.setTextColor(Color.parseColor("#0B5BD3"));
       finalAmountTextView.setTextSize(15f);
       finalAmountTextView.setTypeface(null, Typeface.BOLD);
       finalAmountTextView.setGravity(4);

         // Add final views
       rightsecLayout.addView(finalSingleTextView);
       rightsecLayout.addView(finalAmountTextView);

         // Add to right bid container and list
       jodibulk.rightBidsContainer.addView(rightsecLayout);
       // Appending "value," keeps the two strings aligned: bids 12/25 and 34/40 give "12,34," and
       // "25,40,".
       jodibulk.bidNumbers += single + ",";
       jodibulk.bidAmounts += amount + ",";

         // Update counters
       jodibulk.bidCount++;
        int currentTotal = jodibulk.totalPoints;
        // The amount is converted through AmountParser.parseOrDefault with 0 as the fallback
        // argument; with the two bids above the total goes 0 → 25 → 65.
        int amountValue = AmountParser.parseOrDefault(0, amount);
       jodibulk.totalPoints = currentTotal + amountValue;
       // Both the header counters and the summary counters show the same count and total, so all
       // four are refreshed together.
       jodibulk. bidCountText.setText(String.valueOf(jodibulk.bidCount));
       jodibulk.totalPointsText.setText(String.valueOf(jodibulk.totalPoints));
       jodibulk.bidCountSummary.setText(String.valueOf(jodibulk. bidCount));
       jodibulk.pointsSummary.setText(String.valueOf(jodibulk. totalPoints));

       // Refreshes the remaining-wallet figure, since that figure is the wallet minus the new
       // totalPoints.
       jodibulk.updateWalletDisplay();


         // Set cancel listener
       cancelLayout.setOnClickListener(new RemoveChipClickListener(jodibulk, cancelImageView, horizontalLayout, rightsecLayout, single, amount));

    }


    /**
     * Checks run in order: no bids, below minimum, above maximum, then market time; only when all
     * pass is a request sent.
     */
    public void button(View view) {
        if (totalPoints == INITIAL_COUNT) {
            ToastHelper.makeText(jodibulk.this, "No Input", Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            // The limits come from stored preferences; the fallback arguments 1 and
            // Integer.MAX_VALUE are used when a value is missing, which keeps those checks from
            // rejecting a total.
            int minPoints = AmountParser.parseOrDefault(1, PrefsStore.getString(this, "MB"));
            int maxPoints = AmountParser.parseOrDefault(Integer.MAX_VALUE, PrefsStore.getString(this, "MAB"));

            if (totalPoints < minPoints) {
                ToastHelper.makeText(jodibulk.this, "Minimum Point Bid is " + minPoints + " Rs", Toast.LENGTH_SHORT).show();
                return;
            }
            if (totalPoints > maxPoints) {
                ToastHelper.makeText(jodibulk.this, "Maximum Point Bid is " + maxPoints + " Rs", Toast.LENGTH_SHORT).show();
                return;
            }
            // When time is up only a toast is shown, and the overlay and the request are left
            // alone.
            if (!isBettingOpen() ) {
                ToastHelper.makeText(jodibulk.this, "Time Up !", Toast.LENGTH_SHORT).show();

            } else {

                String savedToken = PrefsStore.getString(jodibulk.this, "TOKEN");
                String savedUsername = PrefsStore.getString(jodibulk.this, "USERNAME");
                // Trimming writes back to the fields, so "12,34," becomes "12,34" and "25,40,"
                // becomes "25,40" in the screen's state as well as in the request.
                if (bidNumbers.endsWith(",")) {
                    bidNumbers = bidNumbers.substring(0, bidNumbers.length() - 1);
                }
                if (bidAmounts.endsWith(",")) {
                    bidAmounts = bidAmounts.substring(0, bidAmounts.length() - 1);
                }

                // Empty strings fill the slots this bulk screen does not use; the numbers and
                // amounts travel as the two aligned comma-joined lists.
                GameResultSendData gb1 = new GameResultSendData(
                        savedToken,
                        savedUsername,
                        bidAmounts,
                        game,
                        gameName,
                        "",
                        "",
                        "",
                        bidNumbers,
                        "",
                        gameType
                );

                // The loading overlay is shown before the request is queued; ResponseHandler with
                // mode 0 receives the result on this screen.
                loadingOverlay.setVisibility(View.VISIBLE);
                api clientInterface = ApiClient.getClient().create(api.class);
                clientInterface.GAMESS(gb1).enqueue(new ResponseHandler( 0, jodibulk.this));


            }
        } catch (NumberFormatException e) {
            ToastHelper.makeText(jodibulk.this, "Invalid number format", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Shows the confirmation overlay rather than submitting; the same empty-total check as button
     * keeps an empty list from reaching it.
     */
    public void runs(View view) {
        if (totalPoints == INITIAL_COUNT) {
            ToastHelper.makeText(jodibulk.this, "No Input", Toast.LENGTH_SHORT).show();
            return;
        }

        if (resultOverlay == null) return;

        // The overlay is made visible at zero alpha and raised above its siblings, then faded in
        // over 180ms while the two cards scale in.
        resultOverlay.setAlpha(0f);
        resultOverlay.setVisibility(View.VISIBLE);
        resultOverlay.bringToFront();

        View popupCard = findViewById(R.id.popupCard);
        View inputDialog = findViewById(R.id.inputDialog);

        android.view.View popupCardAnim = popupCard;
        android.view.View innerCard  = inputDialog;

        if (innerCard != null) {
            innerCard.setAlpha(0f);
            innerCard.setScaleX(0.84f);
            innerCard.setScaleY(0.84f);
            innerCard.setTranslationY(dpToPx(34));
            ViewAnimator.runAnimator(innerCard.animate()
                    .alpha(1f).scaleX(1f).scaleY(1f).translationY(0f)
                    .setDuration(330));
        }

        if (popupCardAnim != null) {
            popupCardAnim.setAlpha(0f);
            popupCardAnim.setScaleX(0.55f);
            popupCardAnim.setScaleY(0.55f);
            // The popup card starts at 55% scale turned −16° and settles 90ms after the inner
            // dialog starts its own animation.
            popupCardAnim.setRotation(-16f);
            ViewAnimator.runAnimator(popupCardAnim.animate()
                    .alpha(1f).scaleX(1f).scaleY(1f).rotation(0f)
                    .setStartDelay(90).setDuration(360));
        }

        resultOverlay.animate().alpha(1f).setDuration(180).start();

        if (footerView != null) {
            // INVISIBLE hides the footer but keeps its space in the layout, so the content
            // underneath does not shift.
            footerView.setVisibility(View.INVISIBLE);
        }

        View rootLayout = findViewById(R.id.rootLayout);
        // A fresh insets pass runs the listener installed in onCreate again, now with the overlay
        // visible and the footer hidden.
        rootLayout.requestApplyInsets();
    }

    @Override
    public final void onDestroy() {
        // stop halts any speech in progress before shutdown releases the engine, and both happen
        // before the base class tears down.
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }

    /**
     * Converts dp to pixels with the display density, rounding to the nearest pixel: 38dp at
     * density 2.75 is 104.5, which becomes 105.
     */
    public final int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return Math.round(dp * density);
    }

    public final void bounceView(View view) {
        // Lifts the view 4dp over 850ms, then AnimationRunnable with mode 3 takes over from the
        // end position.
        view.animate()
                .translationY(-dpToPx(4))
                .setDuration(850)
                .withEndAction(new AnimationRunnable(this, view, 3))
                .start();
    }

    /**
     * Times are compared on the same parsed day, so only hour and minute matter: with close
     * "23:00", 22:10 returns true and 23:05 returns false when open is also earlier.
     */
    public final boolean isBettingOpen() {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
            Calendar now = Calendar.getInstance();
            int hour = now.get(Calendar.HOUR_OF_DAY);
            int minute = now.get(Calendar.MINUTE);
            Date currentTime = sdf.parse(hour + ":" + minute);
            Date openTimeDate = sdf.parse(openTime);
            Date closeTimeDate = sdf.parse(closeTime);

            return currentTime.before(openTimeDate) || currentTime.before(closeTimeDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }
    /**
     * Shows the stored wallet string as it stands and, next to it, the wallet minus totalPoints:
     * wallet "500" with a total of 65 shows 435.
     */
    public final void updateWalletDisplay() {
        try {
            String walletStr = PrefsStore.getString(this, "wallet");
            int walletBalance = AmountParser.parseOrDefault(0, walletStr);
            ((TextView) this.findViewById(R.id.walletRsDisplay)).setText(walletStr);
            ((TextView) this.findViewById(R.id.calcWalletAmt)).setText(String.valueOf(walletBalance - totalPoints));
        } catch (NumberFormatException e) {
            // On a NumberFormatException the displays that were not yet set keep their previous
            // text and a toast reports the error.
            e.printStackTrace();
            ToastHelper.makeText(this, "Invalid wallet amount", Toast.LENGTH_SHORT).show();
        }
    }

}
