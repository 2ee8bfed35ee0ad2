package network;

import com.android.volley.VolleyError;


/**
 * Volley's VolleyError as the app's code reads it: the server's response (j, response), or null
 * when none came (no connection, timeout).
 */
public class NetworkError extends VolleyError {
    public final RawNetworkResponse j;
    public final RawNetworkResponse response;

    public NetworkError(VolleyError error) {
        super(error.getMessage(), error);
        this.j = error.networkResponse == null ? null : new RawNetworkResponse(error.networkResponse);
        this.response = j;
    }
}
