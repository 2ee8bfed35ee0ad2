package D0;

import android.content.Context;

/** network.RequestManager under its short name; the queue factories make this type. */
public class n_2 extends network.RequestManager {
    public n_2(Context context) {
        super(context);
    }
}
