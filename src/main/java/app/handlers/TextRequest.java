/*
 * Sends a request with fixed params and two headers. The response body is decoded as text and
 * handed to a listener, which cancel() clears. The lock ensures the listener is read in
 * deliverResponse and cleared in cancel one at a time, so a response delivered after cancel is
 * dropped.
 */
package app.handlers;

import network.NetworkRequest;
import network.NetworkResponse;
import network.RawNetworkResponse;

import app.net.NotificationHelper;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public final class TextRequest extends NetworkRequest {
    /**
     * Guards only listener. deliverResponse copies the listener under the lock and calls it
     * outside, so onResponse never runs while the lock is held.
     */
    public final Object lock = new Object();
    public TokenFetchListener listener;
    public final HashMap params;
    public final String requestId;

    public TextRequest(String apiUrl, TokenFetchListener tokenFetchListener, TokenFetchListener errorListener, HashMap params, String requestId) {
        // The error listener goes to the superclass, and only the success listener is kept here.
        super(1, apiUrl, errorListener);
        this.params = params;
        this.requestId = requestId;
        this.listener = tokenFetchListener;
    }

    @Override
    public final void cancel() {
        super.cancel();
        synchronized (this.lock) {
            this.listener = null;
        }
    }

    @Override
    public final void deliverResponse(Object obj) {
        String str = (String) obj;
        TokenFetchListener tokenFetchListener;
        synchronized (this.lock) {
            tokenFetchListener = this.listener;
        }
        if (tokenFetchListener != null) {
            tokenFetchListener.onResponse(str);
        }
    }

    @Override
    public final Map getHeaders() {
        HashMap hashMap = new HashMap();
        // X-Request-Id carries the id given at construction, and each call builds a new map.
        hashMap.put("X-Request-Id", this.requestId);
        hashMap.put("X-Client", "android");
        return hashMap;
    }

    @Override
    public final Map getParams() {
        return this.params;
    }

    @Override
    public final NetworkResponse parseNetworkResponse(RawNetworkResponse rawNetworkResponse) {
        String str;
        byte[] bArr = rawNetworkResponse.data;
        try {
            // The charset comes from NotificationHelper.parseCharset, given ISO-8859-1 and the
            // headers. If the charset it returns is unsupported, the bytes are decoded with the
            // platform default.
            str = new String(bArr, NotificationHelper.parseCharset("ISO-8859-1", rawNetworkResponse.headers));
        } catch (UnsupportedEncodingException unused) {
            str = new String(bArr);
        }
        return new NetworkResponse(str, NotificationHelper.parseCacheEntry(rawNetworkResponse));
    }
}
