/*
 * Sends a BaseRequest whose headers are the caller's map plus a request id and an "android" client
 * marker. Success goes to a SuccessListener. Errors go to a NetworkRetryTask, which can rotate
 * servers and resend the request.
 */
package app.handlers;

import requests.BaseRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/* Adds the caller's headers plus a request id and client marker to every request. */
public final class TracedRequest extends BaseRequest {
    /**
     * Headers supplied by the caller. They are copied on each getHeaders call and never modified.
     * The map must not be null, because putAll on null throws.
     */
    public final HashMap extraHeaders;
    public final String requestId;

    public TracedRequest(int method, String url, JSONObject params,
                         SuccessListener successListener, NetworkRetryTask errorListener,
                         HashMap headers, String requestId) {
        // Method code, URL and JSON body are passed to BaseRequest unchanged.
        super(method, url, params, successListener, errorListener);
        this.extraHeaders = headers;
        this.requestId = requestId;
    }

    @Override
    public final Map getHeaders() {
        HashMap<String, String> h = this.extraHeaders;
        // Copying into a new map keeps the two fixed headers out of the caller's map, which may be
        // reused when the request is resent.
        HashMap<String, String> h2 = new HashMap<>();
        h2.putAll(h);
        // These puts run after putAll, so they replace any caller entry with the same name. For
        // example, a caller's "X-Client" value is replaced by "android".
        h2.put("X-Request-Id", this.requestId);
        h2.put("X-Client", "android");
        return h2;
    }
}
