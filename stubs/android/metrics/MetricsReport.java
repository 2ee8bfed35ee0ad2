package metrics;

/** Stand-in for datatransport's ClientMetrics. */
public final class MetricsReport {
    public static final int defaultValue = 0;
}
