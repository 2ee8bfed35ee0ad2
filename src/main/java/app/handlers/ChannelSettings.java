package app.handlers;

/**
 * NotificationHelper's channel settings under the name the notification code uses.
 */
public abstract class ChannelSettings extends NotificationHelper {
}
