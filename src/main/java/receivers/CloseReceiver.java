package receivers;

import android.content.Context;
import android.content.Intent;

import com.zenvetec.bbazjannnat555j.UserIncomingCallActivity;

import calls.CallEventReceiver;

/**
 * Call event receiver of a call screen; mode 3 closes the incoming call screen when its call is
 * dismissed.
 */
public final class CloseReceiver extends CallEventReceiver {
    public final int mode;
    public final UserIncomingCallActivity activity;

    public CloseReceiver(int mode, UserIncomingCallActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        long callId = intent.getLongExtra("call_id", 0L);
        if (callId <= 0 || callId == activity.callId) {
            activity.finish();
        }
    }
}
