package app.handlers;

import android.view.View;

import com.zenvetec.bbazjannnat555j.UserIncomingCallActivity;

/**
 * Click listener for the incoming-call buttons. Mode 0 sends "ACCEPT" and any other mode sends
 * "REJECT".
 */
public final class CallActionClickListener implements View.OnClickListener {
    public final int mode;
    public final UserIncomingCallActivity activity;

    public CallActionClickListener(UserIncomingCallActivity userIncomingCallActivity, int i2) {
        this.mode = i2;
        this.activity = userIncomingCallActivity;
    }

    @Override
    public final void onClick(View view) {
        UserIncomingCallActivity screen = this.activity;
        switch (this.mode) {
        case 0:
                screen.sendCallAction("ACCEPT");
            return;
        default:
                int i2 = UserIncomingCallActivity.DEFAULT_FLAGS;
                screen.sendCallAction("REJECT");
            return;
        }
    }
}
