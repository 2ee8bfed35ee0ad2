/*
 * Adapts a network ResponseListener to a Consumer by casting each response to JSONObject and
 * passing it on. Every mode does the same, so a response that is not a JSONObject throws
 * ClassCastException whatever the mode.
 */
package app.handlers;

import java.util.function.Consumer;

import org.json.JSONObject;

import network.ResponseListener;

public final class JsonResultCallback implements ResponseListener {
    public final int mode;
    public final Consumer consumer;

    public JsonResultCallback(Consumer consumer, int mode) {
        this.mode = mode;
        this.consumer = consumer;
    }
    @Override
    public final void onResponse(Object response) {
        switch (this.mode) {
            case 0:
                this.consumer.accept((JSONObject) response);
                break;
            case 1:
                this.consumer.accept((JSONObject) response);
                break;
            default:
                this.consumer.accept((JSONObject) response);
                break;
        }
    }

}
