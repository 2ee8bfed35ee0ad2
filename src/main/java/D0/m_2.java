package D0;

import com.android.volley.Request;

import network.ErrorListener;

/**
 * The app's base Volley request: failures reach the error listener as s_2, w_3 is the tag that
 * screens cancel by, and b() cancels.
 */
public abstract class m_2 extends Request<Object> {
    public Object w_3;

    public m_2(int method, String url, ErrorListener errorListener) {
        super(method, url, error -> {
            if (errorListener != null) errorListener.onError(new s_2(error));
        });
    }

    public void b() {
        cancel();
    }
}
