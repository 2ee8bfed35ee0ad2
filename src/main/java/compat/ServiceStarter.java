package compat;

/**
 * Starts services through ContextCompat (startForegroundService from API 26).
 */
public abstract class ServiceStarter extends androidx.core.content.ContextCompat {

    public static void start(android.content.Context context, android.content.Intent intent) {
        startForegroundService(context, intent);
    }
}
