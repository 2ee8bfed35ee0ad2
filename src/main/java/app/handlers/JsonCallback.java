package app.handlers;

import org.json.JSONObject;

/**
 * Receives a JSON result.
 */
public interface JsonCallback {
    /**
     * One abstract method, so a lambda or method reference can implement it.
     */
    void onResponse(JSONObject json);
}
