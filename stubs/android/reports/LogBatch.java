package reports;

/** Stand-in for datatransport's CCT BatchedLogRequest. */
public final class LogBatch {
}
