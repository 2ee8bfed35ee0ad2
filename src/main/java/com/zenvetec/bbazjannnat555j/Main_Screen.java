package com.zenvetec.bbazjannnat555j;

import android.app.ProgressDialog;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.internal.measurement.J1_2;

import h.BaseScreen;

/**
 * The dashboard: wallet, markets, notice and support links from dashboard.php, the main menu,
 * payment settings, the unread/payment rechecks and the update prompt.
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
        view.animate().scaleX(0.94f).scaleY(0.94f).setDuration(80)
                .withEndAction(() -> view.animate().scaleX(1f).scaleY(1f).setDuration(120).start()).start();
    }

    /** Byte count as B, KB or MB with one decimal. */
    public static String formatSize(long bytes) {
        if (bytes < 1024) return bytes + " B";
        if (bytes < 1024 * 1024) return String.format(java.util.Locale.US, "%.1f KB", bytes / 1024f);
        return String.format(java.util.Locale.US, "%.1f MB", bytes / (1024f * 1024f));
    }

    /** True when both packages carry the same signing certificates. */
    public static boolean signaturesMatch(PackageInfo installed, PackageInfo archive) {
        return installed != null && archive != null && installed.signatures != null
                && java.util.Arrays.equals(installed.signatures, archive.signatures);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public final void saveSetting(String key, String value) {
        J1_2.m(this, key, value);
    }

    public final void refreshDashboard() {
    }

    public final void loadPaymentSettings() {
    }

    public final void updateNotificationToggle(TextView toggle) {
    }

    public final void requestNotificationPermission() {
    }

    public final void checkFullScreenPermission() {
    }

    public final void refreshUserProfile() {
    }
}
