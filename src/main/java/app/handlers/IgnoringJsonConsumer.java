/*
 * Casts the response to JSONObject, so an argument of any other type throws ClassCastException;
 * otherwise it changes nothing.
 */
package app.handlers;

import com.zenvetec.bbazjannnat555j.Support;

import java.util.function.Consumer;

import org.json.JSONObject;

/**
 * Accepts a response and ignores it.
 */
public final class IgnoringJsonConsumer implements Consumer {
    @Override
    public final void accept(Object obj) {
        JSONObject response = (JSONObject) obj;
        boolean z = Support.inForeground;
    }
}
