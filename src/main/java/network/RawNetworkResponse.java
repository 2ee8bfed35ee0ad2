package network;

import com.android.volley.Header;
import com.android.volley.NetworkResponse;

import java.util.List;
import java.util.Map;

/** Volley's NetworkResponse as the app's code reads it: the status (a, code), body and headers. */
public class RawNetworkResponse {
    public final int a;
    public final int code;
    public final byte[] data;
    public final Map<String, String> headers;
    public final List<Header> extraHeaders;

    public RawNetworkResponse(NetworkResponse response) {
        this.a = response.statusCode;
        this.code = response.statusCode;
        this.data = response.data;
        this.headers = response.headers;
        this.extraHeaders = response.allHeaders;
    }
}
