package app.billing;

/** Stand-in for datatransport's CCT HttpRequest: url, api key and body. */
public final class UploadRequest {
    public final Object url;
    public final Object apiKey;
    public final Object body;

    public UploadRequest(Object url, Object apiKey, Object body) {
        this.url = url;
        this.apiKey = apiKey;
        this.body = body;
    }
}
