/*
 * Retrofit callback for the WithdrawPoint screen: mode 0 handles a dashboard refresh and any other
 * mode handles a withdrawal request. A successful refresh stores the top-level wallet, contact,
 * notification and profile values through saveValue. It also stores ten values from the first data
 * entry, under keys such as WOPEN and WCLOSE. It then redraws the wallet, hours, closed banner and
 * notification views and reloads the payment list. A successful withdrawal clears the amount field
 * and calls loadDashboard. On failure, the refresh mode stops the refresh indicator and the
 * withdrawal mode hides the loading view, and both show a toast.
 */
package app.handlers;

import android.text.TextUtils;
import android.widget.Toast;

import com.zenvetec.bbazjannnat555j.WithdrawPoint;
import com.zenvetec.bbazjannnat555j.model.DashboardResponse;
import com.zenvetec.bbazjannnat555j.model.DashboardResponseData;
import com.zenvetec.bbazjannnat555j.model.RegistrationResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import toast.ToastHelper;

public final class WithdrawCallback implements Callback {
    public final int mode;
    public final WithdrawPoint point;

    public WithdrawCallback(WithdrawPoint point, int mode) {
        this.mode = mode;
        this.point = point;
    }

    @Override
    public final void onFailure(Call call, Throwable error) {
        switch (mode) {
            case 0: {
                WithdrawPoint screen = point;
                screen.stopRefreshing();
                ToastHelper.makeText(screen, "Refresh failed. Check internet.", Toast.LENGTH_SHORT).show();
                break;
            }
            default: {
                WithdrawPoint screen = point;
                screen.hideLoading();
                ToastHelper.makeText(screen, "No Internet Connection", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        WithdrawPoint screen = point;
        switch (mode) {
            case 0: {
                // A false status is handled like an HTTP error, so the toast can carry the
                // server's own message.
                if (response.isSuccessful() && response.body() != null && ((DashboardResponse)response.body()).isStatus()) {
                    DashboardResponse dashboard = (DashboardResponse)response.body();
                    screen.getClass();
                    screen.saveValue("wallet", dashboard.getWallet());
                    screen.saveValue("wbalance", dashboard.getWbalance());
                    screen.saveValue("whatsapp", dashboard.getWhatsapp());
                    screen.saveValue("call", dashboard.getCall());
                    screen.saveValue("call2", dashboard.getCall2());
                    screen.saveValue("telegram", dashboard.getTelegram());
                    screen.saveValue("notification1", dashboard.getNotification1());
                    screen.saveValue("notification2", dashboard.getNotification2());
                    screen.saveValue("name", dashboard.getName());
                    screen.saveValue("useremail", dashboard.getUseremail());
                    // When the data list is missing or empty, only the top-level values are saved,
                    // and the stored per-entry values are not overwritten.
                    if (dashboard.getData() != null && !dashboard.getData().isEmpty()) {
                        DashboardResponseData data = (DashboardResponseData)dashboard.getData().get(0);
                        screen.saveValue("WOPEN", data.getWot());
                        screen.saveValue("WCLOSE", data.getWct());
                        screen.saveValue("MW", data.getMw());
                        screen.saveValue("MAW", data.getMaw());
                        screen.saveValue("MB", data.getMbt());
                        screen.saveValue("MAB", data.getMabt());
                        screen.saveValue("MD", data.getMd());
                        screen.saveValue("MDA", data.getMad());
                        screen.saveValue("MT", data.getMt());
                        screen.saveValue("MAT", data.getMat());
                    }

                    screen.showWallet();
                    screen.updateHours();
                    screen.updateClosedBanner();
                    screen.showNotification();
                    // The payments reload runs last, after every value has been saved and every
                    // view redrawn.
                    screen.loadPayments(screen.recyclerView, screen.loadingOverlay, true);
                } else {
                    // The refresh indicator is stopped explicitly only on this error path; the
                    // success path does not call stopRefreshing.
                    screen.stopRefreshing();
                    String message;
                    // A null body or blank server message falls back to "Unable to refresh".
                    if (response.body() != null && !TextUtils.isEmpty(((DashboardResponse)response.body()).getMessage())) {
                        message = ((DashboardResponse)response.body()).getMessage();
                    } else {
                        message = "Unable to refresh";
                    }

                    response.code();
                    ToastHelper.makeText(screen, message, Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default: {
                // This is the same object as screen and is only a second local name for it.
                WithdrawPoint withdrawScreen = point;
                screen.hideLoading();
                if (response.isSuccessful() && response.body() != null) {
                    String message = ((RegistrationResponse)response.body()).getMessage();
                    // An empty server message is replaced by text chosen from the status; for
                    // example, status true with no message gives "Request submitted successfully".
                    if (TextUtils.isEmpty(message)) {
                        if (((RegistrationResponse)response.body()).isStatus()) {
                            message = "Request submitted successfully";
                        } else {
                            message = "Request failed";
                        }
                    }

                    ToastHelper.makeText(withdrawScreen, message, Toast.LENGTH_SHORT).show();
                    // Only an accepted request clears the amount and reloads the dashboard; a
                    // rejected request leaves the entered amount in place.
                    if (((RegistrationResponse)response.body()).isStatus()) {
                        withdrawScreen.amountInput.setText(StringResourceTable.translateWithAppContext(""));
                        withdrawScreen.loadDashboard();
                    }
                } else {
                    // HTTP errors and null bodies share this fixed message; the server's error
                    // body is not read.
                    ToastHelper.makeText(withdrawScreen, "Withdrawal failed", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
