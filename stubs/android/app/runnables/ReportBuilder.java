package app.runnables;

import java.util.List;

/** Stand-in for datatransport's ClientMetrics.Builder. */
public final class ReportBuilder {
    public Object window;
    public List sourceMetrics;
    public Object globalMetrics;
    public String namespace;
}
