package httputil;

import java.util.concurrent.TimeUnit;

import okhttp3.internal.Util;

/** OkHttp's timeout check: seconds to milliseconds, as OkHttp's builder does it. */
public final class Duration {
    public static int checkDuration(long seconds) {
        return Util.checkDuration("timeout", seconds, TimeUnit.SECONDS);
    }
}
