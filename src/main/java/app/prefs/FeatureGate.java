package app.prefs;

/**
 * The notification master switch of {@link app.ui.NotificationPrefs} under another name.
 */
public abstract class FeatureGate extends app.ui.NotificationPrefs {
}
