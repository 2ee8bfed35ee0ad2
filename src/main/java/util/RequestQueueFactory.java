package util;

import android.content.Context;

import D0.n_2;

/** Volley.newRequestQueue under the names the screens call: a new started queue. */
public class RequestQueueFactory {
    public static n_2 newRequestQueue(Context context) {
        return new n_2(context.getApplicationContext());
    }

    public static n_2 newQueue(Context context) {
        return newRequestQueue(context);
    }

    public static n_2 create(Context context) {
        return newRequestQueue(context);
    }

    public static n_2 r(Context context) {
        return newRequestQueue(context);
    }

    public static n_2 get(Context context) {
        return newRequestQueue(context);
    }
}
