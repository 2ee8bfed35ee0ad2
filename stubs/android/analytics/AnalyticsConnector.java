package analytics;

import android.os.Bundle;

/** Stand-in for Firebase's AnalyticsConnector: logs an event. */
public interface AnalyticsConnector extends AnalyticsInterop {
    void logEvent(String name, Bundle params);
}
