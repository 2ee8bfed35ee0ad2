package http;

import okhttp3.Request;

/** An OkHttp request, as RequestBuilder builds it. */
public final class HttpRequest {
    public final Request request;

    public HttpRequest(Request request) {
        this.request = request;
    }
}
