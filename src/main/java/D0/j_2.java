package D0;

/** network.RawNetworkResponse under its short name. */
public class j_2 extends network.RawNetworkResponse {
    public j_2(com.android.volley.NetworkResponse response) {
        super(response);
    }
}
