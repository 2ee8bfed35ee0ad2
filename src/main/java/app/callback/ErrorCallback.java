package app.callback;

import android.os.Handler;

/**
 * A handler that ResponseCallback.sendPendingMessage messages while enabled; lock guards both.
 */
public class ErrorCallback {
    public final Object lock = new Object();
    public boolean enabled;
    public Handler handler;
}
