package network;

/** Volley's Response.ErrorListener: a request failed. */
public interface ErrorListener {
    void onError(NetworkError error);
}
