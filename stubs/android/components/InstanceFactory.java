package components;

import app.runnables.ReportBuilder;

/** Stand-in for a datatransport factory that builds a value from a report builder. */
public interface InstanceFactory {
    Object createResult(ReportBuilder builder);
}
