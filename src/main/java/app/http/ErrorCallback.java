package app.http;

/** network.ErrorListener under the name the image and session callbacks implement. */
public interface ErrorCallback extends network.ErrorListener {
}
