package app.billing;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;

import event.Encoding;
import event.ProductEvent;
import transform.EventTransformer;

/**
 * The payment screens' reply handler, into which the minifier also merged datatransport's
 * TransportImpl (a transport for one encoding: backend, transformers, send) and androidx's
 * TintTypedArray (attributes and their default colours). Only those merged parts are here.
 */
public class PaymentCallback {
    public final Object backend;
    public final Encoding encoding;
    public final EventTransformer transformer;
    public final Object payloadTransformer;
    public TypedArray attributes;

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
}
