package app.handlers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import network.NetworkError;
import app.net.NotificationHelper;

import com.zenvetec.bbazjannnat555j.SupportCallActivity;

/**
 * Handles the server reply to an incoming-call action raised from a BroadcastReceiver.
 * pendingResult keeps the broadcast alive until finish is called.
 */
public final class IncomingCallHandler implements ResponseCallback {
    public final Context context;
    public final long callId;
    public final boolean incoming;
    public final BroadcastReceiver.PendingResult pendingResult;

    public IncomingCallHandler(Context context, long callId, boolean incoming, BroadcastReceiver.PendingResult pendingResult) {
        this.context = context;
        this.callId = callId;
        this.incoming = incoming;
        this.pendingResult = pendingResult;
    }

    @Override
    public final void onError(NetworkError error) {
        // The call notification is dismissed on both the error and success paths, and the
        // broadcast is finished on each.
        NotificationHelper.dismissIncomingCall(context, callId);
        pendingResult.finish();
    }

    @Override
    public final void onResponse2(org.json.JSONObject jSONObject, int i2) {
        try {
            NotificationHelper.dismissIncomingCall(context, callId);
            // Only an accepted incoming call with ok opens the call screen. i2 is passed on as the
            // support server index.
            if (incoming && jSONObject.optBoolean("ok")) {
                ConnectionHelper.selectServer(context, i2);
                NotificationHelper.markCallState(context, this.callId, false, 0L);
                // NEW_TASK is required to start an activity from a non-activity context.
                // SINGLE_TOP plus CLEAR_TOP reuse a call screen that is already open.
                context.startActivity(new Intent(context, SupportCallActivity.class)
                        .putExtra("call_id", callId)
                        .putExtra("call_type", "audio")
                        .putExtra("call_direction", "incoming")
                        .putExtra("support_server_index", i2)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_SINGLE_TOP
                                | Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        } finally {
            // Runs in finally so the broadcast is finished even if starting the activity throws.
            pendingResult.finish();
        }
    }
}
