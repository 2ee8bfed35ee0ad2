package network;

import com.android.volley.Response;

import D0.m_2;

/** A Volley request whose subclass parses the app's RawNetworkResponse into a NetworkResponse. */
public abstract class NetworkRequest extends m_2 {
    public NetworkRequest(int method, String url, ErrorListener errorListener) {
        super(method, url, errorListener);
    }

    public abstract NetworkResponse parseNetworkResponse(RawNetworkResponse response);

    @Override
    protected Response<Object> parseNetworkResponse(com.android.volley.NetworkResponse response) {
        NetworkResponse parsed = parseNetworkResponse(new RawNetworkResponse(response));
        if (parsed.cacheEntry != null && parsed.cacheEntry.extraHeaders != null) {
            parsed.cacheEntry.allResponseHeaders = parsed.cacheEntry.extraHeaders;
        }
        return Response.success(parsed.result, parsed.cacheEntry);
    }
}
