/*
 * Shows the list of game options for one game. onCreate sets the title from the "gamename" extra
 * and hides several options when the "para" extra equals "1". It gives each of sixteen game
 * buttons a TimeGateClickListener that carries the open and close time extras, the game name and
 * an index from 0 to 15. A table then pairs each card with the button it wraps. Each card gets a
 * click listener built from its button and a press-feedback touch listener, and visible cards also
 * get a staggered entrance animation. Pressing back restarts Main_Screen as the root of a new
 * task.
 */
package com.zenvetec.bbazjannnat555j;

import views.WindowInsetsHelper;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.datepicker.k_2;

import c.EdgeToEdgeHelper;

import h.BaseScreen;

import java.util.Calendar;

import app.handlers.PressFeedbackTouchListener;
import app.handlers.TimeGateClickListener;
import app.handlers.InsetsHandler;

public class GameStage extends BaseScreen {
    /**
     * Becomes "yes" only when the "1" parameter has hidden the restricted options; otherwise it
     * stays "no".
     */
    public String parameterFlag = "no";

    public static final int INITIAL_FLAG = 0;

    @Override
    public final void onBackPressed() {
        Intent intent = new Intent(GameStage.this, Main_Screen.class);
        // NEW_TASK together with CLEAR_TASK discards the existing back stack, so Main_Screen
        // becomes the only screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        super.onBackPressed(); // keeps default behavior as well
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdgeHelper.enable(this);

        setContentView(R.layout.activity_game_stage);

        View topLayout = findViewById(R.id.topLayout);
        WindowInsetsHelper.setListener(topLayout, new InsetsHandler(4));

        ImageView singleDigitBtn = (ImageView) findViewById(R.id.Single_digit_btn);
        TextView gametitle = findViewById(R.id.gameTitle);

        String gamename = getIntent().getStringExtra("gamename");
        gametitle.setText(gamename);

        View backHit = findViewById(R.id.backHit);
        View backImg = findViewById(R.id.backImg);

        // One listener instance is shared by both back views.
        k_2 sharedBackClick = new k_2(5, this);

        if (backHit != null) {
            backHit.setOnClickListener(sharedBackClick);
        }

        if (backImg != null) {
            backImg.setOnClickListener(sharedBackClick);
        }

        // These values are passed to the listeners unchanged, without trimming or null checks
        // here.
        String openingtime = getIntent().getStringExtra("opentime");
        String closingtime = getIntent().getStringExtra("closetime");

        Calendar calendarForTime = Calendar.getInstance();
        String parameter = getIntent().getStringExtra("para");

        ImageView gameBtn12 = (ImageView) findViewById(R.id.gameBtn12);
        ImageView fullSangamBtn = (ImageView) findViewById(R.id.FulSangam_btn);
        ImageView gameBtn11 = (ImageView) findViewById(R.id.gameBtn11);
        ImageView gameBtn3 = (ImageView) findViewById(R.id.gameBtn3);
        ImageView gameBtn4 = (ImageView) findViewById(R.id.gameBtn4);
        ImageView gameBtn14 = (ImageView) findViewById(R.id.gameBtn14);
        ImageView gameBtn5 = (ImageView) findViewById(R.id.gameBtn5);
        ImageView gameBtn2 = (ImageView) findViewById(R.id.gameBtn2);
        LinearLayout ankpopUp = (LinearLayout) findViewById(R.id.ankpopUp);
        ImageView gameBtn1 = (ImageView) findViewById(R.id.gameBtn1);
        LinearLayout PatiPoPUp = (LinearLayout) findViewById(R.id.LytCashBackSlct);
        ImageView gameBtn15 = (ImageView) findViewById(R.id.gameBtn15);
        ImageView gameBtn6 = (ImageView) findViewById(R.id.gameBtn6);
        ImageView gameBtn7 = (ImageView) findViewById(R.id.gameBtn7);

        // Only the exact string "1" hides these views. A missing or different value takes the else
        // branch.
        if ("1".equals(parameter)) {
            gameBtn11.setVisibility(View.GONE);
            parameterFlag = "yes";
            gameBtn12.setVisibility(View.GONE);
            fullSangamBtn.setVisibility(View.GONE);
            ankpopUp.setVisibility(View.GONE);
            PatiPoPUp.setVisibility(View.GONE);

            View gameCard4 = findViewById(R.id.gameCard4);
            if (gameCard4 != null) {
                gameCard4.setVisibility(View.GONE);
            } else {
                // no card around the button: hide the button itself
                if (gameBtn4 != null) gameBtn4.setVisibility(View.GONE);
            }
        } else {
            // The else branch re-shows only these three buttons. ankpopUp, PatiPoPUp and gameCard4
            // keep the visibility set in the layout.
            gameBtn11.setVisibility(View.VISIBLE);
            gameBtn12.setVisibility(View.VISIBLE);
            fullSangamBtn.setVisibility(View.VISIBLE);
        }

        int hourcurrentTime = calendarForTime.get(Calendar.HOUR);
        int minutescurrentTime = calendarForTime.get(Calendar.MINUTE);

        singleDigitBtn.setOnClickListener(new TimeGateClickListener(this, openingtime, closingtime, gamename, 7));
        ((ImageView) findViewById(R.id.jodidigit_btn))
                .setOnClickListener(new TimeGateClickListener(this, openingtime, closingtime, gamename, 8));
        ((ImageView) findViewById(R.id.gameBtn9))
                .setOnClickListener(new TimeGateClickListener(this, openingtime, closingtime, gamename, 9));
        ((ImageView) findViewById(R.id.gameBtn10))
                .setOnClickListener(new TimeGateClickListener(this, openingtime, closingtime, gamename, 10));
        // Hidden buttons still get listeners; hiding them only takes them off the screen.
        gameBtn11.setOnClickListener(new TimeGateClickListener(this, openingtime, closingtime, gamename, 11));
        gameBtn12.setOnClickListener(new TimeGateClickListener(this, openingtime, closingtime, gamename, 12));
        fullSangamBtn.setOnClickListener(new TimeGateClickListener(this, openingtime, closingtime, gamename, 13));
        gameBtn3.setOnClickListener(new TimeGateClickListener(this, openingtime, closingtime, gamename, 14));
        gameBtn4.setOnClickListener(new TimeGateClickListener(this, openingtime, closingtime, gamename, 15));
        gameBtn5.setOnClickListener(new TimeGateClickListener(this, openingtime, closingtime, gamename, 0));
        gameBtn15.setOnClickListener(new TimeGateClickListener(this, openingtime, closingtime, gamename, 1));
        gameBtn1.setOnClickListener(new TimeGateClickListener(this, openingtime, closingtime, gamename, 2));
        gameBtn2.setOnClickListener(new TimeGateClickListener(this, openingtime, closingtime, gamename, 3));
        gameBtn6.setOnClickListener(new TimeGateClickListener(this, openingtime, closingtime, gamename, 4));
        gameBtn7.setOnClickListener(new TimeGateClickListener(this, openingtime, closingtime, gamename, 5));
        gameBtn14.setOnClickListener(new TimeGateClickListener(this, openingtime, closingtime, gamename, 6));

        // each card paired with the game button it wraps
        int[][] cardButtonMap = new int[][]{
                {R.id.singleDigitCard, R.id.Single_digit_btn},
                {R.id.gameCard14, R.id.gameBtn14},
                {R.id.gameCard13, R.id.FulSangam_btn},
                {R.id.gameCard3, R.id.gameBtn3},
                {R.id.gameCard8, R.id.jodidigit_btn},
                {R.id.gameCard6, R.id.gameBtn6},
                {R.id.gameCard9, R.id.gameBtn9},
                {R.id.gameCard7, R.id.gameBtn7},
                {R.id.gameCard10, R.id.gameBtn10},
                {R.id.gameCard2, R.id.gameBtn2},
                {R.id.gameCard15, R.id.gameBtn15},
                {R.id.gameCard1, R.id.gameBtn1},
                {R.id.gameCard11, R.id.gameBtn11},
                {R.id.gameCard12, R.id.gameBtn12},
                {R.id.gameCard4, R.id.gameBtn4},
                {R.id.gameCard5, R.id.gameBtn5}
        };

        long animationDelay = 40;
        float density = getResources().getDisplayMetrics().density;

        for (int[] item : cardButtonMap) {
            View cardView = findViewById(item[0]);
            View buttonView = findViewById(item[1]);

            // Pairs where either view is missing from the layout are skipped, so that card gets no
            // listeners and no animation.
            if (cardView != null && buttonView != null) {
                cardView.setOnClickListener(new k_2(6, buttonView));

                // Only visible cards animate and advance the delay, so hidden cards leave no gap.
                // With all sixteen visible, the delays run 40, 80 … 640 ms. If gameCard4 is
                // hidden, gameCard5 takes its 600 ms slot.
                if (cardView.getVisibility() == View.VISIBLE) {
                    cardView.setAlpha(0f);
                    cardView.setScaleX(0.92f);
                    cardView.setScaleY(0.92f);
                    // 22 dp is converted to pixels with the screen density and rounded, e.g. 22 ×
                    // 3 = 66 px.
                    cardView.setTranslationY(Math.round(22 * density));

                    cardView.animate()
                            .alpha(1f)
                            .scaleX(1f)
                            .scaleY(1f)
                            .translationY(0f)
                            .setStartDelay(animationDelay)
                            .setDuration(340)
                            .setInterpolator(new OvershootInterpolator(0.65f))
                            .start();

                    animationDelay += 40;
                }

                // Touch feedback is attached to every paired card, whether visible or not.
                cardView.setOnTouchListener(new PressFeedbackTouchListener(4));
            }
        }
    }
}
