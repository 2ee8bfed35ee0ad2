package app.billing;

import android.app.Activity;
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
 * The reply handler of several screens, picked by mode: 21 Login's support contact (first the
 * WhatsApp card, second its icon), 22 Starline's markets (first the progress view, second the
 * list), 23 a support request of Support (first a Consumer of the reply, second a Runnable for a
 * failure), 24 WithdrawPoint's withdrawals (first the loading overlay, second the list), 25
 * WithdrawStatement's (first the list, second the loading view). The minifier also merged
 * datatransport's TransportImpl (a transport for one encoding: backend, transformers, send) and
 * androidx's TintTypedArray (attributes and their default colours) into it.
 */
public class PaymentCallback implements Callback, ResponseCallback {
    public int mode;
    /** The screen the reply is for; market is the same screen as the market list reads it. */
    public Activity host;
    public Activity market;
    public Object first;
    public Object second;
    public Object backend;
    public Encoding encoding;
    public EventTransformer transformer;
    public Object payloadTransformer;
    public TypedArray attributes;

    public PaymentCallback(Activity host, Object first, Object second, int mode) {
        this.mode = mode;
        this.host = this.market = host;
        this.first = first;
        this.second = second;
    }

    public PaymentCallback(Object backend, Encoding encoding, EventTransformer transformer, Object payloadTransformer) {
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
    public void onFailure(Call call, Throwable t) {
    }

    @Override
    public void onResponse(Call call, Response response) {
    }

    /** Support's failed request goes to its failure step, when it has one. */
    @Override
    public void onError(NetworkError networkError) {
        if (second != null) {
            ((Runnable) second).run();
        }
    }

    @Override
    public void onResponse2(JSONObject json, int serverIndex) {
        ((Consumer) first).accept(json);
    }
}
