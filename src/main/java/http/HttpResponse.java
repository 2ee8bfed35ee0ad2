package http;

import java.io.Closeable;

import okhttp3.Headers;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** An OkHttp response with its code, body and headers as fields. */
public final class HttpResponse implements Closeable {
    public final int code;
    public final ResponseBody body;
    public final Headers headers;
    private final Response response;

    public HttpResponse(Response response) {
        this.response = response;
        this.code = response.code();
        this.body = response.body();
        this.headers = response.headers();
    }

    public boolean isSuccessful() {
        return response.isSuccessful();
    }

    @Override
    public void close() {
        response.close();
    }
}
