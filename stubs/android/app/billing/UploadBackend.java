package app.billing;

import app.callback.ResponseCallback;

/** Stand-in for datatransport's CctTransportBackend: its read timeout and JSON encoder. */
public final class UploadBackend {
    public final int readTimeout;
    public final ResponseCallback encoder;

    public UploadBackend(int readTimeout, ResponseCallback encoder) {
        this.readTimeout = readTimeout;
        this.encoder = encoder;
    }
}
