/*
 * Builds the bid menu screen. It colours the system bars, pads the root through an insets
 * listener, and finds six cards, a pass-book card and four boxes. Each view is bound to a
 * BiddClickListener with a distinguishing integer, except the first box, which gets a
 * NoOpClickListener. Entry animations run for the header, cards, footer and pass-book card, and a
 * press-feedback listener built with 12 is attached to eleven views. openHistory starts the
 * History screen with three string extras and the clear-top flag.
 */
package com.zenvetec.bbazjannnat555j;

import Q.ViewCompat;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import anim.ViewAnimator;

import c.EdgeToEdgeHelper;

import h.BaseScreen;

import handlers.BiddClickListener;
import app.handlers.NoOpClickListener;
import app.handlers.PressFeedbackTouchListener;
import app.handlers.InsetsHandler;

public class bidd extends BaseScreen {
    public static final int DEFAULT_MODE = 0;
    public RelativeLayout layoutOne, layoutTwo, layoutThree, layoutFour;
    public CardView cardOne, cardTwo, cardThree, cardFour;
    public CardView cardFive, cardSix, cardSeven;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdgeHelper.enable(this);
        setContentView(R.layout.activity_bidd);

        getWindow().setStatusBarColor(Color.parseColor("#052B91"));
        getWindow().setNavigationBarColor(Color.parseColor("#FFFFFF"));
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new InsetsHandler(26));

        cardOne   = findViewById(R.id.bid_c1);
        cardTwo   = findViewById(R.id.bid_c2);
        cardThree = findViewById(R.id.bid_c3);
        cardFour  = findViewById(R.id.bid_c4);
        cardFive  = findViewById(R.id.bid_c5);
        cardSix   = findViewById(R.id.bid_c6);
        cardSeven = findViewById(R.id.pass_book);
        layoutOne   = findViewById(R.id.c1box);
        layoutTwo   = findViewById(R.id.c2box);
        layoutThree = findViewById(R.id.c3box);
        layoutFour  = findViewById(R.id.c4box);

        // The integers map as follows: back is 3, the cards are 6, 7, 8, 9, 10 and 0, the second
        // and third boxes are 1 and 2, the pass-book card is 4, and the fourth box is 5. That
        // covers 0 to 10 once each.
        findViewById(R.id.backtop).setOnClickListener(new BiddClickListener(this, 3));
        cardOne.setOnClickListener(new BiddClickListener(this, 6));
        cardTwo.setOnClickListener(new BiddClickListener(this, 7));
        cardThree.setOnClickListener(new BiddClickListener(this, 8));
        cardFour.setOnClickListener(new BiddClickListener(this, 9));
        cardFive.setOnClickListener(new BiddClickListener(this, 10));
        cardSix.setOnClickListener(new BiddClickListener(this, 0));
        layoutOne.setOnClickListener(new NoOpClickListener(1));
        layoutTwo.setOnClickListener(new BiddClickListener(this, 1));
        layoutThree.setOnClickListener(new BiddClickListener(this, 2));
        cardSeven.setOnClickListener(new BiddClickListener(this, 4));
        findViewById(R.id.c4box).setOnClickListener(new BiddClickListener(this, 5));

        // headerSection and footer are dereferenced directly below, so both ids must exist in
        // activity_bidd.
        View headerSection = findViewById(R.id.headerSection);
        View footer        = findViewById(R.id.footer);

        // The header fades in and slides down from 35 px above its place over 350 ms, slowing as
        // it arrives.
        headerSection.setAlpha(0f);
        headerSection.setTranslationY(-35f);
        headerSection.animate()
                .alpha(1f).translationY(0f)
                .setDuration(350)
                .setInterpolator(new DecelerateInterpolator())
                .start();

        // The stagger is i * 65 + 60 ms, so the cards start at 60, 125, 190, 255, 320 and 385 ms.
        // With 330 ms each, the sixth card settles at 715 ms. The 0.5 overshoot tension carries
        // each card slightly past full scale and position before it settles.
        View[] cards = {cardOne, cardTwo, cardThree, cardFour, cardFive, cardSix};
        for (int i = 0; i < cards.length; i++) {
            View v = cards[i];
            v.setAlpha(0f);
            v.setTranslationY(40f);
            v.setScaleX(0.96f);
            v.setScaleY(0.96f);
            v.animate()
                    .alpha(1f).translationY(0f).scaleX(1f).scaleY(1f)
                    .setStartDelay(i * 65L + 60)
                    .setDuration(330)
                    .setInterpolator(new OvershootInterpolator(0.5f))
                    .start();
        }

        // createSlide receives the footer and four numbers. Whatever it prepares starts at 250 ms
        // and runs for 350 ms.
        ViewAnimator.start(
                ViewAnimator.createSlide(footer, 0f, 55f, 1f, 0f)
                        .setStartDelay(250)
                        .setDuration(350)
        );

        // The pass-book card fades in while growing from half size, running from 400 ms to 780 ms.
        // It starts after every regular card has begun.
        cardSeven.setAlpha(0f);
        cardSeven.setScaleX(0.5f);
        cardSeven.setScaleY(0.5f);
        ViewAnimator.startWithFactor(1.0f, cardSeven.animate()
                .alpha(1f).scaleX(1f).scaleY(1f)
                .setStartDelay(400)
                .setDuration(380));

        // Gathering all eleven touch targets in one array lets a single loop give each its own
        // PressFeedbackTouchListener. Null entries are skipped.
        View[] feedbackViews = {
                cardOne, cardTwo, cardThree, cardFour,
                cardFive, cardSix,
                layoutOne, layoutTwo, layoutThree, layoutFour,
                cardSeven
        };
        for (View v : feedbackViews) {
            if (v != null) {
                v.setOnTouchListener(new PressFeedbackTouchListener(12));
            }
        }
    }

    /**
     * The title is stored under the extra key "types" and the cycle under "para", so a reader of
     * these extras must use those keys rather than the parameter names. FLAG_ACTIVITY_CLEAR_TOP
     * brings an existing History instance in the task forward and finishes the activities above
     * it, instead of stacking a new one.
     */
    public final void openHistory(String type, String title, String cycle) {
        Intent intent = new Intent(this, History.class);
        intent.putExtra("type", type);
        intent.putExtra("types", title);
        intent.putExtra("para", cycle);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
