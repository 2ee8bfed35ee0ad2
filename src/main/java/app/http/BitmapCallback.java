package app.http;

import network.ResponseListener;

/** A response listener whose implementers name the method onSuccess (loaded images). */
public interface BitmapCallback extends ResponseListener {
    void onSuccess(Object response);

    @Override
    default void onResponse(Object response) {
        onSuccess(response);
    }
}
