package http;

/** OkHttp's client settings as the update download sets them (timeouts in milliseconds). */
public final class HttpClientBuilder {
    public int connectTimeoutMillis;
    public int readTimeoutMillis;
    public int writeTimeoutMillis;
    public boolean followRedirects;
    public boolean followSslRedirects;
}
