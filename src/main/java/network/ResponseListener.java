package network;

/** Volley's Response.Listener: a request's parsed response. */
public interface ResponseListener {
    void onResponse(Object response);
}
