package app.runnables;

import com.zenvetec.bbazjannnat555j.ChallengeActivity;

import java.nio.charset.StandardCharsets;
import java.util.function.Consumer;

import org.json.JSONObject;

import app.handlers.ResultListener;
import network.ErrorListener;
import network.NetworkError;

/**
 * Hands a challenge POST reply to its consumer as JSON, failures too: the server's JSON error body
 * when it sent one, else {"ok":false,"error":"network_error"}. Mode 7 (ChallengeActivity) also
 * starts a new login on a 401; other modes only deliver.
 */
public final class JsonErrorListener implements ErrorListener, ResultListener {
    public final int mode;
    public final Object target;
    public final Consumer consumer;

    public JsonErrorListener(int mode, Object target, Consumer consumer) {
        this.mode = mode;
        this.target = target;
        this.consumer = consumer;
    }

    @Override
    public void onResponse(Object response) {
        consumer.accept(response);
    }

    @Override
    public void onError(NetworkError error) {
        if (mode == 7) {
            ((ChallengeActivity) target).handleAuthError(error);
        }
        JSONObject reply = null;
        try {
            if (error.j != null && error.j.data != null) {
                reply = new JSONObject(new String(error.j.data, StandardCharsets.UTF_8));
            }
        } catch (Exception ignored) {
        }
        if (reply == null) {
            reply = new JSONObject();
            try {
                reply.put("ok", false);
                reply.put("error", "network_error");
            } catch (Exception ignored) {
            }
        }
        consumer.accept(reply);
    }
}
