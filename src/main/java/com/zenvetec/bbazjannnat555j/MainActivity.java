package com.zenvetec.bbazjannnat555j;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;

import com.google.firebase.messaging.FirebaseMessaging;
import com.zenvetec.bbazjannnat555j.api.api;
import com.zenvetec.bbazjannnat555j.model.Registration_SendData;

import K1.AlertDialogBuilder;
import Q.ViewAction;
import app.billing.ActionDispatcher;
import app.callback.ResponseCallback;
import app.click.ClickRouter;
import app.handlers.DismissClickListener2;
import app.handlers.MainClickListener;
import app.handlers.MainViewRunnable;
import app.handlers.SpecialCharFilter;
import h.AppDialog;
import h.BaseScreen;
import h.DialogParams;
import x3.ApiClient;

/**
 * Registration: name, mobile, password, then the 4-digit code on its own card, sent to
 * resgiter.php with the device's messaging token.
 */
public class MainActivity extends BaseScreen {

    public EditText phoneEditText, numberEditText, pinEditText, codeEditText;
    public View cardView, overlay;
    public String referralCode = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        overlay = findViewById(R.id.registerForm);
        cardView = findViewById(R.id.cardView);
        phoneEditText = findViewById(R.id.edt_name);
        phoneEditText.setFilters(new InputFilter[]{new SpecialCharFilter()});
        numberEditText = findViewById(R.id.edt_phone_number);
        pinEditText = findViewById(R.id.edt_password);
        codeEditText = findViewById(R.id.edt_code);
        // The mobile check hands over the number it found unregistered.
        String number = getIntent().getStringExtra("number");
        if (!TextUtils.isEmpty(number)) {
            numberEditText.setText(number);
        }
        findViewById(R.id.txt_login).setOnClickListener(new MainClickListener(this, 0));
        findViewById(R.id.imgUserClear).setOnClickListener(new MainClickListener(this, 1));
        findViewById(R.id.btn_ok_response).setOnClickListener(new MainClickListener(this, 2));
        findViewById(R.id.btn_register).setOnClickListener(new MainClickListener(this, 3));

        View logo = findViewById(R.id.img_logo);
        logo.setAlpha(0f);
        logo.setScaleX(0.8f);
        logo.setScaleY(0.8f);
        logo.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(600)
                .withEndAction(new MainViewRunnable(this, logo, 0)).start();

        FirebaseMessaging.c().e().addListener(new ActionDispatcher(18, this));
    }

    /** Back asks before leaving, like the login screens. */
    @Override
    public final void onBackPressed() {
        AlertDialogBuilder builder = new AlertDialogBuilder(this);
        DialogParams params = (DialogParams) builder.params;
        params.cancelable = true;
        View popup = LayoutInflater.from(this).inflate(R.layout.dialog_exit, null);
        params.customView = popup;
        AppDialog dialog = builder.create();
        ((AppCompatButton) popup.findViewById(R.id.btn_ok)).setOnClickListener(new ClickRouter(11, this, dialog));
        ((AppCompatButton) popup.findViewById(R.id.btn_cancel)).setOnClickListener(new DismissClickListener2(dialog, 8));
        dialog.show();
        app.net.NotificationHelper.showAnimatedDialog(dialog, popup);
    }

    /**
     * Without a 4-digit code the code card comes up over the dimmed form; with one, the
     * registration is sent.
     */
    public final void submitRegistration() {
        String code = codeEditText.getText().toString().trim();
        if (code.length() != 4) {
            overlay.setAlpha(0.3f);
            overlay.setClickable(false);
            overlay.setEnabled(false);
            cardView.setAlpha(0f);
            cardView.setVisibility(View.VISIBLE);
            cardView.animate().alpha(1f).setDuration(250).start();
            codeEditText.requestFocus();
            return;
        }
        Registration_SendData sendData = new Registration_SendData(phoneEditText.getText().toString().trim(),
                numberEditText.getText().toString().trim(), pinEditText.getText().toString(), code,
                getString(R.string.api_key), referralCode);
        ApiClient.getClient().create(api.class).REGISTRATION_RESPONSE_CALL(sendData).enqueue(new ResponseCallback(12, this));
    }

    /** Fades the view out over 200 ms, then takes it out of the layout. */
    public final void hideViewAnimated(View view) {
        view.animate().alpha(0f).setDuration(200).withEndAction(new ViewAction(view, 16)).start();
    }

    /** Lifts the view 7 px over 900 ms; MainViewRunnable brings it back and repeats. */
    public final void bounceView(View view) {
        if (isFinishing()) return;
        view.animate().translationY(-7f).setDuration(900)
                .withEndAction(new MainViewRunnable(this, view, 1)).start();
    }
}
