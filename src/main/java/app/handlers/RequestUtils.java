package app.handlers;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.android.volley.DefaultRetryPolicy;
import com.google.android.gms.internal.vision.n_2;

import app.config.ServerManager;

import core.UpdateServers;

import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;

import network.NetworkError;
import network.RawNetworkResponse;
import network.RequestManager;

import org.json.JSONException;
import org.json.JSONObject;

import requests.BaseRequest;

/**
 * The app's JSON layer over Volley, and its connection state. Requests go to the active server
 * (UpdateServers by ServerManager's index) plus a path. Idempotent ones (GET, HEAD, OPTIONS) are
 * sent again on the next server when ServerManager moves on after a server failure. The social
 * screens' session token lives in "demo_v17_social", the support token in "central_support".
 */
public class RequestUtils {
    private static RequestManager queue;

    /** The shared request queue and the server state's context, made once for the app. */
    public static void initialize(Context context) {
        queue(context);
    }

    public static synchronized RequestManager queue(Context context) {
        attach(context);
        if (queue == null) queue = new RequestManager(context.getApplicationContext());
        return queue;
    }

    private static void attach(Context context) {
        if (ServerManager.appContext == null && context != null) {
            ServerManager.appContext = context.getApplicationContext();
        }
    }

    // Server state: one list and one active index, kept by ServerManager.

    public static int getServerIndex(Context context) {
        attach(context);
        return ServerManager.getActiveServerIndex();
    }

    public static int getSupportServerIndex(Context context) {
        return getServerIndex(context);
    }

    public static int serverIndex(Context context) {
        return getServerIndex(context);
    }

    public static String getServerUrl(Context context) {
        return UpdateServers.getServerUrl(getServerIndex(context));
    }

    public static void selectServer(Context context, int index) {
        attach(context);
        ServerManager.getServerPreferences().edit().putInt("active_server", index).apply();
        ServerManager.saveServerIndex(index);
    }

    /** Server index answered: it becomes the active and last working one, with no failures. */
    public static void markServerActive(Context context, int index) {
        selectServer(context, index);
        ServerManager.getServerPreferences().edit().putInt("last_working_server", index).apply();
        ServerManager.resetFailures(index);
    }

    public static void resetFailures(Context context, int index) {
        attach(context);
        ServerManager.resetFailures(index);
    }

    public static int rotateServerOnFailure(Context context, int index) {
        attach(context);
        return ServerManager.rotateServerOnFailure(index);
    }

    // Tokens.

    public static String getAuthToken(Context context) {
        return context.getSharedPreferences("demo_v17_social", Context.MODE_PRIVATE).getString("token", "");
    }

    public static String getSessionToken(Context context) {
        return getAuthToken(context);
    }

    public static String getToken(Context context) {
        return getAuthToken(context);
    }

    public static String getAccessToken(Context context) {
        return getAuthToken(context);
    }

    public static String authToken(Context context) {
        return getAuthToken(context);
    }

    /** No answer at all (no connection, timeout) or a 5xx: the server, not the request, failed. */
    public static boolean isServerFailure(NetworkError error) {
        return error.j == null || error.j.a >= 500;
    }

    // Requests.

    /**
     * Sends one request: method option, to server urlIndex + endpoint, under requestId (the
     * X-Request-Id that stays the same when it is sent again). Mode 1 keeps the server state
     * through the context.
     */
    public static void sendRequest(int mode, int option, int urlIndex, Context context, String endpoint, String requestId, String tag, HashMap headers, JSONObject params, RetryHandler fallback, boolean retryOnFail) {
        NetworkRetryTask onError = new NetworkRetryTask(mode, urlIndex, option, context, endpoint, requestId, tag, headers, params, fallback, retryOnFail);
        SuccessListener onSuccess = response -> {
            if (mode == 1) {
                markServerActive(context, urlIndex);
            } else {
                ServerManager.resetFailures(urlIndex);
            }
            fallback.onResponse2((JSONObject) response, urlIndex);
        };
        TracedRequest request = new TracedRequest(option, UpdateServers.getServerUrl(urlIndex) + endpoint, params, onSuccess, onError, headers == null ? new HashMap() : headers, requestId);
        request.w_3 = tag;
        request.setTag(tag);
        request.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, retryOnFail ? 1 : 0, 1f));
        queue(context).add(request);
    }

    /** A request of the social screens to the active server; the reply goes to callback. */
    public static void request(Context context, int method, String path, JSONObject body, HashMap<String, String> headers, String tag, boolean retry, ResponseCallback callback) {
        sendRequest(0, method, getServerIndex(context), context, path, UUID.randomUUID().toString(), tag, headers, body, handler(callback), retry);
    }

    public static void sendRequest(Context context, int method, String path, JSONObject body, HashMap<String, String> headers, String tag, boolean retry, ResponseCallback callback) {
        request(context, method, path, body, headers, tag, retry, callback);
    }

    public static void post(Context context, int method, String path, JSONObject body, HashMap<String, String> headers, String tag, boolean retry, ResponseCallback callback) {
        request(context, method, path, body, headers, tag, retry, callback);
    }

    /** A request of the support screens (mode 1: server state through the context). */
    public static void send(Context context, int method, String path, JSONObject body, HashMap<String, String> headers, String tag, boolean retry, ResponseCallback callback) {
        sendRequest(1, method, getServerIndex(context), context, path, UUID.randomUUID().toString(), tag, headers, body, handler(callback), retry);
    }

    public static void sendJson(Context context, int method, String path, JSONObject body, HashMap<String, String> headers, String tag, boolean retry, ResponseCallback callback) {
        send(context, method, path, body, headers, tag, retry, callback);
    }

    /**
     * POSTs body to a support path with the support token. The callback gets the reply, or
     * {"ok":false,"error":"network_error"} when the request failed.
     */
    public static void post(Context context, String path, JSONObject body, JsonCallback callback) {
        String token = context.getSharedPreferences("central_support", Context.MODE_PRIVATE).getString("token", "");
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + token);
        headers.put("X-Support-Token", token);
        headers.put("Accept", "application/json");
        send(context, 1, path, body, headers, "support", true, new ResponseCallback() {
            @Override
            public void onError(NetworkError error) {
                try {
                    callback.onResponse(new JSONObject().put("ok", false).put("error", "network_error"));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }

            @Override
            public void onResponse2(JSONObject json, int serverIndex) {
                callback.onResponse(json);
            }
        });
    }

    private static RetryHandler handler(ResponseCallback callback) {
        if (callback instanceof RetryHandler) return (RetryHandler) callback;
        return new RetryHandler() {
            @Override
            public void onError(NetworkError error) {
                callback.onError(error);
            }

            @Override
            public void onResponse2(JSONObject json, int serverIndex) {
                callback.onResponse2(json, serverIndex);
            }
        };
    }

    // Session tokens.

    /**
     * Asks the active server for a token in exchange for the user's name and app token (key).
     * Type 0 gets the support token (user/auth.php, stored by TokenFetchListener); type 1 the
     * social session (v17/user/auth.php, stored in "demo_v17_social"), retried once by
     * LoginErrorCallback on a gateway error.
     */
    public static void attemptRequest(int type, int attempt, Context context, String name, String key, String source, ResultCallback callback) {
        int index = getServerIndex(context);
        JSONObject body = new JSONObject();
        try {
            body.put("username", name).put("token", key).put("source", source);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        if (type == 0) {
            TokenFetchListener listener = new TokenFetchListener(index, new n_2(type, context, callback));
            queue(context).add(new BaseRequest(1, UpdateServers.getServerUrl(index) + "user/auth.php", body,
                    response -> listener.onResponse(response.toString()), listener));
            return;
        }
        network.ResponseListener onSuccess = response -> {
            JSONObject json = (JSONObject) response;
            String token = json.optString("token");
            if (json.optBoolean("ok") && !TextUtils.isEmpty(token)) {
                SharedPreferences prefs = context.getSharedPreferences("demo_v17_social", Context.MODE_PRIVATE);
                prefs.edit().putString("token", token).putInt("auth_server_index", index).apply();
                ServerManager.resetFailures(index);
                deliverResult(callback, true, null);
            } else {
                deliverResult(callback, false, extractMessage(json.optString("error", "Unable to create session")));
            }
        };
        queue(context).add(new BaseRequest(1, UpdateServers.getServerUrl(index) + "v17/user/auth.php", body, onSuccess,
                new LoginErrorCallback(attempt, type, context, name, key, source, callback)));
    }

    public static void connect(Context context, String name, String key, String source, ResultCallback callback) {
        attemptRequest(0, 0, context, name, key, source, callback);
    }

    public static void login(Context context, String name, String key, String source, ResultCallback callback) {
        attemptRequest(1, 0, context, name, key, source, callback);
    }

    public static void fetchUser(Context context, String name, String key, String source, ResultCallback callback) {
        login(context, name, key, source, callback);
    }

    public static void fetchAccessToken(Context context, String name, String key, String source, ResultCallback callback) {
        login(context, name, key, source, callback);
    }

    /** Hands the result to the callback on the main thread. */
    public static void deliverResult(ResultCallback callback, boolean success, String message) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(message, success));
    }

    /** The "error" code of a JSON error body, or "" when the body has none. */
    public static String readErrorCode(RawNetworkResponse response) {
        try {
            return new JSONObject(new String(response.data, "UTF-8")).optString("error");
        } catch (Exception e) {
            return "";
        }
    }

    /** An error code as text: "user_not_found" gives "User not found". */
    public static String extractMessage(String code) {
        String text = code.replace('_', ' ').trim();
        return text.isEmpty() ? text : text.substring(0, 1).toUpperCase(Locale.ROOT) + text.substring(1);
    }

    /** Okio's bounds check of a byte range. */
    public static void checkOffsetAndCount(long size, int offset, int count) {
        if ((offset | count) < 0 || offset > size || size - offset < count) {
            throw new ArrayIndexOutOfBoundsException(String.format("size=%s offset=%s byteCount=%s", size, offset, count));
        }
    }
}
