package app.listeners;

/**
 * Both connection callbacks of a client.
 */
public interface ConnectionListener extends app.api.ConnectionCallbacks, app.api.ConnectionFailedListener {
}
