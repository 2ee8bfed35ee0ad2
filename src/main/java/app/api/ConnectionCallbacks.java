package app.api;

/**
 * Told when a client connects.
 */
public interface ConnectionCallbacks {
}
