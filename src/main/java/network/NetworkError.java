package network;

import com.android.volley.VolleyError;

import D0.j_2;

/**
 * Volley's VolleyError as the app's code reads it: the server's response (j, response), or null
 * when none came (no connection, timeout).
 */
public class NetworkError extends VolleyError {
    public final j_2 j;
    public final RawNetworkResponse response;

    public NetworkError(VolleyError error) {
        super(error.getMessage(), error);
        this.j = error.networkResponse == null ? null : new j_2(error.networkResponse);
        this.response = j;
    }
}
