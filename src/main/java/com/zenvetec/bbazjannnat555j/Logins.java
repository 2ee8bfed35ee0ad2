/*
 * Runs a second sign-in screen on main_activity2 with the same lifecycle as Login. onCreate
 * registers a high-importance notification channel on Android O and later, adds a listener to a
 * messaging task, fades the form in on a staggered timeline, requests a WhatsApp contact and gives
 * six controls LoginsClickListener indices 0 to 5. onStart redirects to Main_Screen whenever a
 * TOKEN is stored. sendForgetRequest raises the loading overlay through showOverlay before calling
 * the API, the static hideOverlay fades it out, and clearInputs empties three fields.
 */
package com.zenvetec.bbazjannnat555j;

import app.runnables.ChallengeData;

import K1.AlertDialogBuilder;

import Q.ViewAction;
import Q.ViewCompat;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;

import c.EdgeToEdgeHelper;

import app.click.ClickRouter;

import com.google.android.gms.internal.measurement.PrefsStore;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.messaging.FirebaseMessaging;
import com.zenvetec.bbazjannnat555j.api.api;
import com.zenvetec.bbazjannnat555j.model.Forget_SendData;
import com.zenvetec.bbazjannnat555j.model.TransferSendData;

import h.AppDialog;
import h.BaseScreen;
import h.DialogParams;

import j2.LanguageManager;


import app.callback.ResponseCallback;

import app.handlers.DismissClickListener2;
import app.handlers.InsetsHandler;
import app.handlers.LoginCallback;
import app.handlers.LoginsClickListener;
import app.handlers.StringResourceTable;

import x3.ApiClient;

public class Logins extends BaseScreen {
    public AppCompatEditText registeredInput;
    /**
     * Assigned in onCreate as aliases of cardBottom and cardFooter.
     */
    public View firstContactView, secondContactView;
    public CardView cardView;
    public CardView cardTop;
    public RelativeLayout overlayLayout;
    public CardView cardBottom;
    public CardView cardFooter;
    public Button secondaryButton, actionButton;
    public TextInputEditText pinInput;
    public EditText phoneInput;
    public TextInputEditText usernameInput;
    public TextInputEditText passwordInput;
    public EditText confirmInput;
    public ImageView leftIcon, rightIcon;
    public AppCompatButton submitButton;
    public TextView titleText;

    /**
     * Static, so it takes the activity explicitly. It does nothing when the overlay is missing or
     * already GONE; otherwise it fades the overlay to alpha 0 over 200 ms and runs
     * ChallengeData(23, activity) at the end. showOverlay resets alpha and visibility before
     * fading in, so the overlay can be shown again after this.
     */
    public static void hideOverlay(Logins activity) {
        if (activity.overlayLayout != null && activity.overlayLayout.getVisibility() != View.GONE) {
            activity.overlayLayout.animate()
                    .alpha(0f)
                    .setDuration(200)
                    .withEndAction(new ChallengeData(23, activity))
                    .start();
        }
    }

    /**
     * Same slide-and-fade as in Login but over 430 ms. The caller must have set alpha to 0
     * beforehand.
     */
    public static void fadeSlideIn(View view, long delay, float startTranslationY) {
        if (view == null) {
            return;
        }
        view.setTranslationY(startTranslationY);
        view.animate()
                .alpha(1f)
                .translationY(0f)
                .setStartDelay(delay)
                .setDuration(430)
                .start();
    }

    /**
     * Fades the view to transparent while sliding it 100 px down over 250 ms, then runs ViewAction
     * index 16. A view already GONE is skipped; an INVISIBLE one is still animated.
     */
    public static void fadeOutAndHide(View view) {
        if (view == null) return;
        if (view.getVisibility() == View.GONE) {
            return;
        }
        view.animate()
                .alpha(0f)
                .translationY(100f)
                .setDuration(250)
                .withEndAction(new ViewAction(view, 16))
                .start();
    }

    /**
     * Same exit dialog as Login, but with ClickRouter index 10 on OK and DismissClickListener2
     * index 7 on Cancel.
     */
    @Override
    public final void onBackPressed() {
        AlertDialogBuilder builder = new AlertDialogBuilder(this);
        DialogParams params = (DialogParams) builder.params;
        params.cancelable = true;
        LayoutInflater inflater = getLayoutInflater();
        View popup = inflater.inflate(R.layout.dialog_exit, null);
        params.customView = popup;
        final AppDialog dialog = builder.create();
        AppCompatButton btnOk = popup.findViewById(R.id.btn_ok);
        AppCompatButton btnCancel = popup.findViewById(R.id.btn_cancel);
        if (btnOk != null) {
            btnOk.setOnClickListener(new ClickRouter(10, this, dialog));
        }
        if (btnCancel != null) {
            btnCancel.setOnClickListener(new DismissClickListener2(dialog, 7));
        }
        dialog.show();
        app.net.NotificationHelper.showAnimatedDialog(dialog, popup);

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EdgeToEdgeHelper.enableEdgeToEdge(this);
        setContentView(R.layout.main_activity2);
        LanguageManager.applyLocale(this);
        ViewCompat.setOnApplyWindowInsetsListener(
                findViewById(R.id.main),
                new InsetsHandler(8)
        );

        overlayLayout = findViewById(R.id.loadingOverlay);
        RelativeLayout main_Rlt = findViewById(R.id.root_layout);
        cardTop = findViewById(R.id.cardTop);
        cardView = findViewById(R.id.cardView);
        phoneInput = findViewById(R.id.edt_phone_number);
        submitButton = findViewById(R.id.btn_login);
        titleText = findViewById(R.id.txtTitle);
        passwordInput = findViewById(R.id.edt_password);
        secondaryButton = findViewById(R.id.btNClear);
        leftIcon = findViewById(R.id.imgUserShow);
        confirmInput = findViewById(R.id.edt_conf);
        usernameInput = findViewById(R.id.edt_name);
        pinInput = findViewById(R.id.edt_pin);
        actionButton = findViewById(R.id.btn_ok_response);
        rightIcon = findViewById(R.id.imgUserClear);
        cardBottom = findViewById(R.id.cardBottom);
        cardFooter = findViewById(R.id.cardFooter);
        registeredInput = findViewById(R.id.registeredInput);
        // The contact views alias the bottom and footer cards, so both names reach the same
        // objects.
        firstContactView = cardBottom;
        secondContactView = cardFooter;

        // IMPORTANCE_HIGH lets notifications appear as heads-up. Re-creating an existing channel
        // id only updates it, so running this on each onCreate does not duplicate it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    "bbazjannnat555j",
                    "bbazjannnat555j Notifications",
                    NotificationManager.IMPORTANCE_HIGH
            );

            channel.setDescription("Channel for bbazjannnat555j App");

            NotificationManager manager = getSystemService(NotificationManager.class);
            if (manager != null) {
                manager.createNotificationChannel(channel);
            }
        }

        // The task returned by e() gets an InsetsHandler built around this activity rather than
        // from an index.
        FirebaseMessaging.c().e()
                .addListener(new InsetsHandler(this));

        View title = findViewById(R.id.txt_welcome_title);
        View logo = findViewById(R.id.img_logo);
        View subtitle = findViewById(R.id.txt_subtitle_msg);
        View content = findViewById(R.id.txt_content);
        View edtLayout = findViewById(R.id.edt_name_layout);
        View edtpwdLayout = findViewById(R.id.edt_pwd_layout);
        View inputGroup = findViewById(R.id.input_group);
        View button = findViewById(R.id.btn_login);
        View text1 = findViewById(R.id.txt_info);
        View text2 = findViewById(R.id.txt_ok_info);
        View buys = findViewById(R.id.txt_buy884);

        // Views in this list start transparent. The logo is left out, so it only scales and slides
        // unless the layout lowers its alpha; the subtitle hides itself separately.
        View[] animatedViews = {
                title,
                content,
                edtLayout,
                edtpwdLayout,
                inputGroup,
                button,
                text1,
                text2,
                buys
        };

        for (View v : animatedViews) {
            if (v != null) {
                v.setAlpha(0f);
            }
        }

        if (logo != null) {
            logo.setScaleX(0.78f);
            logo.setScaleY(0.78f);
            logo.setTranslationY(-20f);
        }

        if (subtitle != null) {
            subtitle.setScaleX(0.7f);
            subtitle.setScaleY(0.7f);
            subtitle.setAlpha(0f);
            subtitle.animate().alpha(0.88f).scaleX(1f).scaleY(1f).setStartDelay(80).setDuration(850).start();
        }

        // Timeline of start delays: title 0 ms, subtitle and logo 80, content 220, name layout
        // 340, password layout 410, input group 500, button 600, info 700, ok info 820, buys 980.
        // The buys animation ends at 1410 ms.
        if (title != null) {
            title.setTranslationY(-24f);
            title.animate().alpha(1f).translationY(0f).setDuration(650).start();
        }

        if (logo != null) {
            logo.animate().alpha(1f).scaleX(1f).scaleY(1f).translationY(0f)
                    .setStartDelay(80).setDuration(720).withEndAction(new ViewAction(logo, 11)).start();
        }

        if (content != null) {
            content.setTranslationY(80f);
            content.setScaleX(0.96f);
            content.setScaleY(0.96f);

            content.animate().alpha(1f).translationY(0f).scaleX(1f).scaleY(1f).setStartDelay(220).setDuration(600).start();
        }

        fadeSlideIn(edtLayout, 340, 26f);
        fadeSlideIn(edtpwdLayout, 410, 24f);
        fadeSlideIn(inputGroup, 500, 32f);

        if (button != null) {
            button.setScaleX(0.88f);
            button.setScaleY(0.88f);
            button.setTranslationY(26f);
            button.animate().alpha(1f).translationY(0f).scaleX(1f).scaleY(1f).setStartDelay(600).setDuration(450).start();
        }

        fadeSlideIn(text1, 700, 25f);
        fadeSlideIn(text2, 820, 45f);
        fadeSlideIn(buys, 980, 45f);

        // The four dots start 100 ms apart, from 1200 to 1500 ms, each with ViewAction index 13.
        View dot1 = findViewById(R.id.dot1);
        if (dot1 != null)
            dot1.postDelayed(new ViewAction(dot1, 13), 1200);

        View dot2 = findViewById(R.id.dot2);
        if (dot2 != null)
            dot2.postDelayed(new ViewAction(dot2, 13), 1300);

        View dot3 = findViewById(R.id.dot3);
        if (dot3 != null)
            dot3.postDelayed(new ViewAction(dot3, 13), 1400);

        View dot4 = findViewById(R.id.dot4);
        if (dot4 != null)
            dot4.postDelayed(new ViewAction(dot4, 13), 1500);

        // submitButton is btn_login, the same widget animated above as button; it receives
        // listener index 0.
        View someButton = submitButton;
        if (someButton != null) {
            someButton.setOnClickListener(new LoginsClickListener(this, 0));
        }

        // titleText, found from R.id.txtTitle, receives listener index 1.
        TextView txtForget = titleText;
        if (txtForget != null) {
            txtForget.setOnClickListener(new LoginsClickListener(this, 1));
        }

        // Only api_key is filled in. The asynchronous reply goes to ResponseCallback with index
        // 11.
        ApiClient.getClient().create(api.class)
                .WHATSAPP(new TransferSendData("", "", getString(R.string.api_key), "", ""))
                .enqueue(new ResponseCallback(11, this));

        View anotherButton = leftIcon;
        if (anotherButton != null) {
            anotherButton.setOnClickListener(new LoginsClickListener(this, 2));
        }

        View andAnotherOne = rightIcon;
        if (andAnotherOne != null) {
            andAnotherOne.setOnClickListener(new LoginsClickListener(this, 3));
        }

        View aThirdOne = secondaryButton;
        if (aThirdOne != null) {
            aThirdOne.setOnClickListener(new LoginsClickListener(this, 4));
        }

        View aFourthOne = actionButton;
        if (aFourthOne != null) {
            aFourthOne.setOnClickListener(new LoginsClickListener(this, 5));
        }

    }

    /**
     * Unlike Login, it redirects on a stored TOKEN without writing AUTH_SERVER_INDEX first.
     */
    @Override
    public final void onStart() {
        super.onStart();
        String firebaseToken = PrefsStore.getString(this, "TOKEN");
        if (!TextUtils.isEmpty(firebaseToken)) {

            Intent intent = new Intent(Logins.this, Main_Screen.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Sets the confirm, username and pin fields to translateWithAppContext("") and skips any that
     * are null. The password and phone fields are left unchanged.
     */
    public final void clearInputs() {
        if (confirmInput != null) confirmInput.setText(StringResourceTable.translateWithAppContext(""));
        if (usernameInput != null) usernameInput.setText(StringResourceTable.translateWithAppContext(""));
        if (pinInput != null) pinInput.setText(StringResourceTable.translateWithAppContext(""));
    }

    /**
     * The overlay is raised first so it is visible while the request is pending. Each field read
     * falls back to "" when the view or its text is null. "0".equals(type) tolerates a null type,
     * which takes the else branch. LoginCallback receives this activity, the type and 1.
     */
    public final void sendForgetRequest(String type) {
        showOverlay();
        api apiService = ApiClient.getClient().create(api.class);

        String password = (passwordInput != null && passwordInput.getText() != null) ? passwordInput.getText().toString() : "";
        String name = (usernameInput != null && usernameInput.getText() != null) ? usernameInput.getText().toString() : "";
        String confirm = (confirmInput != null && confirmInput.getText() != null) ? confirmInput.getText().toString() : "";

        if ("0".equals(type)) {
            apiService.FORGET_RESPONSE_CALL(
                            new Forget_SendData("",
                                    password,
                                    "",
                                    getString(R.string.api_key)))
                    .enqueue(new LoginCallback(this, type, 1));
        } else {
            apiService.FORGET_RESPONSE_CALL(
                            new Forget_SendData(name,
                                    password,
                                    confirm,
                                    getString(R.string.api_key)))
                    .enqueue(new LoginCallback(this, type, 1));
        }
    }

    /**
     * Alpha is reset to 0 before VISIBLE so the fade always starts from transparent, even after an
     * interrupted hide. view.animate() returns a shared animator per view, so setListener(null)
     * clears any listener left on it.
     */
    public final void showOverlay() {
        if (overlayLayout == null) return;
        overlayLayout.setAlpha(0f);
        overlayLayout.setVisibility(View.VISIBLE);

        overlayLayout.animate()
                .alpha(1f)
                .setDuration(200)
                .setListener(null)
                .start();
    }
}
