package httpcall;

import http.HttpClient;
import http.HttpRequest;
import http.HttpResponse;

import java.io.IOException;

/** One OkHttp call of a request on a client. */
public final class RealCall {
    private final HttpClient client;
    private final HttpRequest request;

    public RealCall(HttpClient client, HttpRequest request) {
        this.client = client;
        this.request = request;
    }

    public HttpResponse execute() throws IOException {
        return new HttpResponse(client.client.newCall(request.request).execute());
    }
}
