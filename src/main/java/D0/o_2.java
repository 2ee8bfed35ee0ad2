package D0;

import network.ErrorListener;
import network.NetworkError;

/** Volley's Response.ErrorListener under its short names. */
public interface o_2 extends ErrorListener {
    void h(s_2 error);

    @Override
    default void onError(NetworkError error) {
        h((s_2) error);
    }
}
