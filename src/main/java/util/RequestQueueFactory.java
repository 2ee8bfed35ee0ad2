package util;

import android.content.Context;

import network.RequestManager;

/** Volley.newRequestQueue under the names the screens call: a new started queue. */
public class RequestQueueFactory {
    public static RequestManager newRequestQueue(Context context) {
        return new RequestManager(context.getApplicationContext());
    }

    public static RequestManager newQueue(Context context) {
        return newRequestQueue(context);
    }

    public static RequestManager create(Context context) {
        return newRequestQueue(context);
    }

    public static RequestManager r(Context context) {
        return newRequestQueue(context);
    }

    public static RequestManager get(Context context) {
        return newRequestQueue(context);
    }
}
