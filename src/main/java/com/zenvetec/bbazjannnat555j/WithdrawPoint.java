/*
 * Runs a withdrawal screen: it shows the wallet balance, opening hours with an open or closed
 * status, and a notice, all read from PrefsStore, and requests a payment list and the dashboard
 * through ApiClient. onCreate binds the views to the public fields and fills them from stored
 * values. It wires each button and amount chip to a WithdrawPointClickListener told apart by an
 * integer code, then starts loadPayments and loadDashboard. Replies go to PaymentCallback and
 * WithdrawCallback, which receive this screen. skipNextResume keeps the first onResume from
 * repeating the dashboard request that onCreate already made.
 */
package com.zenvetec.bbazjannnat555j;

import app.billing.ActionDispatcher;
import app.billing.PaymentCallback;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.internal.measurement.PrefsStore;
import com.zenvetec.bbazjannnat555j.api.api;
import com.zenvetec.bbazjannnat555j.model.Basic_SendData;
import com.zenvetec.bbazjannnat555j.model.PaymentSendData;

import h.BaseScreen;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import text.TextFormatter;

import u0.AnimatedItemAnimator;

import app.handlers.StringResourceTable;
import app.handlers.WithdrawCallback;
import app.handlers.WithdrawPointClickListener;

import network.ApiClient;

public class WithdrawPoint extends BaseScreen {
    public static final int DEFAULT_FLAGS = 0;

    /**
     * Starts true, so the onResume that follows onCreate is skipped because onCreate already calls
     * loadDashboard; every later resume reloads the dashboard.
     */
    public boolean skipNextResume = true;
    public TextView balanceView, balanceWithSymbolView;
    public TextView openTimeView, closeTimeView, statusView;
    public Spinner methodSpinner;
    public EditText amountInput;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public View closedBanner;
    public TextView notificationView;
    public String tag = "";

    public RelativeLayout paymentOverlay;
    public RelativeLayout loadingOverlay;

    /**
     * The 10:00 and 20:00 defaults apply only to the displayed times. isOpenNow reads the stored
     * values itself and reports open when either is missing, so in that case the status reads OPEN
     * NOW whatever the time is.
     */
    public void updateHours() {
        String openTime  = PrefsStore.getString(this, "WOPEN");
        String closeTime = PrefsStore.getString(this, "WCLOSE");
        if (TextUtils.isEmpty(openTime))  openTime  = "10:00";
        if (TextUtils.isEmpty(closeTime)) closeTime = "20:00";
        if (openTimeView  != null) openTimeView.setText(formatTime(openTime));
        if (closeTimeView != null) closeTimeView.setText(formatTime(closeTime));
        boolean open = isOpenNow();
        if (statusView != null) {
            if (open) {
                statusView.setText(StringResourceTable.translateWithAppContext("● OPEN NOW"));
                statusView.setTextColor(Color.parseColor("#16905A"));
            } else {
                statusView.setText(StringResourceTable.translateWithAppContext("● CLOSED"));
                statusView.setTextColor(Color.parseColor("#D84040"));
            }
        }
    }

    /**
     * Turns a 24-hour HH:mm string into 12-hour form, for example 20:00 into 8:00 PM under an
     * English locale, since the AM/PM marker follows the default locale; text that fails to parse
     * is returned unchanged.
     */
    public static String formatTime(String t) {
        try {
            SimpleDateFormat sdf24 = new SimpleDateFormat("HH:mm", Locale.getDefault());
            SimpleDateFormat sdf12 = new SimpleDateFormat("h:mm a", Locale.getDefault());
            Date d = sdf24.parse(t);
            return d != null ? sdf12.format(d) : t;
        } catch (Exception ignored) { return t; }
    }

    /**
     * Both ends of the window count as open. When opening comes before closing, as with 10:00 to
     * 20:00, the current time must lie between them, so 14:30 is open and 20:01 is closed.
     * Otherwise the window crosses midnight: for 22:00 to 06:00, 23:00 is open because it is not
     * before 22:00, while 12:00 is closed because it is both before 22:00 and after 06:00. Missing
     * values, equal times or any parse failure count as open.
     */
    public boolean isOpenNow() {
        String openTimeStr  = PrefsStore.getString(this, "WOPEN");
        String closeTimeStr = PrefsStore.getString(this, "WCLOSE");
        if (TextUtils.isEmpty(openTimeStr) || TextUtils.isEmpty(closeTimeStr)) return true;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
            sdf.setLenient(false);
            Date open  = sdf.parse(openTimeStr);
            Date close = sdf.parse(closeTimeStr);
            Calendar cal = Calendar.getInstance();
            // The current hour and minute are parsed with the same format, so all three Dates
            // share one base date and compare by time of day only.
            String nowStr = cal.get(Calendar.HOUR_OF_DAY) + ":" + cal.get(Calendar.MINUTE);
            Date now = sdf.parse(nowStr);
            if (open == null || close == null || now == null) return true;
            if (open.equals(close)) return true;
            if (open.before(close)) return !now.before(open) && !now.after(close);
            else return !(now.before(open) && now.after(close));
        } catch (Exception e) { return true; }
    }

    /**
     * Uses isOpenNow, so the banner is hidden exactly when the status would read open.
     */
    public void updateClosedBanner() {
        if (closedBanner == null) return;
        if (isOpenNow()) closedBanner.setVisibility(View.GONE);
        else closedBanner.setVisibility(View.VISIBLE);
    }

    /**
     * Each of the three open methods starts PaymentPage with a display name and an appid of 1, 2
     * or 3. FLAG_ACTIVITY_CLEAR_TOP clears the activities above an existing PaymentPage in the
     * task, instead of placing another copy on top.
     */
    public void openPaytm() {
        Intent i = new Intent(WithdrawPoint.this, PaymentPage.class);
        i.putExtra("nameapp", "Add Paytm");
        i.putExtra("appid", "1");
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    public void openPhonepe() {
        Intent i = new Intent(WithdrawPoint.this, PaymentPage.class);
        i.putExtra("nameapp", "Add Phonepe");
        i.putExtra("appid", "2");
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    public void openGooglePay() {
        Intent i = new Intent(WithdrawPoint.this, PaymentPage.class);
        i.putExtra("nameapp", "Add Google Pay");
        i.putExtra("appid", "3");
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    /**
     * A missing or empty stored wallet shows as 0. The second view prefixes the translated rupee
     * sign, giving for example ₹250.
     */
    public void showWallet() {
        String wallet = PrefsStore.getString(this, "wallet");
        if (TextUtils.isEmpty(wallet)) wallet = "0";
        if (balanceView != null) balanceView.setText(wallet);
        if (balanceWithSymbolView != null) {
            String rupee = StringResourceTable.translateWithAppContext("₹");
            balanceWithSymbolView.setText(rupee + wallet);
        }
    }

    // Stores a preference value unless it is null
    public void saveValue(String key, String value) {
        // An empty string is still stored; only null is skipped.
        if (value != null) PrefsStore.putString(this, key, value);
    }

    /**
     * The view is hidden when the stored notice is empty. Otherwise the text is read as HTML,
     * through TextFormatter on Android N and later and the older Html.fromHtml before that. The
     * view is then marked selected, which a TextView needs for marquee scrolling if its layout
     * asks for it.
     */
    public void showNotification() {
        if (notificationView == null) return;
        String msg = PrefsStore.getString(this, "notification2");
        if (TextUtils.isEmpty(msg)) {
            notificationView.setVisibility(View.GONE);
            notificationView.setText(StringResourceTable.translateWithAppContext(""));
        } else {
            notificationView.setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                notificationView.setText(TextFormatter.parseHtml(msg));
            } else {
                notificationView.setText(Html.fromHtml(msg));
            }
            notificationView.setSelected(true);
        }
    }

    // ────────────────────────────────────────────────────────────
    //  LOADING OVERLAY HELPERS
    // ────────────────────────────────────────────────────────────

    public void hideLoading() {
        if (loadingOverlay != null) loadingOverlay.setVisibility(View.GONE);
    }

    /**
     * The request carries the stored token and user name, the API key and the type withdraw, with
     * empty strings in the remaining fields. PaymentCallback is given this screen together with
     * the overlay and list views.
     */
    public void loadPayments(final RecyclerView recyclerView, final RelativeLayout loadingOverlay, boolean isRefresh) {
        // isRefresh=false (first load) → show circular loader
        // isRefresh=true  (swipe)     → keep swipe spinner only
        if (!isRefresh && loadingOverlay != null) {
            loadingOverlay.setVisibility(View.VISIBLE);
        }
        PaymentSendData prof = new PaymentSendData(
                PrefsStore.getString(this,"TOKEN"), PrefsStore.getString(this,"USERNAME"), "", "", "",
                this.getString(R.string.api_key), "", "withdraw", "", "", "");
        ApiClient.getRetrofit().create(api.class).PAYMENTT_RESPONSE_CALL(prof).enqueue(new PaymentCallback(this, loadingOverlay, recyclerView, 24));
    }

    /**
     * Acts only while the swipe spinner is showing, so calling it when no refresh is running does
     * nothing.
     */
    public void stopRefreshing() {
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    // ────────────────────────────────────────────────────────────
    //  DASHBOARD
    // ────────────────────────────────────────────────────────────

    public void loadDashboard() {
        String token    = PrefsStore.getString(this, "TOKEN");
        String username = PrefsStore.getString(this, "USERNAME");
        // With no stored token or user name, no request is sent. The swipe spinner is therefore
        // stopped here, because no callback exists to stop it.
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(username)) {
            stopRefreshing(); return;
        }
        Basic_SendData requestBody =
                new Basic_SendData(username, token, this.getString(R.string.api_key), "");
        api Service = ApiClient.getRetrofit().create(api.class);
        Service.Dashboard(requestBody).enqueue(new WithdrawCallback(this, 0));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses up the one-time skip. The refreshLayout check means that a layout without the swipe
        // view never reloads on resume.
        if (skipNextResume) { skipNextResume = false; return; }
        if (refreshLayout != null) loadDashboard();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.withdraw_point);

        View backButton = findViewById(R.id.btnBack);
        // Every listener in this method is built with this screen and an integer code, and
        // WithdrawPointClickListener picks the action from that code; each view whose id is
        // missing is simply left without one.
        if (backButton != null) backButton.setOnClickListener(new WithdrawPointClickListener(this, 0));

        View viewstatement = findViewById(R.id.statemens);
        if (viewstatement != null) viewstatement.setOnClickListener(new WithdrawPointClickListener(this, 10));

        Window window = getWindow();
        window.setStatusBarColor(Color.parseColor("#071A38"));
        window.setNavigationBarColor(Color.parseColor("#06142B"));

        RelativeLayout removeads = findViewById(R.id.backbtn);
        paymentOverlay           = findViewById(R.id.paytmOverlay);
        loadingOverlay           = findViewById(R.id.loadingOverlay);

        Button withdrawCashBtn = findViewById(R.id.withdrawCashBtn);

        balanceView   = findViewById(R.id.balanceView);
        balanceWithSymbolView = findViewById(R.id.balanceWithSymbolView);
        openTimeView  = findViewById(R.id.openTime);
        closeTimeView = findViewById(R.id.closeTime);
        statusView    = findViewById(R.id.statusText);
        methodSpinner = findViewById(R.id.methodSpinner);
        amountInput   = findViewById(R.id.amountInput);
        recyclerView  = findViewById(R.id.recyclerviews);
        refreshLayout = findViewById(R.id.swipe_refresh);
        closedBanner  = findViewById(R.id.closedBanner);
        notificationView = findViewById(R.id.notificationView);
        AppCompatButton buybtn = findViewById(R.id.med_plans_subscriptions);

        // Fills the screen from whatever PrefsStore holds before any network reply arrives.
        showWallet();
        updateHours();
        updateClosedBanner();
        showNotification();

        if (removeads != null) {
            removeads.setOnClickListener(new WithdrawPointClickListener(this, 11));
        }

        if (withdrawCashBtn != null) {
            withdrawCashBtn.setOnClickListener(new WithdrawPointClickListener(this, 12));
        }

        // Spinner adapter
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                this, R.array.withdraw_methods, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // The layout must provide methodSpinner, which is used here without a null check.
        methodSpinner.setAdapter(adapter);

        // UPI / Payment buttons
        View paytmbtn = findViewById(R.id.paytmId);
        if (paytmbtn != null) paytmbtn.setOnClickListener(new WithdrawPointClickListener(this, 13));

        View phnpbtn = findViewById(R.id.phonepayId);
        if (phnpbtn != null) phnpbtn.setOnClickListener(new WithdrawPointClickListener(this, 1));

        View gpaybtn = findViewById(R.id.googlepayId);
        if (gpaybtn != null) gpaybtn.setOnClickListener(new WithdrawPointClickListener(this, 2));

        View upi = findViewById(R.id.upiButton);

        // Preset amount chips
        View amount50 = findViewById(R.id.amount50);
        // The six preset chips, 50 to 2000, get codes 3 through 8 in ascending order of amount.
        if (amount50 != null) amount50.setOnClickListener(new WithdrawPointClickListener(this, 3));

        View amount100 = findViewById(R.id.amount100);
        if (amount100 != null) amount100.setOnClickListener(new WithdrawPointClickListener(this, 4));

        View amount200 = findViewById(R.id.amount200);
        if (amount200 != null) amount200.setOnClickListener(new WithdrawPointClickListener(this, 5));

        View amount500 = findViewById(R.id.amount500);
        if (amount500 != null) amount500.setOnClickListener(new WithdrawPointClickListener(this, 6));

        View amount1000 = findViewById(R.id.amount1000);
        if (amount1000 != null) amount1000.setOnClickListener(new WithdrawPointClickListener(this, 7));

        View amount2000 = findViewById(R.id.amount2000);
        if (amount2000 != null) amount2000.setOnClickListener(new WithdrawPointClickListener(this, 8));

        if (buybtn != null) buybtn.setOnClickListener(new WithdrawPointClickListener(this, 9));

        // ── Setup RecyclerView ────────────────────────────────
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // recyclerView is also used without a null check, so the layout must contain
        // recyclerviews.
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(false);
        recyclerView.setItemAnimator(new AnimatedItemAnimator());

        if (refreshLayout != null) {
            refreshLayout.setColorSchemeColors(Color.parseColor("#0B68B8"), Color.parseColor("#16BFEA"));
            // A pull-to-refresh gesture goes to ActionDispatcher, built with code 26 and this
            // screen.
            refreshLayout.setOnRefreshListener(new ActionDispatcher(26, this));
        }

        // ── First load — use circular loadingOverlay, NOT swipe spinner ──
        loadPayments(recyclerView, loadingOverlay, false);
        // Both requests are enqueued asynchronously, so the dashboard request does not wait for
        // the payment list.
        loadDashboard();

    }

    @Override
    public void onBackPressed() {
        // The overlay is looked up again in case the field was not bound yet.
        if (paymentOverlay == null) {
            paymentOverlay = findViewById(R.id.paytmOverlay);
        }
        CheckBox depositCheckbox = findViewById(R.id.depositCheckbox);
        // Back first closes a visible payment overlay and clears the deposit checkbox; it leaves
        // the screen only when no overlay is showing.
        if (paymentOverlay != null && paymentOverlay.getVisibility() == View.VISIBLE) {
            if (depositCheckbox != null) depositCheckbox.setChecked(false);
            paymentOverlay.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }
}
