/*
 * Runs a sign-in screen from onCreate through onStart. onCreate inflates main_activity, prefills
 * the phone field from the "number" extra, hides a set of views and fades them back in on a
 * staggered timeline, and registers a notification channel on Android O and later. It also chains
 * listeners onto the messaging library's tasks, requests a WhatsApp contact from the API, and
 * gives each control a LoginClickListener with its own index. onStart follows onCreate and leaves
 * for Main_Screen whenever a TOKEN is stored. sendForgetRequest reads the public input fields and
 * hands the reply to AuthCallback.
 */
package com.zenvetec.bbazjannnat555j;

import A0.TokenCallback;

import B1.TaskExecutor;
import B1.TaskExecutors;
import B1.TaskListenerImpl;
import B1.TaskResult;

import app.billing.ActionDispatcher;
import app.billing.PaymentCallback;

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
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import app.config.ServerManager;

import c.EdgeToEdgeHelper;

import app.click.ClickRouter;

import com.google.android.gms.internal.measurement.PrefsStore;
import com.google.firebase.messaging.FirebaseMessaging;
import com.zenvetec.bbazjannnat555j.api.api;
import com.zenvetec.bbazjannnat555j.model.Forget_SendData;
import com.zenvetec.bbazjannnat555j.model.TransferSendData;

import h.AppDialog;
import h.BaseScreen;
import h.DialogParams;

import j2.LanguageManager;


import p2.ViewAnimator;

import s4.PlayServices;

import app.handlers.AuthCallback;
import app.handlers.DismissClickListener2;
import app.handlers.InsetsHandler;
import app.handlers.LoginClickListener;
import app.handlers.LoginRunnable;
import app.handlers.NotificationHelper;

import x3.ApiClient;

public class Login extends BaseScreen {
    /**
     * formContainer is assigned the same object as rootLayout in onCreate, not a separate view.
     */
    public View formContainer, passwordCard;

    public CardView cardView;
    public RelativeLayout rootLayout;
    public RelativeLayout overlayLayout;
    public EditText pinInput;
    public EditText phoneInput;
    public EditText nameInput;
    public EditText passwordInput;
    public EditText confirmInput;
    public EditText codeInput;

    /**
     * Offsets the view by startTranslationY pixels, then animates it back to 0 while raising alpha
     * to 1 over 420 ms after delay ms. The caller must already have set alpha to 0 for the fade to
     * show, as onCreate does. A null view is ignored because findViewById returns null for ids the
     * layout lacks.
     */
    public static void fadeSlideIn(View view, long delay, float startTranslationY) {
        if (view == null) return;
        view.setTranslationY(startTranslationY);
        ViewAnimator.start(
                view.animate()
                        .alpha(1f)
                        .translationY(0f)
                        .setStartDelay(delay)
                        .setDuration(420)
        );
    }

    @Override
    public final void onBackPressed() {
        // Replaces the default back action with an exit dialog built from dialog_exit; the back
        // press itself does nothing else.
        AlertDialogBuilder builder = new AlertDialogBuilder(Login.this);
        DialogParams params = (DialogParams) builder.params;
        params.cancelable = true;
        LayoutInflater inflater = getLayoutInflater();
        View popup = inflater.inflate(R.layout.dialog_exit, null);
        params.customView = popup;
        // The dialog is created before the buttons are wired because ClickRouter and
        // DismissClickListener2 both receive this dialog instance.
        final AppDialog dialog = builder.create();
        AppCompatButton btnOk = popup.findViewById(R.id.btn_ok);
        if (btnOk != null) btnOk.setOnClickListener(new ClickRouter(8, this, dialog));
        AppCompatButton btnCancel = popup.findViewById(R.id.btn_cancel);
        if (btnCancel != null) btnCancel.setOnClickListener(new DismissClickListener2(dialog, 6));
        dialog.show();
        // Called only after show(), with the same inflated popup that was set as the custom view.
        app.net.NotificationHelper.showAnimatedDialog(dialog, popup);

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Content is drawn under the system bars; the insets listener on R.id.main receives the
        // window insets.
        EdgeToEdgeHelper.enableEdgeToEdge(this);
        setContentView(R.layout.main_activity);
        LanguageManager.applyLocale(this);
        ViewCompat.setOnApplyWindowInsetsListener(
                findViewById(R.id.main),
                new InsetsHandler(7)
        );

        overlayLayout = findViewById(R.id.loadingOverlay);
        cardView = findViewById(R.id.cardView);
        phoneInput = findViewById(R.id.edt_phone_number);
        // TextUtils.isEmpty treats both a missing extra (null) and "" as absent, so the field
        // keeps its layout text in either case.
        String incomingNumber = getIntent().getStringExtra("number");
        if (!TextUtils.isEmpty(incomingNumber)) {
            phoneInput.setText(incomingNumber);
        }
        codeInput = findViewById(R.id.edt_code);
        AppCompatButton loginButton = findViewById(R.id.btn_login);
        confirmInput = findViewById(R.id.edt_conf);
        rootLayout = findViewById(R.id.root_layout);
        formContainer = rootLayout;
        passwordCard = findViewById(R.id.passwordCard);
        nameInput = findViewById(R.id.edt_name);
        pinInput = findViewById(R.id.edt_pin);
        passwordInput = findViewById(R.id.edt_password);

        View title = findViewById(R.id.txt_welcome_title);
        View icon = findViewById(R.id.img_login);
        View subtitle = findViewById(R.id.txt_subtitle_msg);
        View content = findViewById(R.id.txt_content);
        View pinLayout = findViewById(R.id.linearLayout_pin);
        View passwordLayout = findViewById(R.id.linearLayout_password);
        View nameLayout = findViewById(R.id.linearLayout_name);
        View phoneLayout = findViewById(R.id.linearLayout_phone);
        View text = findViewById(R.id.txt_forget_password);
        // btn_login is looked up again here as a plain View for the animation, so button and
        // loginButton refer to the same widget.
        View button = findViewById(R.id.btn_login);
        View text1 = findViewById(R.id.txt_info);
        View text2 = findViewById(R.id.txt_ok_info);
        View buys = findViewById(R.id.txt_buy884);

        // Each view in this list starts at alpha 0 so that its later animation fades it in. The
        // icon is not in the list, so unless the layout gives it a lower alpha its animation shows
        // only scale and rotation. The subtitle sets its own alpha further down.
        View[] animatedViews =
                {
                        title,
                        content,
                        pinLayout,
                        passwordLayout,
                        nameLayout,
                        phoneLayout,
                        text,
                        button,
                        text1,
                        text2,
                        buys
                };

        for (View v : animatedViews) {
            if (v != null) v.setAlpha(0f);
        }

        // The title starts first, with no delay, sliding down 30 px over 600 ms.
        if (title != null) {
            title.setTranslationY(-30f);
            ViewAnimator.start(
                    title.animate()
                            .alpha(1f)
                            .translationY(0f)
                            .setDuration(600)
            );
        }

        if (icon != null) {
            icon.setScaleX(0.72f);
            icon.setScaleY(0.72f);
            icon.setRotation(-4f);
            // The icon grows from 72% scale and turns from -4 degrees with deceleration, and
            // LoginRunnable with index 0 runs when the animation ends.
            icon.animate()
                    .alpha(1f)
                    .scaleX(1f)
                    .scaleY(1f)
                    .rotation(0f)
                    .setStartDelay(70)
                    .setDuration(760)
                    .setInterpolator(new DecelerateInterpolator())
                    .withEndAction(new LoginRunnable(this, icon, 0))
                    .start();
        }

        if (subtitle != null) {
            subtitle.setAlpha(0f);
            subtitle.setScaleX(0.65f);
            subtitle.setScaleY(0.65f);
            // The subtitle settles at alpha 0.9, not full opacity.
            subtitle.animate()
                    .alpha(0.9f)
                    .scaleX(1f)
                    .scaleY(1f)
                    .setStartDelay(50)
                    .setDuration(850)
                    .start();
        }

        if (content != null) {
            content.setTranslationY(90f);
            content.setScaleX(0.965f);
            content.setScaleY(0.965f);
            ViewAnimator.start(
                    content.animate()
                            .alpha(1f)
                            .translationY(0f)
                            .scaleX(1f)
                            .scaleY(1f)
                            .setStartDelay(180)
                            .setDuration(620)
            );
        }

        // Timeline of start delays: pin 300 ms, password 360, name 450, phone 540, forget text
        // 620, button 700, info 790, ok info 920, buys 1090. Each runs 420 ms, so the last one
        // finishes at 1510 ms.
        fadeSlideIn(pinLayout, 300, 28f);
        fadeSlideIn(passwordLayout, 360, 24f);
        fadeSlideIn(nameLayout, 450, 34f);
        fadeSlideIn(phoneLayout, 540, 34f);
        fadeSlideIn(text, 620, 24f);

        if (button != null) {

            button.setScaleX(0.85f);
            button.setScaleY(0.85f);
            button.setTranslationY(26f);

            ViewAnimator.start(
                    button.animate()
                            .alpha(1f)
                            .translationY(0f)
                            .scaleX(1f)
                            .scaleY(1f)
                            .setStartDelay(700)
                            .setDuration(430)
            );
        }

        fadeSlideIn(text1, 790, 22f);
        fadeSlideIn(text2, 920, 46f);
        fadeSlideIn(buys, 1090, 46f);

        View dot1 = findViewById(R.id.dot1);
        // The four dots start 120 ms apart, at 1250, 1370, 1490 and 1610 ms, each with ViewAction
        // index 9.
        if (dot1 != null) dot1.postDelayed(new ViewAction(dot1, 9), 1250);

        View dot2 = findViewById(R.id.dot2);
        if (dot2 != null) dot2.postDelayed(new ViewAction(dot2, 9), 1370);

        View dot3 = findViewById(R.id.dot3);
        if (dot3 != null) dot3.postDelayed(new ViewAction(dot3, 9), 1490);

        View dot4 = findViewById(R.id.dot4);
        if (dot4 != null) dot4.postDelayed(new ViewAction(dot4, 9), 1610);

        TextView txtCancel = findViewById(R.id.txtClick);
        if (txtCancel != null) txtCancel.setOnClickListener(new LoginClickListener(this, 1));

        // Notification channels only exist from Android O. Creating a channel whose id is already
        // registered just updates it, so repeating this on every onCreate adds no duplicate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getApplicationContext();
            // The locale is applied to the application context only when getSelectedLocales
            // returns an empty list.
            if (LanguageManager.getSelectedLocales().isEmpty()) {
                LanguageManager.applyLocale(getApplicationContext());
            }

            NotificationChannel channel = NotificationHelper.createAppChannel();

            NotificationHelper.setAppChannelDescription(channel);

            NotificationManager manager =
                    getSystemService(NotificationManager.class);

            if (manager != null) {
                manager.createNotificationChannel(channel);
            }
        }

        // Chain a continuation on the messaging task; which one depends on the Play Services check
        TaskResult subscribeTask;
        // The two branches differ only in the TokenCallback index: 8 when Play Services is
        // available, 9 otherwise. Each queues on messaging.h a listener that runs the continuation
        // through the main-thread executor into a fresh subscribeTask, then flushes that queue.
        if (PlayServices.isAvailable(Login.this)) {
            FirebaseMessaging messaging = FirebaseMessaging.c();
            TokenCallback continuation = new TokenCallback(8);
            TaskResult sourceTask = messaging.h;
            TaskExecutor executor = TaskExecutors.mainThread;
            subscribeTask = new TaskResult();
            TaskListenerImpl listener = new TaskListenerImpl(executor, continuation, subscribeTask);
            sourceTask.listenerQueue.add(listener);
            sourceTask.flushListeners();
        } else {
            FirebaseMessaging messaging = FirebaseMessaging.c();
            TokenCallback continuation = new TokenCallback(9);
            TaskResult sourceTask = messaging.h;
            TaskExecutor executor = TaskExecutors.mainThread;
            subscribeTask = new TaskResult();
            TaskListenerImpl listener = new TaskListenerImpl(executor, continuation, subscribeTask);
            sourceTask.listenerQueue.add(listener);
            sourceTask.flushListeners();
        }
        // Attached after the branch, so subscribeTask gets the same InsetsHandler(6) listener on
        // either path.
        subscribeTask.addListener(new InsetsHandler(6));
        FirebaseMessaging.c().e()
                .addListener(new ActionDispatcher(17, this));

        if (loginButton != null) {
            loginButton.setOnClickListener(new LoginClickListener(this, 2));
        }

        ImageView btnBack = findViewById(R.id.btn_back);
        if (btnBack != null) btnBack.setOnClickListener(new LoginClickListener(this, 3));

        TextView txtForget = findViewById(R.id.txt_forget_password); // Forget Password
        if (txtForget != null) txtForget.setOnClickListener(new LoginClickListener(this, 4));

        CardView cardWhatsApp = findViewById(R.id.cardWhatsApp);
        ImageView imgWhatsApp = findViewById(R.id.imgWhatsApp);
        // Only the api_key slot of TransferSendData is filled. The call is asynchronous, and
        // PaymentCallback receives the WhatsApp card and image, either of which may be null if the
        // layout lacks it.
        ApiClient.getClient().create(api.class)
                .WHATSAPP(new TransferSendData("", "", getString(R.string.api_key), "", ""))
                .enqueue(new PaymentCallback(this, cardWhatsApp, imgWhatsApp, 21));

        ImageView imageViewShowPassword = findViewById(R.id.imgUserShow);
        if (imageViewShowPassword != null)
            imageViewShowPassword.setOnClickListener(new LoginClickListener(this, 5));

        Button btnClear = findViewById(R.id.btNClear);
        if (btnClear != null) btnClear.setOnClickListener(new LoginClickListener(this, 6));

        ImageView imguserClear = findViewById(R.id.imgUserClear);
        if (imguserClear != null) imguserClear.setOnClickListener(new LoginClickListener(this, 7));

        Button btnOk = findViewById(R.id.btn_ok_response);
        if (btnOk != null) btnOk.setOnClickListener(new LoginClickListener(this, 0));
    }

    /**
     * Runs on every start, not just the first, so returning here with a stored TOKEN redirects at
     * once, after onCreate has already queued its requests. Before leaving, it stores the active
     * server index as a string under AUTH_SERVER_INDEX. NEW_TASK together with CLEAR_TASK empties
     * the task, so back from Main_Screen cannot return here.
     */
    @Override
    public final void onStart() {
        super.onStart();
        String firebaseToken = PrefsStore.getString(this, "TOKEN");
        if (!TextUtils.isEmpty(firebaseToken)) {
            PrefsStore.putString(
                    this,
                    "AUTH_SERVER_INDEX",
                    String.valueOf(ServerManager.getActiveServerIndex())
            );

            Intent intent = new Intent(Login.this, Main_Screen.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Lifts the view 7 px over 900 ms and runs LoginRunnable with index 1 at the end. It returns
     * early when the activity is finishing, so no new animation starts on a closing screen.
     */
    public final void bounceView(View view) {
        if (isFinishing()) return;
        view.animate().translationY(-7f).setDuration(900)
                .withEndAction(new LoginRunnable(this, view, 1)).start();
    }

    /**
     * Throws NullPointerException when type is null, because equals is called on it. Type "0"
     * sends only the password with empty name and confirm; any other value sends name, password
     * and confirm. Both paths reply to AuthCallback with the same type and 1, and need the
     * EditTexts that onCreate found to be non-null.
     */
    public final void sendForgetRequest(String type) {
        api apiService = ApiClient.getClient().create(api.class);
        if (type.equals("0")) {
            apiService.FORGET_RESPONSE_CALL(new Forget_SendData("", passwordInput.getText().toString(), "", getString(R.string.api_key))).enqueue(new AuthCallback(this, type, 1));
        } else {
            apiService.FORGET_RESPONSE_CALL(new Forget_SendData(nameInput.getText().toString(), passwordInput.getText().toString(), confirmInput.getText().toString(), getString(R.string.api_key))).enqueue(new AuthCallback(this, type, 1));
        }

    }
}
