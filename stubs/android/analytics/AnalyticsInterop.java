package analytics;

/** Stand-in for Firebase's analytics interop component type. */
public interface AnalyticsInterop {
}
