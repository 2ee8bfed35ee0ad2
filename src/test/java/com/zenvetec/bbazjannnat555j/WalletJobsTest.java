package com.zenvetec.bbazjannnat555j;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.PrefsStore;
import com.zenvetec.bbazjannnat555j.model.DashboardGame;

import dev.shreyaspatil.easyupipayment.ui.PaymentUiActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** The wallet jobs: hubs, add funds, withdraw, bank and UPI details, history, passbook, statement. */
public class WalletJobsTest extends AppTest {
    private final Map<String, String> savedLimits = new HashMap<>();

    @Test
    public void walletHubsOpenTheirScreens() {
        signedIn(0);
        Wallet wallet = open(Wallet.class);
        assertOpens(wallet, R.id.debits, activityfund.class, null);
        assertOpens(wallet, R.id.netbanking, WithdrawPoint.class, null);
        assertOpens(wallet, R.id.addpoint, AddPoint.class, null);
        assertOpens(wallet, R.id.referbonus, activitypassbook.class, null);
        assertOpens(wallet, R.id.credits, bidd.class, null);
        assertOpens(wallet, R.id.add, History.class, "deposit");
        assertOpens(wallet, R.id.sendcoin, History.class, "withdraw");
        activityfund fund = open(activityfund.class);
        assertOpens(fund, R.id.c1, AddPoint.class, null);
        assertOpens(fund, R.id.c2, WithdrawPoint.class, null);
        assertOpens(fund, R.id.c3, Bank.class, null);
        assertOpens(fund, R.id.c4, History.class, "deposit");
        assertOpens(fund, R.id.c1box, bidd.class, null);
        bidd bids = open(bidd.class);
        assertOpens(bids, R.id.bid_c1, History.class, "bid");
        assertOpens(bids, R.id.bid_c3, History.class, "sbid");
        assertOpens(bids, R.id.bid_c5, History.class, "gbid");
    }

    @Test
    public void anUnpaidUpiDepositIsRecordedPending() throws Exception {
        Store.User user = signedIn(500);
        PrefsStore.putString(app(), "upi", "market@upi");
        AddPoint screen = open(AddPoint.class);
        click(screen, R.id.textView14);
        assertEquals("300", screen.amountInput.getText().toString());
        click(screen, R.id.buyPin);
        assertEquals(PaymentUiActivity.class, next().getClass());
        Store.Payment deposit = await(user, "deposit");
        assertEquals(300, deposit.amount);
        assertEquals("pending", deposit.status);
        assertEquals(screen.storedValue, deposit.method);
        assertEquals(500, user.wallet);
        await(() -> ShadowToast.showedToast("Deposit request is pending"));
        assertEquals("", screen.amountInput.getText().toString());
    }

    @Test
    public void aPaidUpiDepositIsCredited() throws Exception {
        Store.User user = signedIn(500);
        PrefsStore.putString(app(), "upi", "market@upi");
        AddPoint screen = open(AddPoint.class);
        click(screen, R.id.textView16);
        click(screen, R.id.buyPin);
        PaymentUiActivity.testResponse = "txnRef=" + screen.storedValue + "&Status=SUCCESS&ApprovalRefNo=9";
        try {
            next();
        } finally {
            PaymentUiActivity.testResponse = null;
        }
        assertEquals("success", await(user, "deposit").status);
        assertEquals(1500, user.wallet);
    }

    @Test
    public void addFundsKeepsToTheDepositLimits() {
        Store.User user = signedIn(500);
        PrefsStore.putString(app(), "upi", "market@upi");
        PrefsStore.putString(app(), "MD", "200");
        PrefsStore.putString(app(), "MDA", "2000");
        AddPoint screen = open(AddPoint.class);
        assertEquals("Minimum deposit amount is ₹200 and Maximum is ₹2000.", ((TextView) screen.findViewById(R.id.TotalAmount)).getText().toString());
        click(screen, R.id.textView10);
        click(screen, R.id.buyPin);
        assertEquals("Minimum Deposit amount is ₹200", toast());
        click(screen, R.id.textView17);
        click(screen, R.id.buyPin);
        assertEquals("Maximum Deposit amount is ₹2000", toast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(payments(user, "deposit").isEmpty());
    }

    @Test
    public void manualDepositShowsTheQrCodeOfTheAmount() throws Exception {
        signedIn(0);
        PrefsStore.putString(app(), "extra1", "market@upi");
        AddPoint screen = open(AddPoint.class);
        click(screen, R.id.textView15);
        click(screen, R.id.upi);
        PointView point = (PointView) next();
        assertEquals("₹ 500", ((TextView) point.findViewById(R.id.lateTextView4)).getText().toString());
        assertNotNull(((ImageView) point.findViewById(R.id.qrCodeImageView)).getDrawable());
    }

    @Test
    public void gatewayOpensThePaymentPageForTheAmount() throws Exception {
        Store.User user = signedIn(0);
        PrefsStore.putString(app(), "MD", "500");
        GatewayActivity gateway = open(GatewayActivity.class);
        type(gateway, R.id.amount, "300");
        click(gateway, R.id.btndeposit);
        assertEquals("Minimum Deposit points is 500 Rs", toast());
        click(gateway, R.id.txt5000);
        click(gateway, R.id.btndeposit);
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivityes.class.getName(), page.getComponent().getClassName());
        assertEquals("500", page.getStringExtra("amount"));
        assertEquals(user.mobile, page.getStringExtra("username"));
    }

    @Test
    public void withdrawTakesTheAmountFromTheWallet() throws Exception {
        Store.User user = signedIn(1000);
        limits("wot", "00:00", "wct", "00:00", "mw", "100");
        PrefsStore.putString(app(), "BANKNAME", "State Bank");
        WithdrawPoint screen = withdrawPoint();
        withdraw(screen, "Bank", "300");
        Store.Payment withdrawal = await(user, "withdraw");
        assertEquals(300, withdrawal.amount);
        assertEquals("Bank Account", withdrawal.method);
        assertEquals(700, user.wallet);
        await(() -> ShadowToast.showedToast("Withdraw request submitted"));
        await(() -> screen.recyclerView.getAdapter() != null && screen.recyclerView.getAdapter().getItemCount() == 1);
        assertEquals("700", screen.balanceView.getText().toString());
        WithdrawStatement statement = open(WithdrawStatement.class);
        RecyclerView list = statement.findViewById(R.id.recyclerviews);
        await(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(row(list, 0).contains("- 300"));
    }

    @Test
    public void withdrawKeepsToItsGates() throws Exception {
        Store.User user = signedIn(250);
        limits("wot", "00:00", "wct", "00:00", "mw", "200", "maw", "800");
        WithdrawPoint screen = withdrawPoint();
        assertEquals(View.GONE, screen.closedBanner.getVisibility());
        withdraw(screen, "Bank", "100");
        assertEquals("Minimum Point Withdraw is 200 Rs", toast());
        withdraw(screen, "Bank", "900");
        assertEquals("Maximum Point Withdraw is 800 Rs", toast());
        withdraw(screen, "Bank", "300");
        assertEquals("Wallet Balance is low", toast());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        withdraw(screen, "Bank", "200");
        assertEquals("Please add Bank Details first", toast());
        assertEquals(Bank.class, next().getClass());
        PrefsStore.putString(app(), "BANKNAME", "State Bank");
        limits("wot", closedHour(2), "wct", closedHour(3));
        WithdrawPoint closed = withdrawPoint();
        assertEquals(View.VISIBLE, closed.closedBanner.getVisibility());
        withdraw(closed, "Bank", "200");
        assertTrue(toast().startsWith("Withdraw Will be possible from "));
        assertTrue(payments(user, "withdraw").isEmpty());
        assertEquals(250, user.wallet);
    }

    @Test
    public void bankDetailsAreStoredAndReturnedAtTheNextLogin() throws Exception {
        Store.User user = signedIn(0);
        Bank bank = open(Bank.class);
        type(bank, R.id.accountHolder, "Test User");
        type(bank, R.id.accountNumber, "123456789012");
        type(bank, R.id.confirmAccount, "123456789");
        type(bank, R.id.ifsc, "sbin0001234");
        type(bank, R.id.bankName, "State Bank");
        type(bank, R.id.branchName, "Main Road");
        click(bank, R.id.submitBankBtn);
        assertEquals("Account Number & Confirm Account Number Not Match", toast());
        type(bank, R.id.confirmAccount, "123456789012");
        click(bank, R.id.submitBankBtn);
        await(bank::isFinishing);
        assertEquals("State Bank", user.bankname);
        assertEquals("123456789012", user.accountno);
        assertEquals("SBIN0001234", user.ifsc);
        PrefsStore.putString(app(), "BANKNAME", "");
        PrefsStore.putString(app(), "ACCOUNT", "");
        Login login = open(Login.class);
        type(login, R.id.edt_phone_number, user.mobile);
        type(login, R.id.edt_code, "secret1");
        click(login, R.id.btn_login);
        await(() -> "State Bank".equals(PrefsStore.getString(app(), "BANKNAME")));
        assertEquals("123456789012", PrefsStore.getString(app(), "ACCOUNT"));
    }

    @Test
    public void upiIdIsStoredForWithdrawals() {
        Store.User user = signedIn(0);
        PaymentPage page = open(PaymentPage.class, new Intent(app(), PaymentPage.class).putExtra("appid", "1").putExtra("nameapp", "Add Paytm"));
        type(page, R.id.txt_id, "98765");
        click(page, R.id.buttonSubmit);
        assertEquals("Invalid Phone Number", toast());
        type(page, R.id.txt_id, "9876543210");
        click(page, R.id.buttonSubmit);
        await(page::isFinishing);
        assertEquals("9876543210", user.paytm);
        assertEquals("9876543210", PrefsStore.getString(app(), "PAYTM"));
        assertEquals("", user.gpay);
    }

    @Test
    public void historyAndPassbookListTheRecordedRequests() throws Exception {
        Store.User user = signedIn(1000);
        bid(user, "KALYAN", "open", "5", 100, "", 3000);
        bid(user, "MILAN MORNING", "close", "8", 20, "", 2000);
        bid(user, "STARLINE 10 AM", "open", "7", 50, "starline", 1000);
        limits("wot", "00:00", "wct", "00:00", "mw", "100");
        PrefsStore.putString(app(), "PHONEPE", "9876543210");
        withdraw(withdrawPoint(), "PhonePe", "400");
        await(user, "withdraw");
        List<DashboardGame> games = new ArrayList<>();
        for (String name : new String[]{"MILAN MORNING", "KALYAN"}) games.add(new DashboardGame(name, "", "", "", "", "", "", "1", "", null));
        PrefsStore.putList(app(), "gamelist", games);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(open(bidd.class), R.id.bid_c1);
        History bids = (History) next();
        await(() -> bids.paymentList.getAdapter().getItemCount() == 2);
        assertTrue(row(bids.paymentList, 0).contains("MILAN MORNING close : 8"));
        bids.gameSpinner.setSelection(2);
        click(bids, R.id.historyFilterButton);
        await(() -> bids.paymentList.getAdapter().getItemCount() == 1);
        assertTrue(row(bids.paymentList, 0).contains("KALYAN open : 5"));
        assertTrue(row(bids.paymentList, 0).contains("Debit 100.00"));
        assertTrue(row(bids.paymentList, 0).contains("Current Balance : 900"));
        Intent intent = new Intent(app(), History.class).putExtra("type", "Withdraw History").putExtra("types", "withdraw").putExtra("para", "0");
        History history = open(History.class, intent);
        await(() -> history.paymentList.getAdapter().getItemCount() == 1);
        assertTrue(row(history.paymentList, 0).contains("Debit 400.00"));
        activitypassbook passbook = open(activitypassbook.class);
        RecyclerView list = passbook.findViewById(R.id.recycler_view);
        await(() -> list.getAdapter() != null);
        assertEquals(4, list.getAdapter().getItemCount());
        assertTrue(row(list, 0).contains("Debit : 400|") && row(list, 0).contains("830|"));
        assertTrue(row(list, 3).contains("KALYAN open : 5"));
    }

    @Test
    public void galiAndStarlineBidHistoriesFilterByTheMarketsOfTheirKind() throws Exception {
        signedIn(0);
        open(Main_Screen.class);
        await(() -> PrefsStore.getList("gamelist3", app()) != null);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(open(bidd.class), R.id.bid_c5);
        History gali = (History) next();
        assertTrue(gali.gameNames.contains("DESAWAR") && !gali.gameNames.contains("STARLINE 10 AM"));
        click(open(bidd.class), R.id.bid_c3);
        History starline = (History) next();
        assertTrue(starline.gameNames.contains("STARLINE 10 AM") && !starline.gameNames.contains("DESAWAR"));
    }

    /** A bid as the bid paths record it, made ago milliseconds before. */
    private static void bid(Store.User user, String market, String session, String number, int points, String kind, long ago) {
        Store.Bid bid = new Store.Bid();
        bid.mobile = user.mobile;
        bid.path = "games.php";
        bid.market = market;
        bid.session = session;
        bid.number = number;
        bid.points = points;
        bid.kind = kind;
        bid.walletBefore = user.wallet;
        bid.walletAfter = user.wallet -= points;
        bid.time = System.currentTimeMillis() - ago;
        synchronized (backend.store) {
            backend.store.bids.add(bid);
        }
    }

    /** Sets the stand-in's limits (dashboard.php data), restored after the test. */
    private void limits(String... pairs) {
        synchronized (backend.store) {
            for (int i = 0; i < pairs.length; i += 2) {
                savedLimits.putIfAbsent(pairs[i], backend.store.limits.get(pairs[i]));
                backend.store.limits.put(pairs[i], pairs[i + 1]);
            }
        }
    }

    @After
    public void restoreLimits() {
        synchronized (backend.store) {
            backend.store.limits.putAll(savedLimits);
        }
    }

    /**
     * WithdrawPoint, once its dashboard refresh has stored the stand-in's wallet, limits and hours,
     * and both history loads (onCreate's and the refresh's) have answered: for a user without
     * withdrawals each toasts "No Data Found", so no later toast hides the one a test reads.
     */
    private static WithdrawPoint withdrawPoint() {
        String open = backend.store.limits.get("wot");
        int shown = ShadowToast.shownToastCount();
        WithdrawPoint screen = open(WithdrawPoint.class);
        await(() -> open.equals(PrefsStore.getString(app(), "WOPEN")) && ShadowToast.shownToastCount() >= shown + 2);
        return screen;
    }

    /** Clicks view on screen and checks the screen it starts (and History's "types"). */
    private static void assertOpens(Activity screen, int view, Class<?> type, String types) {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        screen.findViewById(view).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        if (types != null) assertEquals(types, intent.getStringExtra("types"));
    }

    private static void withdraw(WithdrawPoint screen, String method, String amount) {
        Spinner methods = screen.methodSpinner;
        for (int i = 0; i < methods.getCount(); i++) {
            if (method.equals(methods.getItemAtPosition(i).toString())) methods.setSelection(i);
        }
        screen.amountInput.setText(amount);
        click(screen, R.id.med_plans_subscriptions);
    }

    /** "HH:mm" hours from now, so that a window of two such hours is closed now. */
    private static String closedHour(int hours) {
        return new SimpleDateFormat("HH:mm", Locale.ROOT).format(new Date(System.currentTimeMillis() + hours * 3_600_000L));
    }

    private static List<Store.Payment> payments(Store.User user, String mode) {
        List<Store.Payment> mine = new ArrayList<>();
        synchronized (backend.store) {
            for (Store.Payment p : backend.store.payments) {
                if (p.mobile.equals(user.mobile) && p.mode.equals(mode)) mine.add(p);
            }
        }
        return mine;
    }

    /** The user's first payment of mode, once the stand-in has it. */
    private static Store.Payment await(Store.User user, String mode) {
        await(() -> !payments(user, mode).isEmpty());
        return payments(user, mode).get(0);
    }

    /** The texts of row i of a list, as its adapter binds them. */
    private static String row(RecyclerView list, int i) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return texts(holder.itemView);
    }

    private static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }
}
