package app.compat;

/**
 * The service start helpers of {@link compat.ServiceStarter} under another name.
 */
public abstract class ServiceStarter extends compat.ServiceStarter {
}
