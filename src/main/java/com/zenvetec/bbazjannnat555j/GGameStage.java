/*
 * Shows one game's stage screen. onCreate reads the game name and the open and close times from
 * the launching intent into fields, sets the title, gives three option buttons and two back views
 * their listeners, and starts staggered entrance animations. Later, openGameIfOpen reads those
 * same fields, parses both times with parseTimeToMinutes, and checks them against the device
 * clock. It then either shows a "Time Up !" toast or starts GGameFinal with the times passed on.
 * The fields must be filled by onCreate first, because empty times parse to -1 and count as
 * closed.
 */
package com.zenvetec.bbazjannnat555j;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.click.ClickRouter;

import h.BaseScreen;

import java.util.Calendar;

import animation.ViewAnimator;

import toast.ToastHelper;

import app.handlers.PressFeedbackTouchListener;
import app.handlers.DigitButtonListener;

public class GGameStage extends BaseScreen {
    /**
     * Set once in onCreate from the "gamename" extra and never null, because a missing extra
     * becomes "". It is forwarded to GGameFinal.
     */
    public String gameName;
    public String openTime;
    public String closeTime;

    public static final int INITIAL_FLAG = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ggame_stage);

        // A missing extra becomes "" and a present one is trimmed, so later parsing and forwarding
        // never see null or surrounding spaces.
        String gameParam = getIntent().getStringExtra("gamename");
        gameName = gameParam == null ? "" : gameParam.trim();

        String openParam = getIntent().getStringExtra("opentime");
        openTime = openParam == null ? "" : openParam.trim();

        String closeParam = getIntent().getStringExtra("closetime");
        closeTime = closeParam == null ? "" : closeParam.trim();

        TextView gameTitle = findViewById(R.id.gameTitle);
        if (gameTitle != null) {
            gameTitle.setText(gameName);
        }

        LinearLayout singleDigitBtn = findViewById(R.id.Single_digit_btn);
        LinearLayout jodidigitBtn = findViewById(R.id.jodidigit_btn);
        LinearLayout fulSangam = findViewById(R.id.FulSangam_btn);

        if (singleDigitBtn != null) {
            singleDigitBtn.setOnClickListener(new DigitButtonListener(this, 0));
        }

        if (jodidigitBtn != null) {
            jodidigitBtn.setOnClickListener(new DigitButtonListener(this, 1));
        }

        if (fulSangam != null) {
            fulSangam.setOnClickListener(new DigitButtonListener(this, 2));
        }

        View backHit = findViewById(R.id.backHit);
        View backImg = findViewById(R.id.backImg);

        ClickRouter sharedClick = new ClickRouter(3, this, backHit);

        if (backHit != null) {
            backHit.setOnClickListener(sharedClick);
        }

        if (backImg != null) {
            backImg.setOnClickListener(sharedClick);
        }

        // Delays of 80, 150 and 220 ms make the three buttons appear one after another. A null
        // button is skipped inside animateIn.
        animateIn(singleDigitBtn, 80);
        animateIn(jodidigitBtn, 150);
        animateIn(fulSangam, 220);

        View top = findViewById(R.id.top);

        if (top != null) {
            ViewAnimator.start(0.55f,
                    ViewAnimator.prepare(top, 0f, -30f, 1f, 0f)
                            .setDuration(420)
            );
        }
    }

    /**
     * Puts the view at 88% size, transparent and 36 px lower, then animates it back to full size,
     * opaque and in place over 430 ms after the delay, with a slight overshoot. It also attaches a
     * press-feedback touch listener, which replaces any earlier one. Null views are ignored.
     */
    public static void animateIn(LinearLayout view, long delay) {
        if (view == null) return;

        view.setAlpha(0f);
        view.setScaleX(0.88f);
        view.setScaleY(0.88f);
        view.setTranslationY(36f);

        view.animate()
                .alpha(1f)
                .scaleX(1f)
                .scaleY(1f)
                .translationY(0f)
                .setStartDelay(delay)
                .setDuration(430)
                .setInterpolator(new OvershootInterpolator(0.8f))
                .start();

        view.setOnTouchListener(new PressFeedbackTouchListener(3));
    }

    // "HH:mm" -> minutes since midnight, -1 when invalid
    public static int parseTimeToMinutes(String timeStr) {
        // A null argument throws inside the try and yields -1, as does a non-numeric part such as
        // "9:30 PM".
        try {
            String normalized = timeStr.trim();
            String[] parts = normalized.split(":");

            // Only the first two fields are used, so "09:30:45" gives 570, while "0930" has a
            // single part and gives -1.
            if (parts.length >= 2) {
                int h = Integer.parseInt(parts[0]);
                int m = Integer.parseInt(parts[1]);

                // Rejects values that parseInt accepts but a clock does not: "24:00" and "12:60"
                // both give -1.
                if (h >= 0 && h <= 23 && m >= 0 && m <= 59) {
                    return h * 60 + m;
                }
            }
        } catch (Exception ignored) {
        }

        return -1;
    }

    /**
     * Only when the current time falls inside the open window does this start GGameFinal, with
     * gameParam as the "game" extra plus the stored name and times.
     */
    public final void openGameIfOpen(String gameParam) {
        int openMinutes = parseTimeToMinutes(openTime);
        int closeMinutes = parseTimeToMinutes(closeTime);

        // An empty or unparsable time is handled like a closed market and shows the same toast.
        if (openMinutes < 0 || closeMinutes < 0) {
            ToastHelper.make(this, "Time Up !", Toast.LENGTH_SHORT).show();
            return;
        }

        Calendar calendar = Calendar.getInstance();
        int nowMinutes = calendar.get(Calendar.HOUR_OF_DAY) * 60
                + calendar.get(Calendar.MINUTE);

        boolean isOpen;

        // Same open/close time = market is treated as closed
        if (openMinutes == closeMinutes) {
            isOpen = false;

            // Example: 09:00 -> 20:00
        } else if (openMinutes < closeMinutes) {
            // Both ends are inclusive. For 09:00 -> 20:00 (540 to 1200), 20:00 is still open and
            // 20:01 is not.
            isOpen = nowMinutes >= openMinutes && nowMinutes <= closeMinutes;

            // Example: 19:00 -> 01:00 AM
        } else {
            // The window wraps past midnight. For 19:00 -> 01:00 (1140 to 60), 23:00 (1380) and
            // 00:30 (30) are open, while 12:00 (720) is closed.
            isOpen = nowMinutes >= openMinutes || nowMinutes <= closeMinutes;
        }

        if (!isOpen) {
            ToastHelper.make(this, "Time Up !", Toast.LENGTH_SHORT).show();
            return;
        }

        // Forwards the same keys this screen read, so GGameFinal receives the already trimmed
        // values.
        Intent intent = new Intent(GGameStage.this, GGameFinal.class);
        intent.putExtra("game", gameParam);
        intent.putExtra("gamename", gameName);
        intent.putExtra("opentime", openTime);
        intent.putExtra("closetime", closeTime);
        startActivity(intent);
    }
}
