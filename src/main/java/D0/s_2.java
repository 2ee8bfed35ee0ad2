package D0;

import com.android.volley.VolleyError;

/** network.NetworkError under its short name; the JSON layer hands errors out as this type. */
public class s_2 extends network.NetworkError {
    public s_2(VolleyError error) {
        super(error);
    }
}
