package logging;

import android.util.Log;

/** Stand-in for datatransport's Logging: tag prefixing and formatted debug lines. */
public final class LogUtils {
    public static String tag(String name) {
        return "TRuntime." + name;
    }

    public static void debug(Object arg, String name, String format) {
        String tag = tag(name);
        if (Log.isLoggable(tag, Log.DEBUG)) Log.d(tag, String.format(format, arg));
    }
}
