package app.billing;

import app.callback.ResponseCallback;

/**
 * Stand-in for datatransport's CctTransportBackend: the read timeout of its uploads and the
 * encoder that writes their JSON.
 */
public final class UploadBackend {
    public int readTimeout;
    public ResponseCallback encoder;
}
