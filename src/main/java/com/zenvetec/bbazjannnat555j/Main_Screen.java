package com.zenvetec.bbazjannnat555j;

import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.internal.measurement.PrefsStore;
import com.google.firebase.messaging.FirebaseMessaging;
import com.zenvetec.bbazjannnat555j.api.api;
import com.zenvetec.bbazjannnat555j.model.Basic_SendData;

import java.util.Arrays;
import java.util.Locale;

import K1.AlertDialogBuilder;
import Q.ViewAction;
import app.click.ClickRouter;
import app.handlers.DashboardNavListener;
import app.handlers.DismissClickListener2;
import app.handlers.MainMenuClickListener2;
import app.handlers.MainScreenCallback;
import app.handlers.MainScreenListener;
import app.handlers.PressFeedbackTouchListener;
import app.handlers.RefreshTask;
import app.runnables.ActionRunnable;
import app.ui.NotificationPrefs;
import c.EdgeToEdgeHelper;
import calls.CallClient;
import h.AppDialog;
import h.BaseScreen;
import h.DialogParams;
import network.ApiClient;

/**
 * The dashboard: wallet, markets, notice and support links from dashboard.php, the main menu,
 * payment settings, the unread/payment rechecks, the update prompt and the realtime service.
 */
public class Main_Screen extends BaseScreen {
    public static final int DEFAULT_MODE = 0;

    public boolean refreshing, paused;
    public View loadingOverlay, overlayPanel, emptyState;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView transactionList;
    public String pendingMessage = "0";
    public TextView balanceText, pendingText;
    public ProgressDialog progressDialog;
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    public final Handler refreshHandler = new Handler(Looper.getMainLooper());

    /** A short press bounce of a tapped view. */
    public static void pressBounce(View view) {
        view.animate().scaleX(0.92f).scaleY(0.92f).setDuration(90)
                .withEndAction(new ViewAction(view, DEFAULT_MODE)).start();
    }

    /** Byte count as B, KB or MB with one decimal, e.g. 1536 gives "1.5 KB". */
    public static String formatSize(long bytes) {
        if (bytes < 1024) return bytes + " B";
        if (bytes < 1024 * 1024) return String.format(Locale.US, "%.1f KB", bytes / 1024f);
        return String.format(Locale.US, "%.1f MB", bytes / (1024f * 1024f));
    }

    /** True when both packages carry the same signing certificates. */
    public static boolean signaturesMatch(PackageInfo installed, PackageInfo archive) {
        if (installed == null || archive == null) return false;
        if (Build.VERSION.SDK_INT >= 28 && installed.signingInfo != null && archive.signingInfo != null) {
            return Arrays.equals(installed.signingInfo.getApkContentsSigners(), archive.signingInfo.getApkContentsSigners());
        }
        return installed.signatures != null && Arrays.equals(installed.signatures, archive.signatures);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdgeHelper.enable(this);
        setContentView(R.layout.activity_main_screen);

        loadingOverlay = findViewById(R.id.loadingOverlay);
        overlayPanel = findViewById(R.id.overlayPanel);
        emptyState = findViewById(R.id.menuPanel);
        balanceText = findViewById(R.id.currentVersion);
        pendingText = findViewById(R.id.newVersion);
        transactionList = findViewById(R.id.transactionList);
        transactionList.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new MainScreenListener(this));

        int[] menuIds = {R.id.menuProfile, R.id.menuPassword, R.id.menuNotice, R.id.menuTimetable,
                R.id.menuPassbook, R.id.menuClose, R.id.updateNow, R.id.updateLater, R.id.menuAddMoney,
                R.id.addMoneyArifanel, R.id.tranHis};
        int[] menuModes = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 4};
        for (int i = 0; i < menuIds.length; i++) {
            findViewById(menuIds[i]).setOnClickListener(new MainMenuClickListener2(this, menuModes[i]));
        }
        // The screens that only the dashboard leads to.
        int[] screenIds = {R.id.menuWithdrawStatement, R.id.menuStarline, R.id.menuGali, R.id.menuLeaderboard,
                R.id.menuChallenge, R.id.menuAiStats, R.id.menuGameRates, R.id.menuHowPlay, R.id.menuNotificationList,
                R.id.menuNotificationSettings, R.id.menuLanguage, R.id.menuSupport, R.id.menuContact, R.id.messageButton};
        Class<?>[] screens = {WithdrawStatement.class, Starline.class, GaliDesawar.class, LeaderboardActivity.class,
                ChallengeActivity.class, AiStatsActivity.class, GameRates.class, HowPlay.class,
                MainActivityTransferPoint.class, Notification.class, LanguageActivity.class, Support.class,
                Contactus.class, Support.class};
        for (int i = 0; i < screenIds.length; i++) {
            findViewById(screenIds[i]).setOnClickListener(new DashboardNavListener(this, 1, screens[i]));
        }
        View menuButton = findViewById(R.id.menuButton);
        menuButton.setOnClickListener(new DashboardNavListener(this, 0, null));
        menuButton.setOnTouchListener(new PressFeedbackTouchListener(7));
        findViewById(R.id.messageButton).setOnTouchListener(new PressFeedbackTouchListener(7));
        findViewById(R.id.addMoneyArifanel).setOnTouchListener(new PressFeedbackTouchListener(5));
        findViewById(R.id.playNotice).setOnTouchListener(new PressFeedbackTouchListener(6));
        TextView alerts = findViewById(R.id.menuAlerts);
        alerts.setOnClickListener(new ClickRouter(12, this, alerts));
        updateNotificationToggle(alerts);

        // The unread badge starts at once and the payment recheck after its first minute.
        uiHandler.post(new RefreshTask(this, 0));
        refreshHandler.postDelayed(new RefreshTask(this, 1), 60000L);
        View addMoney = findViewById(R.id.addMoneyArifanel);
        addMoney.postDelayed(new ActionRunnable(18, this, addMoney), 1500L);

        FirebaseMessaging.c().e().addListener(new MainScreenListener(this));
        if (NotificationPrefs.isEnabled(this)) {
            refreshUserProfile();
        }
        refreshDashboard();
        openPoster(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (intent.getBooleanExtra("REFRESH_WALLET", false)) {
            refreshDashboard();
        }
        openPoster(intent);
    }

    /** A tapped poster notification carries poster_id; it opens the notification list. */
    public final void openPoster(Intent intent) {
        if (intent.getLongExtra("poster_id", 0L) > 0L) {
            startActivity(new Intent(this, MainActivityTransferPoint.class));
        }
    }

    /** Back closes the open menu first; otherwise it asks before leaving the app. */
    @Override
    public final void onBackPressed() {
        if (emptyState.getVisibility() == View.VISIBLE) {
            emptyState.setVisibility(View.GONE);
            return;
        }
        AlertDialogBuilder builder = new AlertDialogBuilder(this);
        DialogParams params = (DialogParams) builder.params;
        params.cancelable = true;
        View popup = LayoutInflater.from(this).inflate(R.layout.dialog_exit, null);
        params.customView = popup;
        AppDialog dialog = builder.create();
        ((AppCompatButton) popup.findViewById(R.id.btn_ok)).setOnClickListener(new ClickRouter(14, this, dialog));
        ((AppCompatButton) popup.findViewById(R.id.btn_cancel)).setOnClickListener(new DismissClickListener2(dialog, 9));
        dialog.show();
        app.net.NotificationHelper.showAnimatedDialog(dialog, popup);
    }

    @Override
    public void onDestroy() {
        uiHandler.removeCallbacksAndMessages(null);
        refreshHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public final void saveSetting(String key, String value) {
        PrefsStore.putString(this, key, value);
    }

    /** Loads dashboard.php; a pull to refresh shows its own spinner instead of the overlay. */
    public final void refreshDashboard() {
        refreshing = true;
        if (!refreshLayout.isRefreshing()) {
            loadingOverlay.setVisibility(View.VISIBLE);
        }
        Basic_SendData sendData = new Basic_SendData(PrefsStore.getString(this, "USERNAME"), PrefsStore.getString(this, "TOKEN"), getString(R.string.userApp), "");
        ApiClient.getRetrofit().create(api.class).Dashboard(sendData).enqueue(new MainScreenCallback(this, 0));
    }

    /** Asks the server which way of adding money is on; the reply opens that screen. */
    public final void loadPaymentSettings() {
        ApiClient.getRetrofit().create(api.class).getPaymentSettings().enqueue(new MainScreenCallback(this, 1));
    }

    public final void updateNotificationToggle(TextView toggle) {
        toggle.setText(NotificationPrefs.isEnabled(this) ? "Notifications: ON" : "Notifications: OFF");
    }

    public final void requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= 33
                && checkSelfPermission("android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 7);
        }
    }

    /** Incoming support calls show over the lock screen only with the full-screen permission. */
    public final void checkFullScreenPermission() {
        if (Build.VERSION.SDK_INT >= 34 && !getSystemService(NotificationManager.class).canUseFullScreenIntent()) {
            try {
                startActivity(new Intent(Settings.ACTION_MANAGE_APP_USE_FULL_SCREEN_INTENT, Uri.parse("package:" + getPackageName())));
            } catch (Exception ignored) {
            }
        }
    }

    /** Opens the support session for this user; once it stands, the realtime service starts. */
    public final void refreshUserProfile() {
        String username = PrefsStore.getString(this, "USERNAME");
        String token = PrefsStore.getString(this, "TOKEN");
        if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(token)) {
            CallClient.connect(this, username, token, username, new MainScreenListener(this));
        }
    }
}
