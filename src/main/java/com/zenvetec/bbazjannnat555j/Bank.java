package com.zenvetec.bbazjannnat555j;

import callbacks.ContainerHideRunnable;

import Q.ViewCompat;

import listeners.ClickListener;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import c.EdgeToEdgeHelper;

import com.google.android.gms.internal.measurement.PrefsStore;

import h.BaseScreen;

import animation.ViewAnimator;

import app.handlers.InsetsHandler;
import app.handlers.FilterTextWatcher;
import app.handlers.UpperCaseTextWatcher;
import app.handlers.BankFormSubmitListener;
import app.handlers.PressFeedbackTouchListener;
import app.handlers.StringResourceTable;

/**
 * Bank account form. It animates the header, card and rows in, prefills saved holder, account,
 * IFSC, bank and branch values, and hands submission to BankFormSubmitListener.
 */
public class Bank extends BaseScreen {

    public RelativeLayout container;
    public AppCompatButton submitButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdgeHelper.enable(this);
        setContentView(R.layout.account_activity);
        View root = findViewById(R.id.mainAccount);
        ViewCompat.setOnApplyWindowInsetsListener(root, new InsetsHandler(0));

        // Views
        container = findViewById(R.id.mainHolder);
        submitButton = findViewById(R.id.submitBankBtn);
        View backBtn = findViewById(R.id.backBtn);

        // Header animation
        View header = findViewById(R.id.header);
        if (header != null) {
            ViewAnimator.start(ViewAnimator.fadeTranslate(header, 0f, -36f, 1f, 0f).setStartDelay(0).setDuration(360));
        }
        scaleIn(backBtn, 90);

        // Title icon animation
        scaleIn(findViewById(R.id.bankIcon), 140);

        // Card animation
        View card = findViewById(R.id.ugCard);

        // The card starts transparent, 30 px lower and at 97% scale. It starts at 160 ms, between
        // the icon (140 ms) and the first row (240 ms).
        if (card != null) {
            card.setAlpha(0f);
            card.setTranslationY(30f);
            card.setScaleX(0.97f);
            card.setScaleY(0.97f);
            ViewAnimator.start(card.animate()
                    .alpha(1f).translationY(0f)
                    .scaleX(1f).scaleY(1f)
                    .setStartDelay(160).setDuration(420)
            );
        }

        // Inputs stagger
        fadeSlideIn(findViewById(R.id.title), 240);
        fadeSlideIn(findViewById(R.id.accountHolderRow), 300);
        fadeSlideIn(findViewById(R.id.ifscRow), 360);
        fadeSlideIn(findViewById(R.id.bankDetailsRow), 430);
        fadeSlideIn(findViewById(R.id.bankNameRow), 500);
        fadeSlideIn(findViewById(R.id.infoRow), 570);
        fadeSlideIn(findViewById(R.id.submitBankBtn), 640);

        // Touch animations
        if (backBtn != null) {
            backBtn.setOnTouchListener(new PressFeedbackTouchListener(1));
        }
        if (submitButton != null) {
            submitButton.setOnTouchListener(new PressFeedbackTouchListener(1));
        }

        TextView timeoutText = findViewById(R.id.time);
        if (timeoutText != null) {
            timeoutText.setPaintFlags(timeoutText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }

        backBtn.setOnClickListener(new ClickListener(6, this));

        // Inputs
        EditText etAccHolder = findViewById(R.id.accountHolder);
        EditText etAccNumber = findViewById(R.id.accountNumber);
        EditText etConfirmAcc = findViewById(R.id.confirmAccount);
        EditText etIFSC = findViewById(R.id.ifsc);
        EditText etBankName = findViewById(R.id.bankName);
        EditText etBranch = findViewById(R.id.branchName);

        // Account number watcher linked to the confirm field
        etAccNumber.addTextChangedListener(new FilterTextWatcher(etConfirmAcc, 0));

        // Auto-uppercase on input
        etIFSC.addTextChangedListener(new UpperCaseTextWatcher(etIFSC));

        // Load data from storage
        if (!TextUtils.isEmpty(PrefsStore.getString(this, "BANKHOLDER"))) {
            etAccHolder.setText(PrefsStore.getString(this, "BANKHOLDER"));
        }
        if (!TextUtils.isEmpty(PrefsStore.getString(this, "ACCOUNT"))) {
            etAccNumber.setText(StringResourceTable.localize("") + PrefsStore.getString(this, "ACCOUNT"));
        }
        if (!TextUtils.isEmpty(PrefsStore.getString(this, "ACCOUNT"))) {
            etConfirmAcc.setText(StringResourceTable.localize("") + PrefsStore.getString(this, "ACCOUNT"));
        }
        if (!TextUtils.isEmpty(PrefsStore.getString(this, "BANKNAME"))) {
            etBankName.setText(PrefsStore.getString(this, "BANKNAME"));
        }
        if (!TextUtils.isEmpty(PrefsStore.getString(this, "BRANCH"))) {
            etBranch.setText(PrefsStore.getString(this, "BRANCH"));
        }
        if (!TextUtils.isEmpty(PrefsStore.getString(this, "IFSC"))) {
            etIFSC.setText(StringResourceTable.localize("") + PrefsStore.getString(this, "IFSC"));
        }

        submitButton.setOnClickListener(new BankFormSubmitListener(
                this, etAccHolder, etAccNumber, etConfirmAcc,
                etIFSC, etBankName, etBranch
        ));
    }

    /**
     * Shows or hides the overlay container. Submit stays disabled while the overlay is visible and
     * is re-enabled as soon as hiding begins, before the 150 ms fade ends.
     */
    public static void toggleContainer(Bank activity, boolean visible) {
        if (activity.container == null) return;
        if (visible) {
            activity.container.setVisibility(View.VISIBLE);
            // Alpha is reset to 0 on every show, so a repeated show always fades in from fully
            // transparent.
            activity.container.setAlpha(0f);
            activity.container.animate()
                    .alpha(1f)
                    .setDuration(180)
                    .start();
            View inner = activity.findViewById(R.id.popupHolder);
            if (inner != null) {
                inner.setAlpha(0f);
                inner.setScaleX(0.82f);
                inner.setScaleY(0.82f);
                inner.animate()
                        .alpha(1f).scaleX(1f).scaleY(1f)
                        .setDuration(260)
                        .setInterpolator(new android.view.animation.OvershootInterpolator())
                        .start();
            }
            if (activity.submitButton != null) activity.submitButton.setEnabled(false);
        } else {
            // The end action runs only after the 150 ms fade completes, so the container stays in
            // the layout while it fades.
            activity.container.animate()
                    .alpha(0f)
                    .setDuration(150)
                    .withEndAction(new ContainerHideRunnable(18, activity))
                    .start();
            if (activity.submitButton != null) activity.submitButton.setEnabled(true);
        }
    }

    /**
     * Null views are skipped, so a row missing from the layout does not break the sequence. Each
     * view slides 35 px in from the right over 300 ms after its delay.
     */
    public static void fadeSlideIn(View v, long delay) {
        if (v == null) return;
        v.setAlpha(0f);
        v.setTranslationX(35f);
        ViewAnimator.start(v.animate().alpha(1f).translationX(0f)
                .setStartDelay(delay).setDuration(300));
    }

    /**
     * Starts at 70% size with an overshoot, so the view briefly grows past full size before
     * settling.
     */
    public static void scaleIn(View v, long delay) {
        if (v == null) return;
        v.setAlpha(0f);
        v.setScaleX(0.7f);
        v.setScaleY(0.7f);
        v.animate().alpha(1f).scaleX(1f).scaleY(1f)
                .setStartDelay(delay).setDuration(360)
                .setInterpolator(new OvershootInterpolator())
                .start();
    }
}
