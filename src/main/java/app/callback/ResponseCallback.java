/*
 * Routes the results of network calls back to the screen or handler that started them. One class
 * serves both the Retrofit callbacks (onResponse/onFailure) and the JSON-listener callbacks
 * (onResponse2/onError). The int mode, fixed at construction, picks the branch of each switch and
 * the type that target is cast to. Each branch undoes its screen's loading state, fills lists,
 * shows toasts, or opens another activity after a successful bid. Modes 10, 20, 21 and 23 appear
 * only in the JSON callbacks. Some branches hand this instance to click listeners or dispatchers,
 * so the same mode and target travel with them.
 */
package app.callback;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.billing.ActionDispatcher;
import app.click.ClickRouter;
import app.handlers.ContactClickListener;
import app.handlers.EntryRecord;
import app.handlers.ItemRecord;
import app.handlers.JsonCallback;
import app.handlers.JsonResponseListener;
import app.handlers.ListItemData;
import app.handlers.NotificationToggleListener;
import app.handlers.StringResourceTable;
import app.images.GameListAdapter;
import app.images.GameTimesAdapter;
import app.images.MarketStatAdapter;
import app.images.PaymentListAdapter;
import network.NetworkError;
import app.text.StringUtils;
import toast.ToastHelper;

import com.zenvetec.bbazjannnat555j.AddPoint;
import com.zenvetec.bbazjannnat555j.AiStatsActivity;
import com.zenvetec.bbazjannnat555j.GGameFinal;
import com.zenvetec.bbazjannnat555j.GaliDesawar;
import com.zenvetec.bbazjannnat555j.History;
import com.zenvetec.bbazjannnat555j.LeaderboardActivity;
import com.zenvetec.bbazjannnat555j.Logins;
import com.zenvetec.bbazjannnat555j.MainActivity;
import com.zenvetec.bbazjannnat555j.MainActivityTransferPoint;
import com.zenvetec.bbazjannnat555j.Main_Screen;
import com.zenvetec.bbazjannnat555j.Mainforget;
import com.zenvetec.bbazjannnat555j.NewGameFinal;
import com.zenvetec.bbazjannnat555j.Notification;
import com.zenvetec.bbazjannnat555j.Password;
import com.zenvetec.bbazjannnat555j.SocialFollowListActivity;
import com.zenvetec.bbazjannnat555j.SocialInboxActivity;
import com.zenvetec.bbazjannnat555j.Timetable;
import com.zenvetec.bbazjannnat555j.chartsss;
import com.zenvetec.bbazjannnat555j.doublepanabulk;
import com.zenvetec.bbazjannnat555j.doublepanna;
import com.zenvetec.bbazjannnat555j.dpmotor;
import com.zenvetec.bbazjannnat555j.model.AiMarketStat;
import com.zenvetec.bbazjannnat555j.model.AiStatsResponse;
import com.zenvetec.bbazjannnat555j.model.DashboardGame;
import com.zenvetec.bbazjannnat555j.model.DashboardResponse;
import com.zenvetec.bbazjannnat555j.model.GameResultResponse;
import com.zenvetec.bbazjannnat555j.model.LoginResponse;
import com.zenvetec.bbazjannnat555j.model.Notificationlist;
import com.zenvetec.bbazjannnat555j.model.PaymentResponse;
import com.zenvetec.bbazjannnat555j.model.RegistrationResponse;
import com.zenvetec.bbazjannnat555j.model.UpdateResponse;

import u0.AnimatedItemAnimator;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// Shared callback; "mode" selects which screen or handler "target" is and how results are shown.
public final class ResponseCallback implements Callback, JsonResponseListener {
    /**
     * Read by all four callback switches. A value with no case label, such as 1, 22 or 24, runs
     * each switch's default branch: dpmotor for the Retrofit callbacks, Consumer for the JSON
     * callbacks.
     */
    public final int mode;
    /**
     * Each branch casts this object to its own type. That is an activity for most modes, a
     * NotificationToggleListener for 16 to 18, a JsonCallback for 23, a Consumer or dpmotor for
     * the defaults, and an ErrorCallback in sendPendingMessage.
     */
    public final Object target;
    /** The JSON encoder configuration of the log upload that ActionDispatcher sends. */
    public Object config;

    /**
     * The caller must pair mode with a target of the type that mode's branch casts to. A mismatch
     * is only noticed as a ClassCastException when the callback arrives.
     */
    public ResponseCallback(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    private void handleFailure(Call call, Throwable th) {
    }

    /**
     * Requires target to be an ErrorCallback. Reading enabled and posting the message are done
     * under that object's lock, so both are atomic against other code that synchronizes on the
     * same lock. When enabled is false, nothing is posted.
     */
    public void sendPendingMessage() {
        synchronized (((ErrorCallback) this.target).lock) {
            ErrorCallback errorCallback = (ErrorCallback) this.target;
            if (errorCallback.enabled) {
                // The message is obtained from the ErrorCallback's own handler and delivered to
                // that handler with the fixed message code.
                errorCallback.handler.obtainMessage(2131297799).sendToTarget();
            }
        }
    }

    @Override
    public void onError(NetworkError error) {
        switch (this.mode) {
            // Leaderboard: stops the spinner and reuses the empty-state text to show a retry hint
            // instead of list contents.
            case 10: {
                LeaderboardActivity leaderboardActivity = (LeaderboardActivity) this.target;
                leaderboardActivity.loadingBar.setVisibility(View.GONE);
                leaderboardActivity.emptyText.setVisibility(View.VISIBLE);
                leaderboardActivity.emptyText.setText(StringResourceTable.format("Connection problem. Tap Day/Week/Month to retry."));
                return;
            }
            // Follow list: hides the progress bar and shows the fixed message through the
            // activity's showError.
            case 20: {
                SocialFollowListActivity socialFollowListActivity = (SocialFollowListActivity) this.target;
                socialFollowListActivity.progressBar.setVisibility(View.GONE);
                socialFollowListActivity.showError("Follower list API is not available on the server yet");
                return;
            }
            // Inbox: only a short toast; the thread list and status text are left as they were.
            case 21:
                ToastHelper.make((SocialInboxActivity) this.target, "Connection problem", Toast.LENGTH_SHORT).show();
                return;
            // The JsonCallback gets an empty object through the same onResponse call used for
            // success. It must therefore treat a missing key as failure.
            case 23: {
                JSONObject jSONObject = new JSONObject();
                ((JsonCallback) this.target).onResponse(jSONObject);
                return;
            }
            // Builds the failure reply {"ok":false,"error":"network_error"}. A Consumer can then
            // test the same "ok" flag that server replies carry. The catch covers the checked
            // exception that put declares.
            default: {
                JSONObject jSONObject = new JSONObject();
                try {
                    jSONObject.put("ok", false);
                    jSONObject.put("error", "network_error");
                } catch (Exception unused) {
                }
                ((Consumer) this.target).accept(jSONObject);
                return;
            }
        }
    }

    @Override // retrofit2.Callback
    public void onFailure(Call call, Throwable th) {
        String message;
        Object obj = this.target;
        switch (this.mode) {
            // Toasts the raw exception message on AddPoint, with no fallback text.
            case 5:
                message = th.getMessage();
                ToastHelper.make((AddPoint) obj, message, Toast.LENGTH_SHORT).show();
                return;
            case 6: {
                AiStatsActivity aiStatsActivity = (AiStatsActivity) obj;
                aiStatsActivity.progressView.setVisibility(View.GONE);
                AiStatsActivity.showError(aiStatsActivity, "Network error");
                return;
            }
            // Submit is re-enabled so the user can resend. A null or empty message becomes
            // "Network Error".
            case 7: {
                GGameFinal gGameFinal = (GGameFinal) obj;
                gGameFinal.submitButton.setEnabled(true);
                message = th.getMessage();
                ToastHelper.make(gGameFinal, TextUtils.isEmpty(message) ? "Network Error" : message, Toast.LENGTH_LONG).show();
                return;
            }
            // Same reset as the success path: isLoading cleared, loading layout hidden,
            // pull-to-refresh stopped. Both views are null-checked. A null or blank message is
            // shown as "Network Error: unknown".
            case 8: {
                GaliDesawar galiDesawar = (GaliDesawar) obj;
                galiDesawar.isLoading = false;
                View view = galiDesawar.loadingLayout;
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
                SwipeRefreshLayout swipeRefreshLayout = galiDesawar.refreshLayout;
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                message = th.getMessage();
                ToastHelper.make(galiDesawar, "Network Error: " + ((message == null || message.trim().isEmpty()) ? "unknown" : message), Toast.LENGTH_SHORT).show();
                return;
            }
            // Views are touched only while the activity is neither finishing nor destroyed, the
            // same guard as in onResponse.
            case 9: {
                History history = (History) obj;
                if (!history.isFinishing() && !history.isDestroyed()) {
                    int i = History.DEFAULT_INT;
                    history.setProgressVisible(false);
                    history.showEmptyList();
                }
                return;
            }
            // Logins and MainActivity show the same fixed toast, whatever the exception says.
            case 11:
                ToastHelper.make((Logins) obj, "No Internet Connection!", Toast.LENGTH_SHORT).show();
                return;
            case 12:
                ToastHelper.make((MainActivity) obj, "No Internet Connection!", Toast.LENGTH_SHORT).show();
                return;
            // Hides the progress view if present. For example, a Throwable whose message is
            // "timeout" toasts "Network Error: timeout".
            case 13: {
                MainActivityTransferPoint mainActivityTransferPoint = (MainActivityTransferPoint) obj;
                View view2 = mainActivityTransferPoint.progressView;
                if (view2 != null) {
                    view2.setVisibility(View.GONE);
                }
                ToastHelper.make(mainActivityTransferPoint, "Network Error: " + th.getMessage(), Toast.LENGTH_LONG).show();
                return;
            }
            // Mainforget gets no feedback here: the break leaves the switch and the method ends.
            case 14:
                break;
            // Hides rootLayout, then toasts "Network error", adding ": " and the message only when
            // one exists.
            case 15: {
                NewGameFinal newGameFinal = (NewGameFinal) obj;
                newGameFinal.rootLayout.setVisibility(View.GONE);
                ToastHelper.make(newGameFinal, th.getMessage() != null ? "Network error: " + th.getMessage() : "Network error", Toast.LENGTH_SHORT).show();
                break;
            }
            // Modes 16, 17 and 18 are handled the same way. If th or its message is missing, the
            // fixed notification-setting text is shown on the listener's activity.
            case 16:
                message = (th != null && !TextUtils.isEmpty(th.getMessage())) ? th.getMessage() : "Unable to update notification setting";
                ToastHelper.make(((NotificationToggleListener) obj).activity, message, Toast.LENGTH_SHORT).show();
                return;
            case 17:
                message = (th != null && !TextUtils.isEmpty(th.getMessage())) ? th.getMessage() : "Unable to update notification setting";
                ToastHelper.make(((NotificationToggleListener) obj).activity, message, Toast.LENGTH_SHORT).show();
                return;
            case 18:
                message = (th != null && !TextUtils.isEmpty(th.getMessage())) ? th.getMessage() : "Unable to update notification setting";
                ToastHelper.make(((NotificationToggleListener) obj).activity, message, Toast.LENGTH_SHORT).show();
                return;
            // Hides progress and re-enables submit so the form can be retried. A null or blank
            // message becomes "Network error".
            case 19: {
                Password password = (Password) obj;
                password.progressView.setVisibility(View.GONE);
                password.submitButton.setEnabled(true);
                message = th.getMessage();
                ToastHelper.make(password, (message != null && !message.trim().isEmpty()) ? message : "Network error", Toast.LENGTH_LONG).show();
                return;
            }
            // The static fadeOutRoot helper is also called on every success path of this mode, so
            // the loading state clears either way.
            case 25: {
                Timetable timetable = (Timetable) obj;
                Timetable.fadeOutRoot(timetable);
                ToastHelper.make(timetable, "No Internet connection", Toast.LENGTH_SHORT).show();
                return;
            }
            // hideLoading clears the loading state, as on every success path of mode 26.
            case 26: {
                chartsss chartsss1 = (chartsss) obj;
                chartsss.hideLoading(chartsss1);
                ToastHelper.make(chartsss1, "No Internet connection", Toast.LENGTH_SHORT).show();
                return;
            }
            // Modes 27 and 28 hide their loading view and toast the raw exception message.
            case 27: {
                doublepanabulk doublepanabulk1 = (doublepanabulk) obj;
                doublepanabulk1.loadingLayout.setVisibility(View.GONE);
                ToastHelper.make(doublepanabulk1, th.getMessage(), Toast.LENGTH_SHORT).show();
                return;
            }
            case 28: {
                doublepanna doublepanna1 = (doublepanna) obj;
                doublepanna1.progressView.setVisibility(View.GONE);
                ToastHelper.make(doublepanna1, th.getMessage(), Toast.LENGTH_SHORT).show();
                return;
            }
            // Any mode without its own case lands here and is treated as dpmotor: progress hidden,
            // submit re-enabled, message prefixed with "Network Error: ".
            default: {
                dpmotor dpmotor1 = (dpmotor) obj;
                dpmotor1.progressView.setVisibility(View.GONE);
                dpmotor1.submitButton.setEnabled(true);
                ToastHelper.make(dpmotor1, "Network Error: " + th.getMessage(), Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }

    @Override // retrofit2.Callback
    public void onResponse(Call call, Response response) {
        Object obj = this.target;
        switch (this.mode) {
            // Only a 2xx reply with a body reacts: its message is toasted and the points input is
            // cleared. Any other reply is silent in this branch.
            case 5:
                if (response.isSuccessful() && response.body() != null) {
                    String message = ((LoginResponse) response.body()).getMessage();
                    AddPoint addPoint = (AddPoint) obj;
                    ToastHelper.make(addPoint, message, Toast.LENGTH_SHORT).show();
                    int i = AddPoint.DEFAULT_INT;
                    addPoint.pointsInput.setText(StringResourceTable.format(""));
                }
                return;
            case 6: {
                AiStatsActivity aiStatsActivity = (AiStatsActivity) obj;
                aiStatsActivity.progressView.setVisibility(View.GONE);
                response.code();
                // Non-2xx replies show only the HTTP code, for example "Server error: HTTP 503".
                if (!response.isSuccessful()) {
                    if (response.errorBody() != null) {
                        try {
                            response.errorBody().string();
                        } catch (IOException unused) {
                        }
                    }
                    AiStatsActivity.showError(aiStatsActivity, "Server error: HTTP " + response.code());
                    return;
                }
                AiStatsResponse body = (AiStatsResponse) response.body();
                // The checks run in order: a null body, then status false. A status-false body
                // shows its message, or "Unable to load data" when that message is empty.
                if (body == null) {
                    AiStatsActivity.showError(aiStatsActivity, "Server returned invalid data");
                    return;
                }
                if (!body.isStatus()) {
                    AiStatsActivity.showError(aiStatsActivity, body.getMessage().isEmpty() ? "Unable to load data" : body.getMessage());
                    return;
                }
                // The raw date is stored on the activity before formatting, so todayDate keeps the
                // server's form.
                aiStatsActivity.todayDate = body.getToday();
                TextView textView = aiStatsActivity.todayText;
                StringBuilder sb = new StringBuilder().append(StringResourceTable.format("TODAY \u2022 "));
                String today = body.getToday();
                // Reformats a yyyy-MM-dd value as dd MMM yyyy with English month names. If parsing
                // fails, the raw string is appended after the prefix unchanged.
                try {
                    Locale locale = Locale.ENGLISH;
                    DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", locale);
                    DateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy", locale);
                    Date date = inputFormat.parse(today);
                    if (date != null) {
                        today = outputFormat.format(date);
                    }
                } catch (Exception unused) {
                }
                textView.setText(sb.append(today).toString());
                MarketStatAdapter marketStatAdapter = aiStatsActivity.adapter;
                List<AiMarketStat> markets = body.getMarkets();
                // The adapter's own list is refilled in place, and a null markets list leaves it
                // empty. selectedPosition is reset to -1 before notifying, so no earlier selection
                // carries over to the new rows.
                ArrayList items = marketStatAdapter.items;
                items.clear();
                if (markets != null) {
                    items.addAll(markets);
                }
                marketStatAdapter.selectedPosition = -1;
                marketStatAdapter.notifyDataSetChanged();
                // The empty-state text is shown when markets is null or empty. The list itself is
                // still notified first.
                if (body.getMarkets() == null || body.getMarkets().isEmpty()) {
                    aiStatsActivity.emptyText.setText(StringResourceTable.format("Aaj ke sabhi markets complete ho chuke hain."));
                    aiStatsActivity.emptyText.setVisibility(View.VISIBLE);
                }
                return;
            }
            case 7: {
                // Submit is re-enabled before any check, so every outcome of this reply leaves the
                // button usable.
                GGameFinal gGameFinal = (GGameFinal) obj;
                gGameFinal.submitButton.setEnabled(true);
                response.code();
                if (response.isSuccessful() && response.body() != null) {
                    GameResultResponse body2 = (GameResultResponse) response.body();
                    body2.isStatus();
                    body2.getMessage();
                    // On success it toasts the server message or "Successfully Bid !", opens
                    // GaliDesawar with REFRESH_WALLET set to true and the numeric flags, and
                    // finishes this screen.
                    if (body2.isStatus()) {
                        String message2 = body2.getMessage();
                        ToastHelper.make(gGameFinal, !TextUtils.isEmpty(message2) ? message2 : "Successfully Bid !", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(gGameFinal, GaliDesawar.class);
                        intent.putExtra("REFRESH_WALLET", true);
                        intent.setFlags(603979776);
                        gGameFinal.startActivity(intent);
                        gGameFinal.finish();
                        return;
                    }
                    // Status false stays on this screen and shows the server message, or "Bid
                    // failed" when it is empty.
                    String message3 = body2.getMessage();
                    ToastHelper.make(gGameFinal, TextUtils.isEmpty(message3) ? "Bid failed" : message3, Toast.LENGTH_LONG).show();
                    return;
                }
                // Non-2xx or null body: the error body is read as text and parsed as JSON for
                // "message". For example, code 400 with {"message":"Closed"} toasts "Closed". An
                // empty or non-JSON body toasts "Server Error (400)".
                String errorText;
                try {
                    if (response.errorBody() != null) {
                        errorText = response.errorBody().string();
                    } else {
                        errorText = "";
                    }
                } catch (Exception unused2) {
                    errorText = "";
                }
                String serverMessage = "";
                if (!TextUtils.isEmpty(errorText)) {
                    try {
                        serverMessage = new JSONObject(errorText).optString("message", "");
                    } catch (Exception unused3) {
                    }
                }
                ToastHelper.make(gGameFinal, TextUtils.isEmpty(serverMessage) ? "Server Error (" + response.code() + ")" : serverMessage, Toast.LENGTH_LONG).show();
                return;
            }
            case 8: {
                // The loading flags are reset before the reply is checked, so both outcomes clear
                // the spinner and the refresh indicator.
                GaliDesawar galiDesawar = (GaliDesawar) obj;
                galiDesawar.isLoading = false;
                View view = galiDesawar.loadingLayout;
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
                SwipeRefreshLayout swipeRefreshLayout = galiDesawar.refreshLayout;
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                response.code();
                if (response.isSuccessful() && response.body() != null) {
                    DashboardResponse body3 = (DashboardResponse) response.body();
                    if (!body3.isStatus()) {
                        String message4 = body3.getMessage();
                        ToastHelper.make(galiDesawar, (message4 == null || message4.trim().isEmpty()) ? "Unable to load markets" : message4, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // A null game list becomes an empty list, so the adapter always receives a
                    // non-null list. A new adapter is built for each reply.
                    List<DashboardGame> game = body3.getGame();
                    List list = game == null ? Collections.emptyList() : game;
                    GameListAdapter gameListAdapter = new GameListAdapter(galiDesawar, "2", list);
                    // The adapter's marketStatus is given an ActionDispatcher built with mode 15
                    // and this callback, so later actions from list rows can reach this instance.
                    gameListAdapter.marketStatus = new ActionDispatcher(15, this);
                    galiDesawar.recyclerView.setAdapter(gameListAdapter);
                    return;
                }
                // Reached for a non-2xx reply or a null body. For example, it shows "Server Error
                // (500)".
                ToastHelper.make(galiDesawar, "Server Error (" + response.code() + ")", Toast.LENGTH_SHORT).show();
                return;
            }
            case 9: {
                // The activity is checked before any view is touched. Every failure form ends in
                // showEmptyList: null response, non-2xx, null body, or status false. Only status
                // false also toasts, and only when the message is non-empty.
                History history = (History) obj;
                if (history.isFinishing() || history.isDestroyed()) {
                    return;
                }
                history.setProgressVisible(false);
                if (response == null) {
                    history.showEmptyList();
                    return;
                } else if (!response.isSuccessful()) {
                    history.showEmptyList();
                    return;
                } else {
                    PaymentResponse paymentResponse = (PaymentResponse) response.body();
                    if (paymentResponse == null) {
                        history.showEmptyList();
                        return;
                    } else if (!paymentResponse.isStatus()) {
                        history.showEmptyList();
                        String message5 = paymentResponse.getMessage();
                        if (TextUtils.isEmpty(message5)) {
                            return;
                        }
                        ToastHelper.make(history, message5, Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        List data = paymentResponse.getData();
                        if (data == null) {
                            data = Collections.emptyList();
                        }
                        // The adapter is built only when paymentList exists. If constructing it
                        // throws, an adapter over an empty list is set instead, so the list still
                        // gets an adapter.
                        if (history.paymentList != null) {
                            List list = data == null ? Collections.emptyList() : data;
                            try {
                                PaymentListAdapter paymentListAdapter = new PaymentListAdapter(history, list);
                                history.paymentList.setAdapter(paymentListAdapter);
                            } catch (Exception e) {
                                e.printStackTrace();
                                history.paymentList.setAdapter(new PaymentListAdapter(history, Collections.emptyList()));
                            }
                        }
                        // After a status-true reply the empty view is hidden, whatever the size of
                        // data.
                        View view2 = history.emptyView;
                        if (view2 != null) {
                            view2.setVisibility(View.GONE);
                        }
                        return;
                    }
                }
            }
            case 11:
                // Only a 2xx, non-null, status-true reply wires the contact views. Each listener
                // gets this callback, the response, and index 0 for the first view or 1 for the
                // second. Missing views are skipped.
                if (response.isSuccessful() && response.body() != null && ((RegistrationResponse) response.body()).isStatus()) {
                    RegistrationResponse body4 = (RegistrationResponse) response.body();
                    Logins logins = (Logins) obj;
                    View view3 = logins.firstContactView;
                    if (view3 != null) {
                        view3.setOnClickListener(new ContactClickListener(this, body4, 0));
                    }
                    View view4 = logins.secondContactView;
                    if (view4 != null) {
                        view4.setOnClickListener(new ContactClickListener(this, body4, 1));
                    }
                }
                return;
            case 12:
                if (response.body() != null) {
                    ((RegistrationResponse) response.body()).isStatus();
                }
                return;
            // Checks run in order: non-2xx shows the code, a null body shows "Empty Server
            // Response", status false shows the server message. Only after all three pass is the
            // list refilled.
            case 13: {
                MainActivityTransferPoint mainActivityTransferPoint = (MainActivityTransferPoint) obj;
                View view5 = mainActivityTransferPoint.progressView;
                if (view5 != null) {
                    view5.setVisibility(View.GONE);
                }
                response.code();
                if (!response.isSuccessful()) {
                    ToastHelper.make(mainActivityTransferPoint, "Server Error (" + response.code() + ")", Toast.LENGTH_LONG).show();
                    return;
                } else if (response.body() == null) {
                    ToastHelper.make(mainActivityTransferPoint, "Empty Server Response", Toast.LENGTH_LONG).show();
                    return;
                } else {
                    DashboardResponse body5 = (DashboardResponse) response.body();
                    if (!body5.isStatus()) {
                        ToastHelper.make(mainActivityTransferPoint, body5.getMessage(), Toast.LENGTH_LONG).show();
                        return;
                    }
                    List<Notificationlist> notificationss = body5.getNotificationss();
                    // The activity's notifications list is cleared and refilled in place. A new
                    // PaymentListAdapter is built over it with the int 3 and attached to
                    // notificationList.
                    ArrayList list = mainActivityTransferPoint.notifications;
                    list.clear();
                    if (notificationss != null) {
                        list.addAll(notificationss);
                    }
                    list.size();
                    PaymentListAdapter notificationAdapter = new PaymentListAdapter(mainActivityTransferPoint, list, 3);
                    mainActivityTransferPoint.notificationList.setAdapter(notificationAdapter);
                    notificationAdapter.notifyDataSetChanged();
                    // An empty list after refilling also toasts "No Notification Available".
                    if (list.isEmpty()) {
                        ToastHelper.make(mainActivityTransferPoint, "No Notification Available", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
            }
            case 14:
                // On a status-true reply the action button gets a ClickRouter built with mode 15,
                // this callback and the server message. Otherwise the button's listener is left
                // unchanged.
                if (response.isSuccessful() && response.body() != null && ((RegistrationResponse) response.body()).isStatus()) {
                    String message = ((RegistrationResponse) response.body()).getMessage();
                    ((Mainforget) obj).actionButton.setOnClickListener(new ClickRouter(15, this, message));
                }
                return;
            case 15: {
                // rootLayout is hidden first, so both outcomes remove it. The rest runs inside a
                // try, so an exception while reading the reply shows "Error processing response"
                // instead of propagating.
                NewGameFinal newGameFinal = (NewGameFinal) obj;
                newGameFinal.rootLayout.setVisibility(View.GONE);
                try {
                    response.code();
                    response.message();
                    if (response.isSuccessful()) {
                        GameResultResponse gameResultResponse = (GameResultResponse) response.body();
                        if (gameResultResponse != null) {
                            gameResultResponse.isStatus();
                            gameResultResponse.getMessage();
                            // Status true toasts a fixed success text and finishes the screen.
                            // Status false shows the server message, or "Failed to place game"
                            // when it is null.
                            if (gameResultResponse.isStatus()) {
                                ToastHelper.make(newGameFinal, "Game placed successfully", Toast.LENGTH_SHORT).show();
                                newGameFinal.finish();
                                return;
                            }
                            ToastHelper.make(newGameFinal, gameResultResponse.getMessage() != null ? gameResultResponse.getMessage() : "Failed to place game", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        ToastHelper.make(newGameFinal, "Empty response from server", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The default text "Server error: 500" is replaced by the raw error-body text
                    // when one exists. For example, a body of oops gives "Server error: oops".
                    String str8 = "Server error: " + response.code();
                    try {
                        if (response.errorBody() != null) {
                            str8 = "Server error: " + response.errorBody().string();
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    ToastHelper.make(newGameFinal, str8, Toast.LENGTH_SHORT).show();
                    return;
                } catch (Exception e3) {
                    e3.printStackTrace();
                    ToastHelper.make(newGameFinal, "Error processing response", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // Modes 16, 17 and 18 all pass the raw response, unexamined, to
            // Notification.showUpdateResult with the listener's activity.
            case 16:
                Notification.showUpdateResult(((NotificationToggleListener) obj).activity, response);
                return;
            case 17:
                Notification.showUpdateResult(((NotificationToggleListener) obj).activity, response);
                return;
            case 18:
                Notification.showUpdateResult(((NotificationToggleListener) obj).activity, response);
                return;
            case 19: {
                // Both outcomes hide progress and re-enable submit. Success also clears the old
                // and new password inputs after toasting the server message.
                Password password = (Password) obj;
                password.progressView.setVisibility(View.GONE);
                password.submitButton.setEnabled(true);
                if (response.isSuccessful() && response.body() != null) {
                    UpdateResponse body6 = (UpdateResponse) response.body();
                    if (body6.isStatus()) {
                        ToastHelper.make(password, body6.getMessage(), Toast.LENGTH_LONG).show();
                        password.oldPasswordInput.setText(StringResourceTable.format(""));
                        password.newPasswordInput.setText(StringResourceTable.format(""));
                        return;
                    }
                    // Status false shows the server message, or "Password change failed" when it
                    // is null or blank.
                    String message6 = body6.getMessage();
                    ToastHelper.make(password, (message6 == null || message6.trim().isEmpty()) ? "Password change failed" : message6, Toast.LENGTH_LONG).show();
                    return;
                }
                // Reached for a non-2xx reply or a null body. The toast shows the HTTP code.
                ToastHelper.make(password, "Server Error (" + response.code() + ")", Toast.LENGTH_LONG).show();
                return;
            }
            case 25: {
                // The layout manager is set before the game list is checked, so even an empty list
                // leaves gameList with one. fadeOutRoot runs on every path of this case.
                boolean isSuccessful = response.isSuccessful();
                Timetable timetable = (Timetable) obj;
                if (isSuccessful && response.body() != null && ((DashboardResponse) response.body()).isStatus()) {
                    List<DashboardGame> game2 = ((DashboardResponse) response.body()).getGame();
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(timetable);
                    linearLayoutManager.setOrientation(1);
                    timetable.gameList.setLayoutManager(linearLayoutManager);
                    if (game2 == null || game2.isEmpty()) {
                        Timetable.fadeOutRoot(timetable);
                        return;
                    }
                    // A new GameTimesAdapter is built with the int 1 over the games. Fixed size is
                    // declared because rows do not change the list's own size.
                    GameTimesAdapter gameTimesAdapter = new GameTimesAdapter(timetable, game2, 1);
                    timetable.gameList.setAdapter(gameTimesAdapter);
                    timetable.gameList.setHasFixedSize(true);
                    AnimatedItemAnimator itemAnimator = new AnimatedItemAnimator();
                    itemAnimator.c = 420L;
                    itemAnimator.f = 300L;
                    timetable.gameList.setItemAnimator(itemAnimator);
                    // The starting values are applied before the AnimatorSet starts, so the first
                    // frame already matches the animators' from-values: alpha 0, 70 px lower, 97%
                    // scale, tilted 6 degrees on X.
                    Timetable.fadeOutRoot(timetable);
                    timetable.gameList.setAlpha(0.0f);
                    timetable.gameList.setTranslationY(70.0f);
                    timetable.gameList.setScaleX(0.97f);
                    timetable.gameList.setScaleY(0.97f);
                    timetable.gameList.setRotationX(6.0f);
                    AnimatorSet animatorSet = new AnimatorSet();
                    // All five properties return together to alpha 1, no offset, full scale and no
                    // tilt, over 620 ms with deceleration.
                    animatorSet.playTogether(ObjectAnimator.ofFloat(timetable.gameList, View.ALPHA, 0.0f, 1.0f), ObjectAnimator.ofFloat(timetable.gameList, View.TRANSLATION_Y, 70.0f, 0.0f), ObjectAnimator.ofFloat(timetable.gameList, View.SCALE_X, 0.97f, 1.0f), ObjectAnimator.ofFloat(timetable.gameList, View.SCALE_Y, 0.97f, 1.0f), ObjectAnimator.ofFloat(timetable.gameList, View.ROTATION_X, 6.0f, 0.0f));
                    animatorSet.setDuration(620L);
                    animatorSet.setInterpolator(new DecelerateInterpolator());
                    animatorSet.start();
                    return;
                }
                Timetable.fadeOutRoot(timetable);
                return;
            }
            case 26: {
                // A failed, status-false or empty reply all end in the same "No Chart Data Found"
                // toast. hideLoading runs on every path of this case.
                boolean isSuccessful2 = response.isSuccessful();
                chartsss chartsss2 = (chartsss) obj;
                if (isSuccessful2 && response.body() != null && ((DashboardResponse) response.body()).isStatus()) {
                    List<DashboardGame> game3 = ((DashboardResponse) response.body()).getGame();
                    if (game3 == null || game3.isEmpty()) {
                        chartsss.hideLoading(chartsss2);
                        ToastHelper.make(chartsss2, "No Chart Data Found", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The RecyclerView is looked up by a numeric resource id and configured fresh
                    // on each successful reply. The adapter gets the int 0.
                    RecyclerView recyclerView = (RecyclerView) chartsss2.findViewById(2131297392);
                    recyclerView.setLayoutManager(new LinearLayoutManager(chartsss2));
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setItemAnimator(new AnimatedItemAnimator());
                    recyclerView.setAdapter(new GameTimesAdapter(chartsss2, game3, 0));
                    // Loading is hidden before the list fades in from 0 to 1 over 250 ms, so the
                    // list appears as the loader disappears.
                    chartsss.hideLoading(chartsss2);
                    recyclerView.setAlpha(0.0f);
                    recyclerView.animate().alpha(1.0f).setDuration(250L).start();
                    return;
                }
                chartsss.hideLoading(chartsss2);
                ToastHelper.make(chartsss2, "No Chart Data Found", Toast.LENGTH_SHORT).show();
                return;
            }
            case 27: {
                // isSuccessful is not checked here. A non-2xx reply has a null body, so it lands
                // in the "Unknown Error" branch. A status-false body toasts its own message.
                doublepanabulk doublepanabulk1 = (doublepanabulk) obj;
                doublepanabulk1.loadingLayout.setVisibility(View.GONE);
                if (response.body() == null || !((GameResultResponse) response.body()).isStatus()) {
                    ToastHelper.make(doublepanabulk1, response.body() != null ? ((GameResultResponse) response.body()).getMessage() : "Unknown Error", Toast.LENGTH_SHORT).show();
                    return;
                }
                ToastHelper.make(doublepanabulk1, "Successfully Bid !", Toast.LENGTH_SHORT).show();
                // Success relaunches this same screen from its own Intent with the numeric flags,
                // then finishes the current instance, which gives a fresh form.
                Intent intent3 = doublepanabulk1.getIntent();
                intent3.setFlags(335544320);
                doublepanabulk1.startActivity(intent3);
                doublepanabulk1.finish();
                return;
            }
            case 28: {
                // Same outcome rules as mode 27, except that success opens Main_Screen instead of
                // reopening this screen.
                doublepanna doublepanna1 = (doublepanna) obj;
                doublepanna1.progressView.setVisibility(View.GONE);
                if (response.body() == null || !((GameResultResponse) response.body()).isStatus()) {
                    ToastHelper.make(doublepanna1, response.body() != null ? ((GameResultResponse) response.body()).getMessage() : "Unknown Error", Toast.LENGTH_SHORT).show();
                    return;
                }
                ToastHelper.make(doublepanna1, "Successfully Bid !", Toast.LENGTH_SHORT).show();
                Intent intent4 = new Intent(doublepanna1, Main_Screen.class);
                intent4.setFlags(335544320);
                doublepanna1.startActivity(intent4);
                doublepanna1.finish();
                return;
            }
            default: {
                // dpmotor: progress is hidden and submit re-enabled first. A 2xx reply with a body
                // toasts the server message when status is false. When status is true it toasts
                // "Successfully Bid !", opens Main_Screen and finishes.
                dpmotor dpmotor1 = (dpmotor) obj;
                dpmotor1.progressView.setVisibility(View.GONE);
                dpmotor1.submitButton.setEnabled(true);
                if (response.isSuccessful() && response.body() != null) {
                    if (!response.isSuccessful() || response.body() == null || !((GameResultResponse) response.body()).isStatus()) {
                        ToastHelper.make(dpmotor1, ((GameResultResponse) response.body()).getMessage(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    ToastHelper.make(dpmotor1, "Successfully Bid !", Toast.LENGTH_SHORT).show();
                    Intent intent5 = new Intent(dpmotor1, Main_Screen.class);
                    intent5.setFlags(268468224);
                    dpmotor1.startActivity(intent5);
                    dpmotor1.finish();
                    return;
                }
                // Non-2xx or a null body toasts "Error: " plus the HTTP code, for example "Error:
                // 502".
                ToastHelper.make(dpmotor1, "Error: " + response.code(), Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }

    @Override
    public void onResponse2(JSONObject jSONObject, int i) {
        switch (this.mode) {
            case 10: {
                LeaderboardActivity leaderboardActivity = (LeaderboardActivity) this.target;
                leaderboardActivity.loadingBar.setVisibility(View.GONE);
                // An "ok" flag that is missing or false shows "Unable to load leaderboard" in the
                // empty-state text and leaves the previous entries in place.
                if (!jSONObject.optBoolean("ok")) {
                    leaderboardActivity.emptyText.setVisibility(View.VISIBLE);
                    leaderboardActivity.emptyText.setText(StringResourceTable.format("Unable to load leaderboard"));
                    return;
                }
                // When "range_label" is missing, the label joins start_date and end_date with a
                // spaced bullet. A missing date contributes an empty string, leaving only the
                // bullet on that side.
                leaderboardActivity.rankText.setText(jSONObject.optString("range_label", jSONObject.optString("start_date", "") + "  \u2022  " + jSONObject.optString("end_date", "")));
                JSONObject optJSONObject = jSONObject.optJSONObject("me");
                // selectedUserId takes "user_id" from the "me" object, or 0 when there is no "me"
                // or no id.
                leaderboardActivity.selectedUserId = optJSONObject != null ? optJSONObject.optLong("user_id", 0L) : 0L;
                ArrayList entries = leaderboardActivity.entries;
                // Entries are cleared before parsing, so an "ok" reply with no "entries" array
                // leaves an empty list.
                entries.clear();
                JSONArray optJSONArray = jSONObject.optJSONArray("entries");
                if (optJSONArray != null) {
                    for (int i2 = 0; i2 < optJSONArray.length(); i2++) {
                        JSONObject optJSONObject2 = optJSONArray.optJSONObject(i2);
                        if (optJSONObject2 != null) {
                            // Each entry maps user_id to id, rank to type, score_points to title
                            // (default "0"), a display name to subtitle, and avatar_url to detail.
                            // Elements that are not objects are skipped.
                            ListItemData entryRecord = new ListItemData();
                            entryRecord.id = optJSONObject2.optLong("user_id");
                            entryRecord.type = optJSONObject2.optInt("rank");
                            entryRecord.title = optJSONObject2.optString("score_points", "0");
                            entryRecord.subtitle = optJSONObject2.optString("display_name", "");
                            // A blank display_name falls back to external_user_id, and to "Player"
                            // when that key is absent too.
                            if (entryRecord.subtitle.trim().isEmpty()) {
                                entryRecord.subtitle = optJSONObject2.optString("external_user_id", "Player");
                            }
                            entryRecord.detail = optJSONObject2.optString("avatar_url", "");
                            entries.add(entryRecord);
                        }
                    }
                }
                // The first three entries fill the podium slots. With fewer than three, the
                // leftover slots are bound with null; for example, two entries leave the third
                // slot null.
                leaderboardActivity.bindTopPlayer(entries.size() > 0 ? (ListItemData) entries.get(0) : null, leaderboardActivity.firstAvatar, leaderboardActivity.firstNameText, leaderboardActivity.firstPointsText);
                leaderboardActivity.bindTopPlayer(entries.size() > 1 ? (ListItemData) entries.get(1) : null, leaderboardActivity.secondAvatar, leaderboardActivity.secondNameText, leaderboardActivity.secondPointsText);
                leaderboardActivity.bindTopPlayer(entries.size() > 2 ? (ListItemData) entries.get(2) : null, leaderboardActivity.thirdAvatar, leaderboardActivity.thirdNameText, leaderboardActivity.thirdPointsText);
                leaderboardActivity.leaderboardAdapter.notifyDataSetChanged();
                // The empty-state text is shown only when no entries were parsed.
                leaderboardActivity.emptyText.setVisibility(entries.isEmpty() ? 0 : 8);
                return;
            }
            case 20: {
                SocialFollowListActivity socialFollowListActivity = (SocialFollowListActivity) this.target;
                socialFollowListActivity.progressBar.setVisibility(View.GONE);
                // A missing or false "ok" shows the server's "error" string, or "Unable to load
                // list" when it has none.
                if (!jSONObject.optBoolean("ok", false)) {
                    socialFollowListActivity.showError(jSONObject.optString("error", "Unable to load list"));
                    return;
                }
                // The users array is looked for under "users", then "data", then under a key equal
                // to the activity's listType, and the first one found is used.
                JSONArray users = jSONObject.optJSONArray("users");
                if (users == null) {
                    users = jSONObject.optJSONArray("data");
                }
                if (users == null) {
                    users = jSONObject.optJSONArray(socialFollowListActivity.listType);
                }
                ArrayList list = socialFollowListActivity.items;
                list.clear();
                if (users != null) {
                    for (int i1 = 0; i1 < users.length(); i1++) {
                        JSONObject user = users.optJSONObject(i1);
                        if (user != null) {
                            // The id comes from "id", falling back to "user_id". Users whose id is
                            // not positive are dropped; for example, {"name":"x"} yields 0 and is
                            // skipped, while {"user_id":7} is kept with 7.
                            long id = user.optLong("id", user.optLong("user_id", 0L));
                            if (id > 0L) {
                                ItemRecord item = new ItemRecord();
                                item.timestamp = id;
                                // The title falls back from display_name to name to "Player". The
                                // description, image and mutual flag fall back the same way to
                                // empty or false.
                                item.title = user.optString("display_name", user.optString("name", "Player"));
                                item.description = user.optString("external_user_id", user.optString("username", ""));
                                item.imageUrl = user.optString("avatar_url", user.optString("avatar", ""));
                                item.active = user.optBoolean("mutual", false);
                                list.add(item);
                            }
                        }
                    }
                }
                socialFollowListActivity.adapter.notifyDataSetChanged();
                // When no users survive, the message depends on listType: "following" gets its own
                // text, and any other value gets the followers text.
                if (list.isEmpty()) {
                    socialFollowListActivity.showError("following".equals(socialFollowListActivity.listType) ? "Not following anyone yet" : "No followers yet");
                } else {
                    socialFollowListActivity.emptyView.setVisibility(View.GONE);
                }
                return;
            }
            case 21: {
                // Sending counts as eligible only when "messaging" exists and its "eligible" is
                // true. rank defaults to 0 when either is missing.
                JSONObject messaging = jSONObject.optJSONObject("messaging");
                boolean eligible = messaging != null && messaging.optBoolean("eligible", false);
                int rank = messaging == null ? 0 : messaging.optInt("rank", 0);
                SocialInboxActivity socialInboxActivity = (SocialInboxActivity) this.target;
                socialInboxActivity.statusText.setText(eligible ? StringUtils.appendNumber(rank, "Sending unlocked \u00b7 All-Time #")
                        : "Read-only inbox \u00b7 sending unlocks at All-Time Top 10");
                // Threads are cleared before parsing, so a reply without "conversations" empties
                // the inbox.
                ArrayList list = socialInboxActivity.threads;
                list.clear();
                JSONArray conversations = jSONObject.optJSONArray("conversations");
                if (conversations != null) {
                    for (int i4 = 0; i4 < conversations.length(); i4++) {
                        JSONObject conversation = conversations.optJSONObject(i4);
                        if (conversation != null) {
                            // Each conversation maps other_id to userId, display_name to title,
                            // avatar_url to description, last_message to reference, created_at to
                            // status and unread to amount.
                            EntryRecord itemRecord = new EntryRecord();
                            itemRecord.userId = conversation.optLong("other_id");
                            itemRecord.title = conversation.optString("display_name", "Player");
                            itemRecord.description = conversation.optString("avatar_url", "");
                            itemRecord.reference = conversation.optString("last_message", "");
                            itemRecord.status = conversation.optString("created_at", "");
                            itemRecord.amount = conversation.optInt("unread", 0);
                            list.add(itemRecord);
                        }
                    }
                }
                socialInboxActivity.adapter.notifyDataSetChanged();
                // The empty view's visibility follows whether any thread was parsed.
                socialInboxActivity.emptyView.setVisibility(!list.isEmpty() ? 8 : 0);
                return;
            }
            // The JsonCallback receives the reply unchanged, just as onError gives it an empty
            // object.
            case 23:
                ((JsonCallback) this.target).onResponse(jSONObject);
                return;
            // The Consumer receives the reply unchanged. On failure, onError gives it an object
            // with "ok" false.
            default:
                ((Consumer) this.target).accept(jSONObject);
                return;
        }
    }

    /**
     * Mode 1 matches no case label in any switch, so callbacks on this instance take each default
     * branch. Because the map is in access order, a get or put of an existing key moves it to the
     * end, so iteration runs from least to most recently used.
     */
    public ResponseCallback() {
        this.mode = 1;
        // access-ordered map
        this.target = new LinkedHashMap<>(0, 0.75f, true);
    }
}
