package calls;

import android.content.Context;

import app.handlers.RequestUtils;
import app.handlers.ToggleListener;

/** Gets the support token for calls, telling the listener through onToggle(message, success). */
public final class CallClient {
    public static void connect(Context context, String name, String key, String source, ToggleListener listener) {
        RequestUtils.attemptRequest(0, 0, context, name, key, source, (message, success) -> listener.onToggle(message, success));
    }
}
