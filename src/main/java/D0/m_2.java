package D0;

import com.android.volley.Request;

import network.ErrorListener;
import network.NetworkError;

/**
 * The app's base Volley request: failures reach the error listener as NetworkError, w_3 is the
 * tag that screens cancel by, and b() cancels.
 */
public abstract class m_2 extends Request<Object> {
    public Object w_3;

    public m_2(int method, String url, ErrorListener errorListener) {
        super(method, url, error -> {
            if (errorListener != null) errorListener.onError(new NetworkError(error));
        });
    }

    public void b() {
        cancel();
    }
}
