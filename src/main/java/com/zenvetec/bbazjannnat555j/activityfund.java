/*
 * Builds the fund menu screen. It colours the system bars, pads the root view through an insets
 * listener, and looks up six cards, a pass-book card, four boxes, a header and a footer. Each
 * clickable view gets its own ActivityFundClickListener with a distinguishing integer, except the
 * third box, which gets a NoOpClickListener. Every card and box then gets a press-feedback touch
 * listener through setTouchFeedback. The header, cards, footer and pass-book card run staggered
 * entry animations. The public view fields are assigned in this file only inside onCreate.
 */
package com.zenvetec.bbazjannnat555j;

import Q.ViewCompat;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import anim.ViewAnimator;

import c.EdgeToEdgeHelper;

import h.BaseScreen;

import app.handlers.ActivityFundClickListener;
import app.handlers.InsetsHandler;
import app.handlers.NoOpClickListener;
import app.handlers.PressFeedbackTouchListener;

public class activityfund extends BaseScreen {
    public static final int DEFAULT_MODE = 0;

    public RelativeLayout layoutOne, layoutTwo, layoutThree, layoutFour;
    public CardView cardOne, cardTwo, cardThree, cardFour;
    public CardView cardFive, cardSix, cardSeven;
    public View headerView, footerView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdgeHelper.enable(this);
        setContentView(R.layout.activity_activityfund);

        getWindow().setStatusBarColor(Color.parseColor("#052B91"));
        getWindow().setNavigationBarColor(Color.WHITE);
        // Insets on the root view with id main go to an InsetsHandler built with 24; the other
        // screens pass 25, 26 and 27 to the same class.
        ViewCompat.setOnApplyWindowInsetsListener(
                findViewById(R.id.main),
                new InsetsHandler(24)
        );

        // These lookups need the layout that setContentView inflated above. The click wiring below
        // calls methods on the cards and boxes directly, so each of these ids must exist in
        // activity_activityfund.
        cardOne       = findViewById(R.id.c1);
        cardTwo       = findViewById(R.id.c2);
        cardThree     = findViewById(R.id.c3);
        cardFour      = findViewById(R.id.c4);
        cardFive      = findViewById(R.id.c5);
        cardSix       = findViewById(R.id.c6);
        cardSeven     = findViewById(R.id.pass_book);
        layoutOne     = findViewById(R.id.c1box);
        layoutTwo     = findViewById(R.id.c2box);
        layoutThree   = findViewById(R.id.c3box);
        layoutFour    = findViewById(R.id.c4box);
        headerView    = findViewById(R.id.headerSection);
        footerView    = findViewById(R.id.footer);

        // Every listener takes this activity plus an integer that tells the views apart. The
        // integers used here are 5, 6, 7, 8, 9, 10, 0, 1, 2, 3 and 4, so each value from 0 to 10
        // appears exactly once.
        findViewById(R.id.backtop).setOnClickListener(new ActivityFundClickListener(this, 5));
        cardOne.setOnClickListener(new ActivityFundClickListener(this, 6));
        cardTwo.setOnClickListener(new ActivityFundClickListener(this, 7));
        cardThree.setOnClickListener(new ActivityFundClickListener(this, 8));
        cardFour.setOnClickListener(new ActivityFundClickListener(this, 9));
        cardFive.setOnClickListener(new ActivityFundClickListener(this, 10));
        cardSix.setOnClickListener(new ActivityFundClickListener(this, 0));
        layoutOne.setOnClickListener(new ActivityFundClickListener(this, 1));
        layoutTwo.setOnClickListener(new ActivityFundClickListener(this, 2));
        // The third box gets a NoOpClickListener instead of a listener bound to this activity, so
        // it is the only box not routed through ActivityFundClickListener.
        layoutThree.setOnClickListener(new NoOpClickListener(0));
        findViewById(R.id.c4box).setOnClickListener(new ActivityFundClickListener(this, 3));
        cardSeven.setOnClickListener(new ActivityFundClickListener(this, 4));

        // setTouchFeedback skips nulls, so each of these eleven views gets the press listener only
        // if its id was found.
        setTouchFeedback(cardOne);
        setTouchFeedback(cardTwo);
        setTouchFeedback(cardThree);
        setTouchFeedback(cardFour);
        setTouchFeedback(cardFive);
        setTouchFeedback(cardSix);
        setTouchFeedback(layoutOne);
        setTouchFeedback(layoutTwo);
        setTouchFeedback(layoutThree);
        setTouchFeedback(layoutFour);
        setTouchFeedback(cardSeven);

        // The header starts invisible and 45 px above its place, then fades in and slides down
        // over 450 ms. The null check lets a layout without headerSection skip this.
        if (headerView != null) {
            headerView.setAlpha(0f);
            headerView.setTranslationY(-45f);
            ViewAnimator.start(headerView.animate().alpha(1f).translationY(0f)
                    .setDuration(450));
        }

        // Cards are staggered by index with a delay of 100 + i * 80 ms, so they start at 100, 180,
        // 260, 340, 420 and 500 ms. With the 450 ms duration, the sixth card settles at 950 ms.
        View[] cards = {cardOne, cardTwo, cardThree, cardFour, cardFive, cardSix};
        for (int i = 0; i < cards.length; i++) {
            View v = cards[i];
            // A missing card is skipped without shifting later delays, because i still counts its
            // slot.
            if (v == null) continue;
            v.setAlpha(0f);
            v.setTranslationY(55f);
            v.setScaleX(0.96f);
            v.setScaleY(0.96f);
            ViewAnimator.startWithFactor(0.8f, v.animate()
                    .alpha(1f).translationY(0f).scaleX(1f).scaleY(1f)
                    .setStartDelay(100 + i * 80L)
                    .setDuration(450));
        }

        // The footer rises from 80 px below after a 300 ms delay and ends at 800 ms, by which
        // point the first three cards have started.
        if (footerView != null) {
            footerView.setAlpha(0f);
            footerView.setTranslationY(80f);
            ViewAnimator.start(footerView.animate().alpha(1f).translationY(0f)
                    .setStartDelay(300)
                    .setDuration(500));
        }

        // The pass-book card grows from zero scale between 400 ms and 950 ms, finishing at the
        // same moment as the last regular card.
        if (cardSeven != null) {
            cardSeven.setScaleX(0f);
            cardSeven.setScaleY(0f);
            ViewAnimator.startWithFactor(1.4f, cardSeven.animate()
                    .scaleX(1f).scaleY(1f)
                    .setStartDelay(400)
                    .setDuration(550));
        }
    }

    /**
     * Static, so it needs no instance. A null view is ignored, and each view passed in gets a
     * separate PressFeedbackTouchListener built with 11, replacing any touch listener set on it
     * earlier.
     */
    public static void setTouchFeedback(View v) {
        if (v == null) return;
        v.setOnTouchListener(new PressFeedbackTouchListener(11));
    }

}
