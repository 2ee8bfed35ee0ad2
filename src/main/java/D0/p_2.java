package D0;

import network.ResponseListener;

/** Volley's Response.Listener under its short names. */
public interface p_2 extends ResponseListener {
    void a(Object response);

    @Override
    default void onResponse(Object response) {
        a(response);
    }
}
