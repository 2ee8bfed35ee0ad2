package app.handlers;

import android.view.View;

import com.zenvetec.bbazjannnat555j.SupportCallActivity;
import app.net.NotificationHelper;

/** Action 0 stops the ringback, cancels the call notification and closes the screen; any other action stops the ringback, marks the call connected and updates the notification. */
public final class CallStateRunnable implements Runnable {
    private final JsCallBridge call;
    private final int action;

    public CallStateRunnable(JsCallBridge call, int action) {
        this.action = action;
        this.call = call;
    }

    @Override
    public void run() {
        switch (action) {
            case 0:
                call.stopRingback();
                NotificationHelper.cancelCallNotification(call.activity, call.activity.callId);
                call.activity.finish();
                return;
            default:
                call.stopRingback();
                // This local shadows the call field; from here on the field is reached as
                // this.call.
                SupportCallActivity call = this.call.activity;
                // The connected flag and its start time are set only on the first run, so later
                // runs pass the original timestamp to the notification.
                if (!call.connected) {
                    call.connected = true;
                    call.retryStartTime = System.currentTimeMillis();
                }
                NotificationHelper.updateCallNotification(call, call.callId, true, call.retryStartTime);
                call.statusText.setVisibility(View.GONE);
                return;
        }
    }
}
