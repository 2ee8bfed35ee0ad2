package callsignal;

import android.content.BroadcastReceiver;
import android.content.Context;

import org.json.JSONObject;

import app.handlers.JsonCallback;
import app.net.NotificationHelper;

/**
 * Reply to the call signal "end" sent from the call notification: the call notification is
 * removed whatever the answer, and the broadcast is finished.
 */
public final class CallSignalCallback implements JsonCallback {
    public final Context context;
    public final long callId;
    public final BroadcastReceiver.PendingResult pendingResult;

    public CallSignalCallback(Context context, long callId, BroadcastReceiver.PendingResult pendingResult) {
        this.context = context;
        this.callId = callId;
        this.pendingResult = pendingResult;
    }

    @Override
    public void onResponse(JSONObject json) {
        try {
            NotificationHelper.cancelCallNotification(context, callId);
        } finally {
            pendingResult.finish();
        }
    }
}
