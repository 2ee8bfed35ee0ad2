/*
 * Error listener that implements server failover for a request. When RequestUtils classes an error
 * as a server failure, it rotates to another server for the request's slot and resends the same
 * request there. Any other error resets the slot's failure count and goes to the fallback handler.
 * Mode 1 keeps failure state through ConnectionHelper with a Context and retries only when a
 * network is connected. Other modes use ServerManager with no connectivity check. In both paths,
 * only request options 0, 4 and 5 are resent.
 */
package app.handlers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.config.ServerManager;

import network.ErrorListener;
import network.NetworkError;

import java.util.HashMap;

import org.json.JSONObject;

public final class NetworkRetryTask implements ErrorListener {
    /**
     * 1 selects the Context-based ConnectionHelper path, and any other value selects the
     * ServerManager path. The value is passed on unchanged when the request is resent.
     */
    public final int mode;
    public final Context context;
    /**
     * Index of the server list whose failures are counted and rotated.
     */
    public final int slot;
    public final RetryHandler fallback;
    /**
     * Request type code. Only 0, 4 and 5 are retried, and every other code goes straight to the
     * fallback handler even after a rotation.
     */
    public final int option;
    public final String endpoint;
    public final JSONObject params;
    public final HashMap headers;
    public final String token;
    public final boolean retryOnFail;
    public final String tag;

    public NetworkRetryTask(int mode, int slot, int option, Context context, String endpoint, String token, String tag, HashMap headers, JSONObject params, RetryHandler fallback, boolean retryOnFail) {
        this.mode = mode;
        this.context = context;
        this.slot = slot;
        this.fallback = fallback;
        this.option = option;
        this.endpoint = endpoint;
        this.params = params;
        this.headers = headers;
        this.token = token;
        this.retryOnFail = retryOnFail;
        this.tag = tag;
    }

    @Override
    public final void onError(NetworkError r) {
        RetryHandler fallback = this.fallback;
        JSONObject params = this.params;
        HashMap headers = this.headers;
        String token = this.token;
        int mode = this.mode;
        Context context = this.context;
        int slot = this.slot;
        int option = this.option;
        String endpoint = this.endpoint;
        boolean retryOnFail = this.retryOnFail;
        String tag = this.tag;

        if (mode == 1) {
            // A failure of another kind resets the slot's counter and is not retried.
            if (!RequestUtils.isServerFailure(r)) {
                ConnectionHelper.resetFailures(context, slot);
                fallback.onFailure(r);
                return;
            }
            // With a null context the connectivity check cannot run, so the error goes straight to
            // the fallback handler without any rotation.
            if (context != null) {
                boolean connected = true;
                try {
                    ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
                    // Defaults to true, so a failed connectivity query still allows the retry.
                    connected = info != null && info.isConnected();
                } catch (Exception e) {
                    // an unreadable connectivity state does not block the retry
                }
                // When offline, the server is not rotated, so a lost connection does not move the
                // slot off a working server.
                if (connected) {
                    int currentUrlIndex = ConnectionHelper.rotateServerOnFailure(context, slot);
                    // A negative index means rotation gave no server to use, and the fallback
                    // handler receives the original error.
                    if (currentUrlIndex >= 0 && (option == 0 || option == 4 || option == 5)) {
                        // Every argument except the server index is resent unchanged, including
                        // retryOnFail and the same fallback handler.
                        RequestUtils.sendRequest(mode, option, currentUrlIndex, context, endpoint, token, tag, headers, params, fallback, retryOnFail);
                    } else {
                        fallback.onFailure(r);
                    }
                    return;
                }
            }
            fallback.onFailure(r);
        } else {
            if (!RequestUtils.isServerFailure(r)) {
                ServerManager.resetFailures(slot);
                fallback.onFailure(r);
                return;
            }
            // This path rotates without checking connectivity and without a Context.
            int nextUrlIndex = ServerManager.rotateServerOnFailure(slot);
            if (nextUrlIndex >= 0 && (option == 0 || option == 4 || option == 5) && RequestUtils.isServerFailure(r)) {
                RequestUtils.sendRequest(mode, option, nextUrlIndex, context, endpoint, token, tag, headers, params, fallback, retryOnFail);
            } else {
                fallback.onFailure(r);
            }
        }
    }
}
