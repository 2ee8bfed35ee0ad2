package scheduling;

/** Stand-in for datatransport's Uploader: its event store. */
public final class MetricsUploader {
    public final Object store;

    public MetricsUploader(Object store) {
        this.store = store;
    }
}
