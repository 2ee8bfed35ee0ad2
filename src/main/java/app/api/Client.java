package app.api;

/**
 * A connected client built by NotificationHelper.buildClient.
 */
public interface Client {
}
