package app.handlers;

import network.NetworkError;

/** The JSON layer's result handler for one request: its reply, or the failure it ended with. */
public interface RetryHandler extends ResponseCallback {
    default void onFailure(NetworkError error) {
        onError(error);
    }
}
