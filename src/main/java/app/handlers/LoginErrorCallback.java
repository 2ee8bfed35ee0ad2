/*
 * Turns a failed session-login call into a failure message for ResultCallback, or schedules one
 * retry. The status comes from error.response.code, or -1 when there is no error or response. A
 * 401 is answered at once and never retried. A 502, 503, 504 or missing response with retries
 * below 1 posts a RetryRunnable with the same arguments to the main looper after 700 ms. Every
 * other case maps the status to a fixed message or to the server's error text.
 */
package app.handlers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.http.ErrorCallback;
import network.NetworkError;
import network.RawNetworkResponse;

public final class LoginErrorCallback implements ErrorCallback {
    public final String keyValue;
    public final String sourceValue;
    public final Context context;
    public final ResultCallback callback;
    /**
     * A retry is scheduled only while this is below 1.
     */
    public final int retries;
    public final String nameValue;
    public final int type;

    public LoginErrorCallback(int retries, int type, Context context, String nameValue, String keyValue, String sourceValue, ResultCallback callback) {
        this.callback = callback;
        this.retries = retries;
        this.context = context;
        this.type = type;
        this.nameValue = nameValue;
        this.keyValue = keyValue;
        this.sourceValue = sourceValue;
    }

    @Override
    public final void onError(NetworkError error) {
        RawNetworkResponse response;
        int networkStatusCode =
                error != null && (response = error.response) != null
                        ? response.code
                        : -1;

        // error and its response are non-null here, because a missing one would have given -1.
        if (networkStatusCode == 401) {
            String code = ConnectionHelper.readErrorCode(error.response);

            if ("invalid_login_session".equals(code) || "login_required".equals(code)) {
                ConnectionHelper.deliverResult(
                        callback,
                        false,
                        "Login session expired. Please login again.");
            } else {
                ConnectionHelper.deliverResult(
                        callback,
                        false,
                        "Unable to verify login session");
            }

            return;
        }

        // one delayed retry for gateway errors and missing responses
        if ((networkStatusCode == 502 || networkStatusCode == 503 || networkStatusCode == 504 || networkStatusCode == -1)
                && retries < 1) {
            new Handler(Looper.getMainLooper()).postDelayed(
                    new RetryRunnable(type, retries, context, nameValue, keyValue, sourceValue, callback),
                    700L);

            return;
        }

        // A 503 reaches this point only when the retry is not allowed. A 502, 504 or -1 in the
        // same state falls through to the last branch.
        if (networkStatusCode == 503) {
            ConnectionHelper.deliverResult(
                    callback,
                    false,
                    "Server temporarily unavailable. Please try again.");
        } else if (networkStatusCode == 404) {
            ConnectionHelper.deliverResult(
                    callback,
                    false,
                    "User account was not found");
        } else if (networkStatusCode == 403) {
            ConnectionHelper.deliverResult(
                    callback,
                    false,
                    "User account is inactive");
        } else {
            // When there is no response, as with -1, the message is null and "Unable to create
            // session" is shown; otherwise the server's error code goes through extractMessage.
            String message = error != null && error.response != null
                    ? ConnectionHelper.readErrorCode(error.response)
                    : null;

            ConnectionHelper.deliverResult(
                    callback,
                    false,
                    TextUtils.isEmpty(message)
                            ? "Unable to create session"
                            : ConnectionHelper.extractMessage(message));
        }
    }
}
