package app.handlers;

import org.json.JSONObject;

/**
 * Receives a JSON reply of the JSON layer together with the index of the server that gave it.
 */
public interface JsonResultHandler {
    void onResult(JSONObject result, int serverIndex);
}
