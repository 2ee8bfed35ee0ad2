/*
 * Handles call actions delivered as broadcasts for a call identified by the "call_id" extra. Any
 * such broadcast with a positive id stops media feedback. END_ACTIVE posts an end signal to
 * call/signal.php, while ACCEPT and REJECT post the choice to user/calls.php with the support
 * token. Both network paths call goAsync so the receiver stays alive while the request runs, and
 * they hand the pending result to their callback.
 */
package com.zenvetec.bbazjannnat555j;

import callsignal.CallSignalCallback;

import requests.SignalClient;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.internal.measurement.PrefsStore;

import java.util.HashMap;

import app.net.NotificationHelper;

import org.json.JSONObject;

import app.handlers.RequestUtils;
import app.handlers.MediaFeedback;
import app.handlers.IncomingCallHandler;

public class UserCallActionReceiver extends BroadcastReceiver {
    public static final int DEFAULT_FLAGS = 0;


    @Override
    public void onReceive(Context context, Intent intent) {
        if (context == null || intent == null) return;
        // A null action becomes "", which matches none of the actions below.
        String action = intent.getAction() == null ? "" : intent.getAction();
        long callId = intent.getLongExtra("call_id", 0);
        // Zero, the default when the extra is missing, and negative ids are ignored before any
        // side effect happens.
        if (callId <= 0) return;
        // This runs before the action checks, so even an unknown action with a valid id stops
        // media.
        MediaFeedback.stopAll(context);
        if ("END_ACTIVE".equals(action)) {
            PendingResult pendingResult = goAsync();
            try {
                JSONObject payload = new JSONObject();
                payload.put("role", "user");
                payload.put("call_id", callId);
                payload.put("action", "end");

                SignalClient.post(
                        context.getApplicationContext(),
                        "call/signal.php",
                        payload,
                        new CallSignalCallback(context, callId, pendingResult)
                );
            } catch (Exception e) {
                // If building or posting the request throws, the call notification is cancelled
                // and the pending result is finished here, since the callback never received it.
                NotificationHelper.cancelCallNotification(context, callId);
                pendingResult.finish();
            }
            return;
        }

        boolean accept = "ACCEPT".equals(action);
        boolean reject = "REJECT".equals(action);
        // Any action other than ACCEPT or REJECT stops here, without calling goAsync.
        if (!accept && !reject) return;
        PendingResult pendingResult = goAsync();
        try {
            JSONObject payload = new JSONObject();
            payload.put("action", accept ? "accept" : "reject");
            payload.put("call_id", callId);
            HashMap<String, String> headers = new HashMap<>();
            String token = PrefsStore.supportToken(context);
            headers.put("Authorization", "Bearer " + token);
            headers.put("X-Support-Token", token);
            headers.put("Content-Type", "application/json");
            headers.put("Accept", "application/json");
            RequestUtils.send(context, 1, "user/calls.php", payload, headers, "support_call_action", true, new IncomingCallHandler(context,callId, accept, pendingResult));
        } catch (Exception e) {
            // The pending result must be finished on failure, or the broadcast stays open until
            // the system times it out.
            pendingResult.finish();
        }
    }


}
