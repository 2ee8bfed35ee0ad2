package app.callbacks;

/**
 * Receives the events of a NotificationHelper host.
 */
public interface Callback {
}
