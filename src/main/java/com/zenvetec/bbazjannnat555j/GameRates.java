/*
 * Shows the rate card. onCreate colours the system bars and fills fourteen labels from pairs of
 * stored preference values. It then fades in a header, three sections and nine rows with staggered
 * delays. setPairText joins each pair with a dash, or shows a placeholder when both values are
 * blank. dpToPx converts the fixed dp offsets used by the animations into pixels for the current
 * screen density.
 */
package com.zenvetec.bbazjannnat555j;

import views.WindowInsetsHelper;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import c.EdgeToEdgeHelper;

import com.google.android.gms.internal.measurement.PrefsStore;
import com.google.android.material.datepicker.k_2;

import touch.BounceTouchListener;

import h.BaseScreen;

import app.handlers.InsetsHandler;
import app.handlers.StringResourceTable;

public class GameRates extends BaseScreen {

    public static final int INITIAL_FLAG = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdgeHelper.enable(this);

        setContentView(R.layout.activity_game_rates);

        getWindow().setStatusBarColor(Color.parseColor("#071A38"));
        getWindow().setNavigationBarColor(Color.parseColor("#06142B"));

        View topLayout = findViewById(R.id.topLayout);
        WindowInsetsHelper.setListener(topLayout, new InsetsHandler(3));

        // Each call takes the first key, the second key and the target label. Labels missing from
        // the layout are skipped.
        setPairText("digit1", "digit11", R.id.winDate1);
        setPairText("digit2", "digit22", R.id.winDate2);
        setPairText("panna1", "panna11", R.id.winDate3);
        setPairText("panna2", "panna22", R.id.winDate4);
        setPairText("panna3", "panna33", R.id.winDate5);
        setPairText("sangam1", "sangam11", R.id.winDate6);
        setPairText("sangam2", "sangam22", R.id.winDate7);
        setPairText("digit3", "digit33", R.id.rate1);
        setPairText("digit4", "digit44", R.id.rate2);
        setPairText("digit5", "digit55", R.id.rate3);
        setPairText("star1", "star11", R.id.rate4);
        setPairText("star2", "star22", R.id.rate5);
        setPairText("star3", "star33", R.id.rate6);
        setPairText("star4", "star44", R.id.rate7);

        ImageView backImg = findViewById(R.id.backImg);
        backImg.setOnClickListener(new k_2(4, this));

        View rateHeader = findViewById(R.id.rateHeader);
        View rateSection1 = findViewById(R.id.rateSection1);
        View rateSection2 = findViewById(R.id.rateSection2);
        View rateSection3 = findViewById(R.id.rateSection3);

        if (rateHeader != null) {
            rateHeader.setAlpha(0f);
            // The negative offset starts the header above its final position, so it slides down
            // while fading in.
            rateHeader.setTranslationY(-dpToPx(35));
            rateHeader.animate()
                    .alpha(1f)
                    .translationY(0f)
                    .setDuration(450)
                    .setInterpolator(new DecelerateInterpolator(1.8f))
                    .start();
        }

        animateFadeIn(rateSection1, 100);
        animateFadeIn(rateSection2, 220);
        animateFadeIn(rateSection3, 340);

        int[] rateIds = {
                R.id.rateRow1,
                R.id.rateRow2,
                R.id.rateRow3,
                R.id.rateRow4,
                R.id.rateRow5,
                R.id.rateRow6,
                R.id.rateRow7,
                R.id.rateRow8,
                R.id.rateRow9
        };

        // Base delay. Row i starts at 140 + 55·i ms, so rows 1 to 9 begin between 140 and 580 ms.
        long delay = 140;

        for (int i = 0; i < rateIds.length; i++) {
            View rateView = findViewById(rateIds[i]);

            // Rows missing from the layout are skipped entirely, but their delay slot stays
            // reserved, because the delay is computed from i.
            if (rateView != null) {
                rateView.setAlpha(0f);
                rateView.setTranslationY(dpToPx(24));
                rateView.setScaleX(0.96f);
                rateView.setScaleY(0.96f);

                rateView.animate()
                        .alpha(1f)
                        .translationY(0f)
                        .scaleX(1f)
                        .scaleY(1f)
                        .setStartDelay(delay + (i * 55L))
                        .setDuration(360)
                        .setInterpolator(new DecelerateInterpolator(1.7f))
                        .start();

                // Each row that is found also gets a bounce touch listener.
                rateView.setOnTouchListener(new BounceTouchListener(1, this));
            }
        }

        // backImg is looked up again so it can get a bounce touch listener in addition to its
        // click listener.
        View backImgTouch = findViewById(R.id.backImg);

        if (backImgTouch == null) {
            return;
        }

        backImgTouch.setOnTouchListener(new BounceTouchListener(1, this));
    }

    /**
     * Starts the view transparent, 30 dp lower and at 97% size, then restores it over 470 ms after
     * the delay with a decelerating curve. Null views are ignored.
     */
    public final void animateFadeIn(View view, long delay) {
        if (view == null) return;

        view.setAlpha(0f);
        view.setTranslationY(dpToPx(30));
        view.setScaleX(0.97f);
        view.setScaleY(0.97f);

        view.animate()
                .alpha(1f)
                .translationY(0f)
                .scaleX(1f)
                .scaleY(1f)
                .setStartDelay(delay)
                .setDuration(470)
                .setInterpolator(new DecelerateInterpolator(1.8f))
                .start();
    }

    /**
     * Rounds to the nearest pixel, e.g. 24 dp at density 2.75 gives 66 px.
     */
    public final int dpToPx(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    public final void setPairText(String key1, String key2, int viewId) {

        TextView textView = findViewById(viewId);
        if (textView == null) return;

        String part1 = PrefsStore.getString(this, key1);
        String part2 = PrefsStore.getString(this, key2);

        if (part1 == null) {
            part1 = "";
        }

        if (part2 == null) {
            part2 = "";
        }

        // The "--" placeholder is used only when both trimmed parts are empty. A single missing
        // value still prints as "10-" or "-95", and the parts are joined untrimmed.
        if (part1.trim().isEmpty() && part2.trim().isEmpty()) {
            textView.setText(StringResourceTable.toDisplayText("--"));
            return;
        }

        textView.setText(part1 + "-" + part2);
    }
}
