package app.http;

import com.android.volley.VolleyLog;

/** VolleyLog's formatted verbose and error lines. */
public final class Logger {
    public static void info(String format, String arg) {
        VolleyLog.v(format, arg);
    }

    public static void warn(String format, String arg) {
        VolleyLog.e(format, arg);
    }
}
