/*
 * Displays a notice as formatted HTML. The text comes from the "list" intent extra, falls back to
 * the stored "Notification" preference, and a placeholder string is shown when both are empty.
 * After the text is set, the header bar, header card, bolt icon and glow ring play staggered
 * entrance animations, and the back button and card get press feedback. Views other than the
 * notice text are null-checked, so a layout lacking one simply skips that step.
 */
package com.zenvetec.bbazjannnat555j;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.internal.measurement.PrefsStore;

import h.BaseScreen;

import AnimationUtils2.ViewAnimator;

import text.TextFormatter;

import app.handlers.PressFeedbackTouchListener;
import app.handlers.StringResourceTable;

public class TransferPoint extends BaseScreen {
    public static final int DEFAULT_FLAGS = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_point);
        getWindow().setStatusBarColor(Color.parseColor("#071A38"));
        getWindow().setNavigationBarColor(Color.parseColor("#06142B"));
        ImageView backButton = findViewById(R.id.back);
        if (backButton != null) {
            backButton.setOnClickListener(new com.google.android.material.datepicker.k_2(13, this));
        }
        TextView noticeText = findViewById(R.id.noticeText);
        // An empty extra is treated the same as a missing one, so the stored preference is used in
        // both cases.
        String source = getIntent().getStringExtra("list");
        if (TextUtils.isEmpty(source)) {
            source = PrefsStore.getString(this, "Notification");
        }
        if (!TextUtils.isEmpty(source)) {
            // From API 24, rendering goes through TextFormatter.fromHtml; older versions use the
            // single-argument Html.fromHtml.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                noticeText.setText(TextFormatter.fromHtml(source));
            } else {
                noticeText.setText(Html.fromHtml(source));
            }
            // Visibility is set only when there is text; the placeholder branch keeps whatever
            // visibility the layout gives.
            noticeText.setVisibility(View.VISIBLE);
        } else {
            noticeText.setText(StringResourceTable.get("No notice available"));
        }

        View headerBar = findViewById(R.id.headerBar);
        View headerCard = findViewById(R.id.headerCard);
        // This uses the same id as backButton, so it is the same view looked up again.
        View backBtn = findViewById(R.id.back);
        View boltIcon = findViewById(R.id.boltIcon);
        View glowRing = findViewById(R.id.glowRing);

        if (headerBar != null) {
            // Runs for 450 ms with a decelerate interpolator of factor 1.8.
            ViewAnimator.animateFrom(headerBar, 0f, -40f, 1f, 0f).setDuration(450).setInterpolator(new DecelerateInterpolator(1.8f)).start();
        }

        if (headerCard != null) {
            // Starts transparent, 55 px low and at 94% scale, then returns to rest over 520 ms
            // after a 120 ms delay.
            headerCard.setAlpha(0f);
            headerCard.setTranslationY(55f);
            headerCard.setScaleX(0.94f);
            headerCard.setScaleY(0.94f);
            headerCard.animate().alpha(1f).translationY(0f).scaleX(1f).scaleY(1f).setStartDelay(120).setDuration(520).setInterpolator(new DecelerateInterpolator(1.8f)).start();
        }

        if (boltIcon != null) {
            boltIcon.setAlpha(0f);
            boltIcon.setScaleX(0.55f);
            boltIcon.setScaleY(0.55f);
            // The bolt grows from 55% to full size while spinning one full turn, starting at 300
            // ms, after the header card has begun.
            ViewAnimator.playWithInterpolation(1.2f, boltIcon.animate().alpha(1f).scaleX(1f).scaleY(1f).rotationBy(360f).setStartDelay(300).setDuration(600));
        }

        if (glowRing != null) {
            // Starts at 320 ms, just after the bolt.
            ViewAnimator.animateFrom(glowRing, 0f, 30f, 1f, 0f).setStartDelay(320).setDuration(450).start();
        }

        if (backBtn != null) {
            backBtn.setOnTouchListener(new PressFeedbackTouchListener(10));
        }

        if (headerCard != null) {
            headerCard.setOnTouchListener(new PressFeedbackTouchListener(10));
        }
    }


}
