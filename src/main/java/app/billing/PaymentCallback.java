package app.billing;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;

import java.util.function.Consumer;

import org.json.JSONObject;

import app.handlers.ResponseCallback;
import event.Encoding;
import event.ProductEvent;
import network.NetworkError;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import transform.EventTransformer;

/**
 * The payment screens' reply handler: host is the screen, first and second the views (or, in mode
 * 23, the consumer and the error task) that mode works on. Modes: 21 Login's support contact, 22
 * Starline's market list, 23 a support JSON reply, 24 WithdrawPoint's withdrawals, 25
 * WithdrawStatement's statement. The minifier also merged datatransport's TransportImpl (a
 * transport for one encoding: backend, transformers, send) and androidx's TintTypedArray
 * (attributes and their default colours) into it.
 */
public class PaymentCallback implements Callback, ResponseCallback {
    public final int mode;
    public final Object host;
    public final Object first;
    public final Object second;
    public final Object backend;
    public final Encoding encoding;
    public final EventTransformer transformer;
    public final Object payloadTransformer;
    public TypedArray attributes;

    public PaymentCallback(Object host, Object first, Object second, int mode) {
        this.mode = mode;
        this.host = host;
        this.first = first;
        this.second = second;
        this.backend = null;
        this.encoding = null;
        this.transformer = null;
        this.payloadTransformer = null;
    }

    public PaymentCallback(Object backend, Encoding encoding, EventTransformer transformer, Object payloadTransformer) {
        this.mode = 0;
        this.host = null;
        this.first = null;
        this.second = null;
        this.backend = backend;
        this.encoding = encoding;
        this.transformer = transformer;
        this.payloadTransformer = payloadTransformer;
    }

    /** There is no transport runtime on this device, so no event can be scheduled. */
    public void send(ProductEvent event) {
        throw new IllegalStateException("No transport runtime for " + encoding);
    }

    public ColorStateList getDefaultColorStateList(int index) {
        return attributes.getColorStateList(index);
    }

    @Override
    public void onResponse(Call call, Response response) {
    }

    @Override
    public void onFailure(Call call, Throwable th) {
    }

    /** Mode 23: the support server's JSON reply goes to the consumer. */
    @Override
    public void onResponse2(JSONObject json, int code) {
        ((Consumer) first).accept(json);
    }

    /**
     * Mode 23: the error task runs; without one the consumer gets the same failed reply the other
     * JSON callbacks give, so its "ok" check covers it.
     */
    @Override
    public void onError(NetworkError error) {
        if (second != null) {
            ((Runnable) second).run();
            return;
        }
        JSONObject failed = new JSONObject();
        try {
            failed.put("ok", false).put("error", "network_error");
        } catch (Exception ignored) {
        }
        ((Consumer) first).accept(failed);
    }
}
