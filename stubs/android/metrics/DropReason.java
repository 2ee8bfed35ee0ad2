package metrics;

/** Stand-in for datatransport's LogEventDropped.Reason. */
public enum DropReason {
    MESSAGE_TOO_OLD
}
