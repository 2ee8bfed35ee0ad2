package service;

/**
 * The notification master switch of {@link app.ui.NotificationPrefs} under another name.
 */
public abstract class ServiceAvailability extends app.ui.NotificationPrefs {
}
