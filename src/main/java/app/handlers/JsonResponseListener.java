package app.handlers;

/** ResponseCallback under the name the Retrofit reply handler implements. */
public interface JsonResponseListener extends ResponseCallback {
}
