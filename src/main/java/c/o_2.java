package c;

import android.app.Activity;

/**
 * EdgeToEdgeHelper under its short name; a is enable.
 */
public class o_2 extends EdgeToEdgeHelper {

    public static void a(Activity activity) {
        enable(activity);
    }
}
