/*
 * Receives the outcome of a network call: onError gets a NetworkError, and onResponse2 gets a JSON
 * object with an int.
 */
package app.handlers;

import network.NetworkError;

import org.json.JSONObject;

public interface ResponseCallback {
    void onError(NetworkError networkError);

    void onResponse2(JSONObject jSONObject, int i2);
}
