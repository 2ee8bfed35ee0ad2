/*
 * Builds an animated dashboard screen. onCreate enables edge-to-edge drawing, sets dark system bar
 * colors, attaches an insets handler, wires the back button and starts a staggered highlight pass
 * over the dashboard grid. The header and card views start hidden and displaced, then animate into
 * place, the card slightly after the header. Finally it posts the stored username and token to the
 * Dashboard API and hands the reply to ResponseCallback with this activity. fadeOutRoot fades the
 * whole layout out before running a follow-up task.
 */
package com.zenvetec.bbazjannnat555j;

import views.InsetsCompat;
import views.ViewTagStore;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import c.EdgeToEdgeHelper;

import com.google.android.gms.internal.measurement.PrefsStore;
import com.zenvetec.bbazjannnat555j.api.api;
import com.zenvetec.bbazjannnat555j.model.Basic_SendData;

import h.BaseScreen;

import java.util.WeakHashMap;

import app.callback.ResponseCallback;

import app.handlers.PostRunnable;
import app.handlers.PressFeedbackTouchListener;
import app.handlers.InsetsHandler;
import app.handlers.GridHighlightTask;

import AnimationUtils2.ViewAnimator;

import network.ApiClient;

public class Timetable extends BaseScreen {
    public static final int DEFAULT_FLAGS = 0;
    public View headerView;
    public RecyclerView gameList;
    public CardView cardView;
    public RelativeLayout rootLayout;

    /**
     * A static helper that takes the activity explicitly. It does nothing if rootLayout has not
     * been set by onCreate.
     */
    public static void fadeOutRoot(Timetable activity) {
        if (activity.rootLayout == null) return;
        // The end action, a PostRunnable with index 2, runs only after the 220 ms fade completes.
        activity.rootLayout.animate()
                .alpha(0f)
                .setDuration(220)
                .withEndAction(new PostRunnable(2, activity))
                .start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enabled before setContentView, so the layout is inflated into a window already set up
        // for edge-to-edge drawing.
        EdgeToEdgeHelper.enable(this);
        setContentView(R.layout.activity_time_table);
        getWindow().setStatusBarColor(Color.parseColor("#06152C"));
        getWindow().setNavigationBarColor(Color.parseColor("#06152C"));


        View edge = findViewById(R.id.edge);
        InsetsHandler insetsHandler = new InsetsHandler(21);
        WeakHashMap viewTags = ViewTagStore.tags;
        // Insets for the edge view are handled by an InsetsHandler with index 21.
        InsetsCompat.setInsetsListener(edge, insetsHandler);

        gameList = findViewById(R.id.table);

        cardView = findViewById(R.id.cardView);
        headerView = findViewById(R.id.headerTop);
        rootLayout = findViewById(R.id.root);

        ImageView backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new com.google.android.material.datepicker.k_2(12, this));
        backButton.setOnTouchListener(new PressFeedbackTouchListener(9));

        GridLayout dashboardGrid = findViewById(R.id.dashboardGrid);
        int children = dashboardGrid.getChildCount();
        Handler delayShow = new Handler();
        // The task receives the grid, its child count as read at this point, and the handler it
        // was posted on.
        delayShow.post(new GridHighlightTask(this,children,dashboardGrid,delayShow));

        if (headerView != null) {
            // The header starts transparent, 70 px up and tilted back 14 degrees; the animation
            // returns all three to rest over 620 ms.
            headerView.setAlpha(0f);
            headerView.setTranslationY(-70f);
            headerView.setRotationX(-14f);

            ViewAnimator.play(headerView.animate()
                    .alpha(1f)
                    .translationY(0f)
                    .rotationX(0f)
                    .setDuration(620));
        }

        if (cardView != null) {
            // The card starts transparent, 60 px low, at 92% scale and tilted 10 degrees. It eases
            // back after a 100 ms delay, so it trails the header.
            cardView.setAlpha(0f);
            cardView.setTranslationY(60f);
            cardView.setScaleX(0.92f);
            cardView.setScaleY(0.92f);
            cardView.setRotationX(10f);

            ViewAnimator.play(cardView.animate()
                    .alpha(1f)
                    .translationY(0f)
                    .scaleX(1f)
                    .scaleY(1f)
                    .rotationX(0f)
                    .setStartDelay(100)
                    .setDuration(620));

            cardView.setOnTouchListener(new PressFeedbackTouchListener(9));
        }

        // The last argument is an empty string, and userApp comes from string resources.
        Basic_SendData sendData = new Basic_SendData(PrefsStore.getString(Timetable.this, "USERNAME"), PrefsStore.getString(Timetable.this, "TOKEN"), getString(R.string.userApp), "");

        // enqueue runs the call asynchronously and delivers the result to ResponseCallback with
        // index 25 and this activity.
        ApiClient.getRetrofit().create(api.class).Dashboard(sendData).enqueue(new ResponseCallback(25,this));
    }

}
