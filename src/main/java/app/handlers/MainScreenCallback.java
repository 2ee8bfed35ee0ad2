/*
 * Handles the Retrofit results of two requests made from Main_Screen, with mode choosing which
 * one. Mode 0 reads the body as a DashboardResponse and any other mode reads it as
 * PaymentSettings. For the dashboard it ends the loading state and caches the game lists and many
 * string settings. It then fills the wallet, contact, notice and profile views, builds the game
 * list adapter, and shows an update panel when the server reports a different version. For payment
 * settings it opens the matching payment screen and finishes Main_Screen, or shows a toast.
 * Failures end in a toast, and mode 0 also clears the refreshing flag, overlay and swipe spinner
 * first.
 */
package app.handlers;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.click.ClickRouter;
import app.images.DashboardAdapter;
import com.zenvetec.bbazjannnat555j.AddPoint;
import com.zenvetec.bbazjannnat555j.GatewayActivity;
import com.zenvetec.bbazjannnat555j.Main_Screen;
import com.zenvetec.bbazjannnat555j.R;
import com.zenvetec.bbazjannnat555j.model.DashboardGame;
import com.zenvetec.bbazjannnat555j.model.DashboardPayment;
import com.zenvetec.bbazjannnat555j.model.DashboardResponse;
import com.zenvetec.bbazjannnat555j.model.DashboardResponseData;
import com.zenvetec.bbazjannnat555j.model.PaymentSettings;
import toast.ToastHelper;

import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One instance serves one request. The same class handles both request kinds, so the body casts in
 * onResponse only hold when the mode matches the request it was attached to.
 */
public final class MainScreenCallback implements Callback {
    /**
     * 0 selects dashboard handling in both callbacks; every other value selects payment-settings
     * handling.
     */
    public final int mode;
    /**
     * Activity whose fields, views and saved settings both callbacks update.
     */
    public final Main_Screen screen;

    public MainScreenCallback(Main_Screen screen, int mode) {
        this.mode = mode;
        this.screen = screen;
    }

    /**
     * Called by Retrofit when the request could not complete, for example on a network error. In
     * mode 0 it resets the same loading state that onResponse resets, so a failed refresh does not
     * leave the spinner or overlay showing.
     */
    @Override
    public final void onFailure(Call call, Throwable error) {
        switch (this.mode) {
            case 0: {
                Main_Screen screen = this.screen;
                // Marks the refresh as finished; the same three resets open the mode 0 branch of
                // onResponse too.
                screen.refreshing = false;
                View view = screen.loadingOverlay;
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
                SwipeRefreshLayout swipeRefreshLayout = screen.refreshLayout;
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                String message = error.getMessage();
                // A throwable with a null or empty message falls back to the generic text rather
                // than an empty toast.
                if (TextUtils.isEmpty(message)) {
                    message = "Network Error";
                }
                ToastHelper.makeText(screen, message, Toast.LENGTH_LONG).show();
                return;
            }
            default: {
                Main_Screen screen = this.screen;
                // Unlike mode 0, the raw message is appended even when it is null, which gives the
                // text "Network Error: null".
                String text = ("Network Error: " + error.getMessage());
                ToastHelper.makeText(screen, text, Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }

    /**
     * Called by Retrofit for every HTTP response, including error status codes. Success is decided
     * by both the status and the body's own flag.
     */
    @Override
    public final void onResponse(Call call, Response response) {
        switch (this.mode) {
            case 0: {
                Main_Screen screen = this.screen;
                screen.refreshing = false;
                View view = screen.loadingOverlay;
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
                SwipeRefreshLayout swipeRefreshLayout = screen.refreshLayout;
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // Kept for the fallback toast at the end of the failure branch.
                int code = response.code();
                // The success branch runs only when the status is 2xx, a body was parsed and its
                // status flag is true. Every other case goes to the message lookup in the else
                // branch.
                if ((!response.isSuccessful() || response.body() == null || !((DashboardResponse) response.body()).isStatus()) ? false : true) {
                    DashboardResponse dashboardResponse = (DashboardResponse) response.body();
                    List<DashboardGame> game = dashboardResponse.getGame();
                    // The three game lists are stored under separate keys before any view is
                    // touched, so they are saved even if a later view lookup throws.
                    com.google.android.gms.internal.measurement.PrefsStore.putList(screen, "gamelist", game);
                    List<DashboardGame> game2 = dashboardResponse.getGame2();
                    com.google.android.gms.internal.measurement.PrefsStore.putList(screen, "gamelist2", game2);
                    List<DashboardGame> game3 = dashboardResponse.getGame3();
                    com.google.android.gms.internal.measurement.PrefsStore.putList(screen, "gamelist3", game3);
                    // wbalance is cached here and also shown in mbbas below; wallet fills both awt
                    // and wbalanceview.
                    screen.saveSetting("wbalance", dashboardResponse.getWbalance());
                    screen.saveSetting("wterms", dashboardResponse.getWterms());
                    TextView walletView = (TextView) screen.findViewById(R.id.awt);
                    // A null wallet is shown as "0", here and in wbalanceview.
                    walletView.setText(dashboardResponse.getWallet() == null ? "0" : dashboardResponse.getWallet());
                    TextView walletBalanceView = (TextView) screen.findViewById(R.id.wbalanceview);
                    if (walletBalanceView != null) {
                        // The prefix goes through StringResourceTable.format and the wallet string
                        // is appended as received, with no numeric formatting.
                        walletBalanceView.setText(StringResourceTable.format("₹ ") + (dashboardResponse.getWallet() == null ? "0" : dashboardResponse.getWallet()));
                    }
                    TextView mainBalanceView = (TextView) screen.findViewById(R.id.mbbas);
                    if (mainBalanceView != null) {
                        mainBalanceView.setText(StringResourceTable.format("₹ ") + (dashboardResponse.getWbalance() == null ? "0" : dashboardResponse.getWbalance()));
                    }
                    TextView userNameView = (TextView) screen.findViewById(R.id.usename);
                    if (userNameView != null) {
                        String name = dashboardResponse.getName();
                        if (TextUtils.isEmpty(name)) {
                            // An empty or null name shows a fixed placeholder instead of a blank
                            // header.
                            name = "DemoApp";
                        }
                        userNameView.setText(name);
                    }
                    TextView whatsappView = (TextView) screen.findViewById(R.id.whatsappNumber);
                    TextView callView = (TextView) screen.findViewById(R.id.callNumber);
                    // The raw values are kept rather than the label text, so the click targets
                    // below receive an empty or null value when the server sends none.
                    String whatsapp = dashboardResponse.getWhatsapp();
                    String call1 = dashboardResponse.getCall();
                    if (whatsappView != null) {
                        whatsappView.setText(TextUtils.isEmpty(whatsapp) ? "WhatsApp" : whatsapp);
                    }
                    if (callView != null) {
                        callView.setText(TextUtils.isEmpty(call1) ? "Support" : call1);
                    }
                    View whatsappLayout = screen.findViewById(R.id.whatsapp_layout);
                    if (whatsappLayout != null) {
                        // ClickRouter gets the raw WhatsApp value, so when it is empty the label
                        // reads "WhatsApp" but the handler still receives the empty value.
                        whatsappLayout.setOnClickListener(new ClickRouter(13, screen, whatsapp));
                    }
                    View callLayout = screen.findViewById(R.id.call_layout);
                    // falls back to the WhatsApp number when no call number is set
                    String callTarget = TextUtils.isEmpty(call1) ? whatsapp : call1;
                    if (callLayout != null) {
                        callLayout.setOnClickListener(new ClickRouter(13, screen, callTarget));
                    }
                    CardView noticeCard = (CardView) screen.findViewById(R.id.playNotice);
                    TextView noticeText = (TextView) screen.findViewById(R.id.noticeText);
                    String countervalue = dashboardResponse.getCountervalue();
                    // The notice card is only ever made visible here, never hidden. A notice shown
                    // by an earlier refresh therefore stays up when the new value is empty.
                    if (!TextUtils.isEmpty(countervalue)) {
                        noticeText.setText(countervalue);
                        noticeCard.setVisibility(View.VISIBLE);
                    }
                    String account = dashboardResponse.getAccount();
                    // Every account value except "inactive" in any letter case counts as active,
                    // including null. Only an inactive account hides the add-money panel, wallet
                    // view and transaction history.
                    if (account == null || (!account.equalsIgnoreCase("Inactive") && !account.equalsIgnoreCase("inactive"))) {
                        screen.findViewById(R.id.accountStatusblockpanel).setVisibility(View.GONE);
                        screen.findViewById(R.id.addMoneyArifanel).setVisibility(View.VISIBLE);
                        screen.findViewById(R.id.awt).setVisibility(View.VISIBLE);
                        screen.findViewById(R.id.tranHis).setVisibility(View.VISIBLE);
                        // pendingMessage must be set before the adapter is built below, because
                        // DashboardAdapter receives it. The active branch stores "0" and the
                        // inactive branch stores "1".
                        screen.pendingMessage = "0";
                    } else {
                        screen.findViewById(R.id.accountStatusblockpanel).setVisibility(View.GONE);
                        screen.findViewById(R.id.addMoneyArifanel).setVisibility(View.GONE);
                        screen.findViewById(R.id.awt).setVisibility(View.GONE);
                        screen.findViewById(R.id.tranHis).setVisibility(View.GONE);
                        screen.pendingMessage = "1";
                    }
                    dashboardResponse.getWhatsapp();
                    dashboardResponse.getCall();
                    TextView nameView = (TextView) screen.findViewById(R.id.mail_text);
                    TextView phoneView = (TextView) screen.findViewById(R.id.phn_text);
                    String userName = dashboardResponse.getName();
                    if (nameView != null) {
                        nameView.setText(TextUtils.isEmpty(userName) ? "DemoApp User" : userName);
                    }
                    // A stored USERNAME takes precedence; usercall from the response is used only
                    // when nothing is stored.
                    String phone = com.google.android.gms.internal.measurement.PrefsStore.getString(screen, "USERNAME");
                    if (TextUtils.isEmpty(phone)) {
                        phone = dashboardResponse.getUsercall();
                    }
                    if (phoneView != null) {
                        if (!TextUtils.isEmpty(phone)) {
                            // normalize to a 10-digit Indian number without country code or leading zero
                            String digits = phone.replaceAll("[^0-9]", "");
                            // Example: "+91 12345-67890" strips to "911234567890", loses the
                            // leading 91 and ends as "+91 12345 67890". "01234567890" drops its
                            // leading zero and gives the same result.
                            if (digits.length() >= 12 && digits.startsWith("91")) {
                                digits = digits.substring(2);
                            } else if (digits.length() >= 11 && digits.startsWith("0")) {
                                digits = digits.substring(1);
                            }
                            // Any string still longer than ten digits keeps only its last ten.
                            if (digits.length() > 10) {
                                digits = digits.substring(digits.length() - 10);
                            }
                            if (digits.length() == 10) {
                                phone = "+91 " + digits.substring(0, 5) + " " + digits.substring(5);
                            } else if (!digits.isEmpty()) {
                                phone = "+".concat(digits);
                            } else {
                                phone = "+91";
                            }
                        } else {
                            phone = "+91";
                        }
                        phoneView.setText(phone);
                    }
                    // Only the first list feeds the adapter. If it is null, no new adapter is set
                    // and the list keeps whatever it showed before.
                    List<DashboardGame> games = dashboardResponse.getGame();
                    if (games != null) {
                        DashboardAdapter dashboardAdapter = new DashboardAdapter(screen.getBaseContext(), screen.pendingMessage, games);
                        // Item clicks from the adapter are routed back to this screen through
                        // MainScreenListener.
                        dashboardAdapter.clickListener = new MainScreenListener(screen);
                        screen.transactionList.setAdapter(dashboardAdapter);
                        // Posted to the list's message queue, so it runs after the new adapter has
                        // been attached.
                        screen.transactionList.post(new UpdateDownloadTask(screen, 0));
                    }
                    // Each value is passed to saveSetting exactly as the response holds it, on
                    // every successful refresh.
                    screen.saveSetting("video1", dashboardResponse.getVideo1());
                    screen.saveSetting("video2", dashboardResponse.getVideo2());
                    screen.saveSetting("video3", dashboardResponse.getVideo3());
                    screen.saveSetting("video4", dashboardResponse.getVideo4());
                    screen.saveSetting("yvideo", dashboardResponse.getYvideo());
                    screen.saveSetting("usercall", dashboardResponse.getUsercall());
                    screen.saveSetting("upi", dashboardResponse.getPaytm());
                    List<DashboardResponseData> data = dashboardResponse.getData();
                    // Only the first entry of data is used; a null or empty list skips these ten
                    // keys entirely.
                    if (data != null && !data.isEmpty()) {
                        DashboardResponseData dashboardResponseData = data.get(0);
                        screen.saveSetting("MB", dashboardResponseData.getMbt());
                        screen.saveSetting("MAB", dashboardResponseData.getMabt());
                        screen.saveSetting("WOPEN", dashboardResponseData.getWot());
                        screen.saveSetting("WCLOSE", dashboardResponseData.getWct());
                        screen.saveSetting("MW", dashboardResponseData.getMw());
                        screen.saveSetting("MAW", dashboardResponseData.getMaw());
                        screen.saveSetting("MD", dashboardResponseData.getMd());
                        screen.saveSetting("MDA", dashboardResponseData.getMad());
                        screen.saveSetting("MT", dashboardResponseData.getMt());
                        screen.saveSetting("MAT", dashboardResponseData.getMat());
                    }
                    screen.saveSetting("digit1", dashboardResponse.getDigit1());
                    screen.saveSetting("digit2", dashboardResponse.getDigit2());
                    screen.saveSetting("digit11", dashboardResponse.getDigit11());
                    screen.saveSetting("digit22", dashboardResponse.getDigit22());
                    screen.saveSetting("panna1", dashboardResponse.getPanna1());
                    screen.saveSetting("panna11", dashboardResponse.getPanna11());
                    screen.saveSetting("panna2", dashboardResponse.getPanna2());
                    screen.saveSetting("panna22", dashboardResponse.getPanna22());
                    screen.saveSetting("panna3", dashboardResponse.getPanna3());
                    screen.saveSetting("panna33", dashboardResponse.getPanna33());
                    screen.saveSetting("sangam1", dashboardResponse.getSangam1());
                    screen.saveSetting("sangam2", dashboardResponse.getSangam2());
                    screen.saveSetting("sangam11", dashboardResponse.getSangam11());
                    screen.saveSetting("sangam22", dashboardResponse.getSangam22());
                    screen.saveSetting("digit3", dashboardResponse.getDigit3());
                    screen.saveSetting("digit4", dashboardResponse.getDigit4());
                    screen.saveSetting("digit5", dashboardResponse.getDigit5());
                    screen.saveSetting("digit33", dashboardResponse.getDigit33());
                    screen.saveSetting("digit44", dashboardResponse.getDigit44());
                    screen.saveSetting("digit55", dashboardResponse.getDigit55());
                    screen.saveSetting("star1", dashboardResponse.getStar1());
                    screen.saveSetting("star11", dashboardResponse.getStar11());
                    screen.saveSetting("star2", dashboardResponse.getStar2());
                    screen.saveSetting("star22", dashboardResponse.getStar22());
                    screen.saveSetting("star3", dashboardResponse.getStar3());
                    screen.saveSetting("star33", dashboardResponse.getStar33());
                    screen.saveSetting("star4", dashboardResponse.getStar4());
                    screen.saveSetting("star44", dashboardResponse.getStar44());
                    screen.saveSetting("htp", dashboardResponse.getHtp());
                    screen.saveSetting("notification1", dashboardResponse.getNotification1());
                    screen.saveSetting("notification2", dashboardResponse.getNotification2());
                    screen.saveSetting("extra1", dashboardResponse.getExtra1());
                    screen.saveSetting("extra2", dashboardResponse.getExtra2());
                    screen.saveSetting("call2", dashboardResponse.getCall2());
                    // call and whatsapp are saved raw. An empty call value is stored as empty,
                    // even though the call button above falls back to the WhatsApp number.
                    screen.saveSetting("call", dashboardResponse.getCall());
                    screen.saveSetting("email", dashboardResponse.getEmail());
                    screen.saveSetting("whatsapp", dashboardResponse.getWhatsapp());
                    screen.saveSetting("telegram", dashboardResponse.getTelegram());
                    screen.saveSetting("name", dashboardResponse.getName());
                    screen.saveSetting("useremail", dashboardResponse.getUseremail());
                    screen.saveSetting("Notification", dashboardResponse.getNotifications());
                    screen.saveSetting("notification123", dashboardResponse.getNotification123());
                    screen.saveSetting("wallet", dashboardResponse.getWallet());
                    List<DashboardPayment> payment = dashboardResponse.getPayment();
                    // As with data, only the first payment entry is read, and a null or empty list
                    // skips the three pay keys.
                    if (payment != null && !payment.isEmpty()) {
                        DashboardPayment dashboardPayment = payment.get(0);
                        screen.saveSetting("payname", dashboardPayment.getAhn());
                        screen.saveSetting("payupi", dashboardPayment.getUpi());
                        screen.saveSetting("paymc", dashboardPayment.getAn());
                    }
                    try {
                        // The installed versionName and the server's versions value are compared
                        // by trimmed text equality. This means "1.2" and "1.2.0" count as
                        // different and open the update panel.
                        String currentVersion = screen.getPackageManager().getPackageInfo(screen.getPackageName(), 0).versionName;
                        if (currentVersion == null) {
                            currentVersion = "";
                        } else {
                            currentVersion = currentVersion.trim();
                        }
                        String newVersion = dashboardResponse.getVersions() != null ? dashboardResponse.getVersions().trim() : "";
                        // A missing or blank server version hides the panel, so no update prompt
                        // is shown when the field is absent.
                        if (TextUtils.isEmpty(newVersion) || newVersion.equals(currentVersion)) {
                            screen.overlayPanel.setVisibility(View.GONE);
                        } else {
                            screen.balanceText.setText(StringResourceTable.format("Current Version is : ") + currentVersion);
                            screen.pendingText.setText(StringResourceTable.format("New Version is : ") + newVersion);
                            screen.overlayPanel.setVisibility(View.VISIBLE);
                            // bringToFront, the raised elevation and requestFocus draw the panel
                            // above its siblings and give it input focus.
                            screen.overlayPanel.bringToFront();
                            screen.overlayPanel.setElevation(50.0f);
                            screen.overlayPanel.requestFocus();
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        screen.overlayPanel.setVisibility(View.GONE);
                    }
                } else {
                    // Lookup order: the parsed body's message, then the "message" field of a JSON
                    // error body, then a fallback with the HTTP code. A 500 with an unreadable
                    // body therefore shows "Failed to fetch data (500)".
                    String message = "";
                    if (response.body() != null && !TextUtils.isEmpty(((DashboardResponse) response.body()).getMessage())) {
                        message = ((DashboardResponse) response.body()).getMessage();
                    }
                    if (TextUtils.isEmpty(message)) {
                        try {
                            if (response.errorBody() != null) {
                                // string() consumes the error body. Any read or JSON parse failure
                                // is swallowed and leaves message empty, so the code-based
                                // fallback is used.
                                String errorText = response.errorBody().string();
                                if (!TextUtils.isEmpty(errorText)) {
                                    message = new JSONObject(errorText).optString("message", "");
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                    ToastHelper.makeText(screen, message.isEmpty() ? "Failed to fetch data (" + code + ")" : message, Toast.LENGTH_SHORT).show();
                }
                return;
            }
            default: {
                // A non-2xx status, a missing body or a false success flag all fall through to the
                // "Failed to fetch settings" toast.
                if (response.isSuccessful() && response.body() != null && ((PaymentSettings) response.body()).isSuccess()) {
                    Main_Screen screen = this.screen;
                    PaymentSettings paymentSettings = (PaymentSettings) response.body();
                    boolean isEasyUpi = paymentSettings.isEasyUpi();
                    boolean isGateway = paymentSettings.isGateway();
                    // UPI only opens AddPoint, while gateway only or both open GatewayActivity.
                    // When neither is set, a toast is shown and this screen stays open.
                    // Main_Screen is finished only when it navigates away.
                    if (isEasyUpi && !isGateway) {
                        screen.startActivity(new Intent(screen, AddPoint.class));
                        screen.finish();
                        return;
                    } else if (!isEasyUpi && isGateway) {
                        screen.startActivity(new Intent(screen, GatewayActivity.class));
                        screen.finish();
                        return;
                    } else if (isEasyUpi && isGateway) {
                        screen.startActivity(new Intent(screen, GatewayActivity.class));
                        screen.finish();
                        return;
                    } else {
                        ToastHelper.makeText(screen, "No payment methods available right now", Toast.LENGTH_LONG).show();
                        return;
                    }
                }
                ToastHelper.makeText(this.screen, "Failed to fetch settings", Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }
}
