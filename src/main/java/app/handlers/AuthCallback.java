/*
 * Handles Retrofit replies for two requests made from the Login screen, chosen by mode: 0 handles
 * a login and 1 handles a forgot-password reply. For an accepted login it checks the token, writes
 * the session and payment details into PrefsStore, then replaces the task with Main_Screen. Any
 * other login outcome is turned into a toast built from the server reply or the HTTP status. The
 * forgot-password branch reshapes the Login form depending on whether username is "0". Both
 * callbacks read and write public views on the Login instance, so they rely on Retrofit's Android
 * default of delivering callbacks on the main thread.
 */
package app.handlers;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.internal.measurement.PrefsStore;
import com.zenvetec.bbazjannnat555j.Login;
import com.zenvetec.bbazjannnat555j.Main_Screen;
import com.zenvetec.bbazjannnat555j.model.Forget_Response;
import com.zenvetec.bbazjannnat555j.model.LoginResponse;

import app.config.ServerManager;
import toast.ToastHelper;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Raw Callback, so each branch casts response.body() to the model it expects; pairing a mode with
 * the wrong request would fail with a ClassCastException.
 */
public final class AuthCallback implements Callback {

    /**
     * Selects the branch in both callbacks: 0 is login and 1 is forgot password; any other value
     * makes both callbacks do nothing.
     */
    private final int mode;
    private final Login login;
    /**
     * In mode 0 this is stored as USERNAME; in mode 1 the value "0" selects which form layout is
     * restored.
     */
    private final String username;

    public AuthCallback(Login login, String username, int mode) {

        this.mode = mode;
        this.login = login;
        this.username = username;
    }

    @Override
    public void onResponse(Call call, Response response) {

        switch (mode) {

            // LOGIN
            case 0: {

                // Hidden first so the loading overlay goes away on every login outcome, including
                // the early return for a missing token.
                login.overlayLayout.setVisibility(View.GONE);

                response.code();

                // =====================================================
                // SUCCESS
                // =====================================================
                if (response.isSuccessful() &&
                        response.body() != null) {

                    LoginResponse loginResponse =
                            (LoginResponse) response.body();

                    loginResponse.isStatus();

                    // isSuccessful only covers HTTP 2xx; the body's own status flag decides
                    // whether the credentials were accepted.
                    if (loginResponse.isStatus()) {

                        String token =
                                loginResponse.getToken();

                        // An accepted login without a token stops here, before any preference is
                        // written, so no partial session is saved and the user stays on Login.
                        if (TextUtils.isEmpty(token)) {

                            ToastHelper.makeToast(
                                    login,
                                    "Login token missing. Please try again.",
                                    Toast.LENGTH_LONG
                            ).show();

                            return;
                        }

                        // Records which server answered, as the index ServerManager reports when
                        // the reply arrives, stored as a string such as "2".
                        PrefsStore.putString(
                                login,
                                "AUTH_SERVER_INDEX",
                                String.valueOf(
                                        ServerManager.getActiveServerIndex()
                                )
                        );

                        PrefsStore.putString(
                                login,
                                "mpin",
                                loginResponse.getMpin()
                        );

                        PrefsStore.putString(
                                login,
                                "TOKEN",
                                token
                        );

                        PrefsStore.putString(
                                login,
                                "USERNAME",
                                username
                        );

                        PrefsStore.putString(
                                login,
                                "ACCOUNTSTATUS",
                                loginResponse.getAccount()
                        );

                        PrefsStore.putString(
                                login,
                                "GPAY",
                                loginResponse.getGpay()
                        );

                        PrefsStore.putString(
                                login,
                                "PHONEPE",
                                loginResponse.getPhonepay()
                        );

                        PrefsStore.putString(
                                login,
                                "PAYTM",
                                loginResponse.getPaytm()
                        );

                        PrefsStore.putString(
                                login,
                                "BANKNAME",
                                loginResponse.getBankname()
                        );

                        PrefsStore.putString(
                                login,
                                "BRANCH",
                                loginResponse.getBranch()
                        );

                        PrefsStore.putString(
                                login,
                                "IFSC",
                                loginResponse.getIfsc()
                        );

                        PrefsStore.putString(
                                login,
                                "ACCOUNT",
                                loginResponse.getAccountno()
                        );

                        ToastHelper.makeToast(
                                login,
                                "Successfully Login !",
                                Toast.LENGTH_SHORT
                        ).show();

                        Intent intent =
                                new Intent(
                                        login,
                                        Main_Screen.class
                                );

                        // CLEAR_TASK together with NEW_TASK empties the back stack, so Back from
                        // Main_Screen cannot return here; finish() below also ends Login directly.
                        intent.setFlags(
                                Intent.FLAG_ACTIVITY_NEW_TASK
                                        | Intent.FLAG_ACTIVITY_CLEAR_TASK
                        );

                        login.startActivity(intent);

                        login.finish();

                    } else {

                        // Status false: show the server's message, or "Login Failed" when it is
                        // null or empty.
                        String msg = loginResponse.getMessage();

                        ToastHelper.makeToast(
                                login,
                                TextUtils.isEmpty(msg) ?
                                        "Login Failed" : msg,
                                Toast.LENGTH_LONG
                        ).show();
                    }

                } else {

                    // =====================================================
                    // ERROR RESPONSE
                    // =====================================================
                    String serverMessage = "";

                    // errorBody().string() consumes the body, so it is read once into
                    // serverMessage; a read error leaves it empty, and the status-code text is
                    // used instead.
                    try {

                        if (response.errorBody() != null) {

                            serverMessage =
                                    response.errorBody()
                                            .string();
                        }

                    } catch (Exception ignored) {
                    }

                    // Prefer the server's "message" field, else describe the HTTP code
                    String displayMessage = "";

                    if (!TextUtils.isEmpty(serverMessage)) {
                        try {
                            // Parsing fails for a body that is not JSON, such as an HTML error
                            // page, leaving displayMessage empty. Example: a 401 whose body is
                            // {"message":"Account blocked"} shows "Account blocked", while a 401
                            // with an empty body shows "Username & Password Wrong !".
                            displayMessage =
                                    new JSONObject(serverMessage)
                                            .optString("message", "")
                                            .trim();
                        } catch (Exception ignored) {
                        }
                    }

                    // Fallback by status: 401 and 429 get fixed texts, 500 and above give text
                    // like "Server Error (503)", and anything else, such as 404, gives "Login
                    // Failed (404)".
                    if (TextUtils.isEmpty(displayMessage)) {
                        if (response.code() == 401) {
                            displayMessage = "Username & Password Wrong !";
                        } else if (response.code() == 429) {
                            displayMessage = "Too many login attempts. Please try again later.";
                        } else if (response.code() >= 500) {
                            displayMessage = "Server Error (" + response.code() + ")";
                        } else {
                            displayMessage = "Login Failed (" + response.code() + ")";
                        }
                    }

                    ToastHelper.makeToast(
                            login,
                            displayMessage,
                            Toast.LENGTH_LONG
                    ).show();
                }

                break;
            }

            // FORGET PASSWORD
            case 1: {

                // A non-2xx reply has a null body, so in this mode it shows no toast at all; a
                // true or a false status both show the server's message.
                if (response.body() != null &&
                        ((Forget_Response) response.body()).isStatus()) {

                    // "0" shows the password card; any other value hides it, also clears
                    // passwordInput, restores full opacity on the form and enables the phone and
                    // code inputs again.
                    if (username.equals("0")) {

                        View passwordCard = login.passwordCard;
                        if (passwordCard != null) {
                            passwordCard.setVisibility(View.VISIBLE);
                        }

                        // These three inputs are cleared in both branches.
                        login.confirmInput.setText("");
                        login.nameInput.setText("");
                        login.pinInput.setText("");

                    } else {

                        View passwordCard = login.passwordCard;
                        if (passwordCard != null) {
                            passwordCard.setVisibility(View.GONE);
                        }

                        login.confirmInput.setText("");
                        login.nameInput.setText("");
                        login.pinInput.setText("");

                        // Only this field is null-checked; the other Login views are used as if
                        // always present.
                        if (login.passwordInput != null) {
                            login.passwordInput.setText("");
                        }

                        login.formContainer.setAlpha(1f);

                        login.phoneInput.setClickable(true);
                        login.phoneInput.setEnabled(true);

                        login.codeInput.setClickable(true);
                        login.codeInput.setEnabled(true);
                    }

                    // Toasts in this mode use the application context, unlike the login branch,
                    // which passes the Login activity.
                    ToastHelper.makeToast(
                            login.getApplicationContext(),
                            ((Forget_Response) response.body()).getMessage(),
                            Toast.LENGTH_LONG
                    ).show();

                } else if (response.body() != null) {

                    ToastHelper.makeToast(
                            login.getApplicationContext(),
                            ((Forget_Response) response.body()).getMessage(),
                            Toast.LENGTH_LONG
                    ).show();
                }

                break;
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {

        switch (mode) {

            // A network or conversion failure during login: the overlay is hidden as in
            // onResponse, then the exception's message is shown.
            case 0: {

                login.overlayLayout.setVisibility(View.GONE);

                String message =
                        t != null ? t.getMessage() : null;

                // getMessage can return null, and it can also be empty, so a fixed text is shown
                // in either case.
                if (TextUtils.isEmpty(message)) {
                    message = "Check Internet Connection !";
                }

                ToastHelper.makeToast(
                        login,
                        message,
                        Toast.LENGTH_LONG
                ).show();

                break;
            }

            // A failed forgot-password request leaves the form untouched and only reports the
            // error, falling back to "Network error".
            case 1: {

                String message =
                        t != null ? t.getMessage() : null;

                if (TextUtils.isEmpty(message)) {
                    message = "Network error";
                }

                ToastHelper.makeToast(
                        login.getApplicationContext(),
                        message,
                        Toast.LENGTH_LONG
                ).show();

                break;
            }
        }
    }
}
