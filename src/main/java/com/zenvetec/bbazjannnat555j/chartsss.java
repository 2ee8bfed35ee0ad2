/*
 * Shows a chart screen whose request mode comes from the launching intent. The chart_type and
 * games extras settle gameType, which maps to a mode string sent with the stored USERNAME and
 * TOKEN through the Dashboard call. Before the request goes out, the top bar, back button, title
 * and grid card animate in. If the grid has cells, a GridAnimationRunnable is posted on a
 * main-looper Handler. Both hideLoading and onDestroy remove that runnable from the same handler,
 * so the handler and task fields are state they share.
 */
package com.zenvetec.bbazjannnat555j;

import Q.ViewCompat;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import c.EdgeToEdgeHelper;

import app.callback.ResponseCallback;

import com.google.android.gms.internal.measurement.PrefsStore;
import com.zenvetec.bbazjannnat555j.api.api;
import com.zenvetec.bbazjannnat555j.model.Basic_SendData;

import h.BaseScreen;

import handlers.GridAnimationRunnable;
import app.handlers.InsetsHandler;
import app.handlers.PostRunnable;
import app.handlers.PressFeedbackTouchListener;

import network.ApiClient;

public class chartsss extends BaseScreen {

    /**
     * Bound to the main looper so posted grid steps run on the UI thread, where views may be
     * touched. Removing callbacks only works through this same instance.
     */
    public final Handler handler = new android.os.Handler(Looper.getMainLooper());
    public RelativeLayout overlayLayout;
    /**
     * Starts empty, which maps to an empty mode unless an extra sets it.
     */
    public String gameType = "";
    public GridAnimationRunnable animationTask;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdgeHelper.enable(this);
        setContentView(R.layout.activity_chartsss);

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new InsetsHandler(27));

        getWindow().setStatusBarColor(android.graphics.Color.parseColor("#0758B8"));
        getWindow().setNavigationBarColor(android.graphics.Color.parseColor("#FFFFFF"));

        // games overrides chart_type: with chart_type "jackpot" and games "1", gameType ends as
        // "starline". A null chart_type keeps the empty default.
        String chartTypeExtra = getIntent().getStringExtra("chart_type");
        String gamesExtra = getIntent().getStringExtra("games");
        if (chartTypeExtra != null) gameType = chartTypeExtra.trim();
        if ("1".equals(gamesExtra)) gameType = "starline";
        else if ("2".equals(gamesExtra)) gameType = "disawar";

        overlayLayout = findViewById(R.id.ll_reloder);

        // The back arrow gets a click listener built with 14 and this activity, plus a
        // press-feedback touch listener built with 13.
        ImageView btnBack = findViewById(R.id.backtop);
        btnBack.setOnClickListener(new com.google.android.material.datepicker.k_2(14, this));
        btnBack.setOnTouchListener(new PressFeedbackTouchListener(13));

        View topBar    = findViewById(R.id.top_bar);
        View titleWrap = findViewById(R.id.table_title_bg);
        // backBtn looks up the same backtop id as btnBack, so both names refer to one view, and
        // its scale-and-fade below applies to the button just wired.
        View backBtn   = findViewById(R.id.backtop);
        View gridCard  = findViewById(R.id.page_title_layout);

        // The entry sequence by start time is: top bar at 0 ms for 420 ms, back button from 130 to
        // 490 ms, title from 170 to 530 ms, and grid card from 220 to 650 ms.
        topBar.setAlpha(0f);
        topBar.setTranslationY(-40f);
        topBar.animate()
                .alpha(1f)
                .translationY(0f)
                .setDuration(420)
                .setInterpolator(new DecelerateInterpolator())
                .start();

        backBtn.setScaleX(0.7f);
        backBtn.setScaleY(0.7f);
        backBtn.setAlpha(0f);
        backBtn.animate()
                .alpha(1f)
                .scaleX(1f)
                .scaleY(1f)
                .setStartDelay(130)
                .setDuration(360)
                .start();

        titleWrap.setAlpha(0f);
        // The title block slides in from 20 px to the left while fading in.
        titleWrap.setTranslationX(-20f);
        titleWrap.animate()
                .alpha(1f)
                .translationX(0f)
                .setStartDelay(170)
                .setDuration(360)
                .start();

        gridCard.setAlpha(0f);
        gridCard.setTranslationY(34f);
        gridCard.setScaleX(0.97f);
        gridCard.setScaleY(0.97f);
        gridCard.animate()
                .alpha(1f)
                .translationY(0f)
                .scaleX(1f)
                .scaleY(1f)
                .setStartDelay(220)
                .setDuration(430)
                .setInterpolator(new DecelerateInterpolator())
                .start();

        final GridLayout chart_calander_grid = findViewById(R.id.gridLayout);
        CardView cardForAnimation = findViewById(R.id.task_animated);

        // The grid animation runs only when the grid exists and has children. Otherwise
        // animationTask stays null, which hideLoading and onDestroy both allow for.
        if (chart_calander_grid != null && chart_calander_grid.getChildCount() != 0) {

            // This card is dereferenced without a check, so task_animated must exist whenever the
            // grid has children.
            cardForAnimation.setAlpha(0f);
            cardForAnimation.setScaleX(0.85f);
            cardForAnimation.setScaleY(0.85f);
            cardForAnimation.animate()
                    .alpha(1f)
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(280)
                    .start();

            // The cell count is read once here. Posting the runnable queues it on the main looper,
            // so its first step runs after onCreate returns rather than inside it.
            final int totalCells = chart_calander_grid.getChildCount();
            animationTask = new GridAnimationRunnable(this, totalCells, chart_calander_grid);
            handler.post(animationTask);
        }

        String mode = "";
        // Matching ignores case, and chart_type is only trimmed. "starline" maps to
        // "ZENVETECStarline"; "disawar", "jackpot" and "galidisswar" map to "Galidisswar". Any other
        // value, including "", sends an empty mode.
        if ("starline".equalsIgnoreCase(gameType)) mode = "ZENVETECStarline";
        else if ("disawar".equalsIgnoreCase(gameType)
                || "jackpot".equalsIgnoreCase(gameType)
                || "galidisswar".equalsIgnoreCase(gameType)) {
            mode = "Galidisswar";
        }

        // The argument order here is USERNAME, then TOKEN, then the app version and the mode.
        Basic_SendData sendData = new Basic_SendData(
                PrefsStore.getString(this, "USERNAME"),
                PrefsStore.getString(this, "TOKEN"),
                getString(R.string.app_ver_number),
                mode
        );

        // enqueue returns at once. The ResponseCallback, built with 26 and this activity, receives
        // the result later.
        ApiClient.getInstance().create(api.class)
                .Dashboard(sendData)
                .enqueue(new ResponseCallback(26, this));
    }

    /**
     * Static and takes the activity explicitly. Removing the task stops only grid steps still
     * queued on the handler. The overlay fades to transparent over 180 ms only if it is visible,
     * and the PostRunnable built with 4 runs when that fade ends. If the overlay is null or not
     * visible, no fade and no end action start.
     */
    public static void hideLoading(chartsss activity) {
        if (activity.animationTask != null) {
            activity.handler.removeCallbacks(activity.animationTask);
        }
        if (activity.overlayLayout != null && activity.overlayLayout.getVisibility() == View.VISIBLE) {
            activity.overlayLayout.animate()
                    .alpha(0f)
                    .setDuration(180)
                    .withEndAction(new PostRunnable(4, activity))
                    .start();
        }
    }

    @Override
    public final void onDestroy() {
        // Removing pending callbacks before super.onDestroy keeps a queued grid step from running
        // against the views of a destroyed activity. A null task means nothing was posted.
        if (animationTask != null) {
            handler.removeCallbacks(animationTask);
        }
        super.onDestroy();
    }
}
