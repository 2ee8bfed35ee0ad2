/*
 * Shows an incoming voice call screen that can appear over the lock screen and turn the display
 * on. The accept and reject buttons call back through CallActionClickListener. sendCallAction
 * stops media feedback, broadcasts the chosen action with the call id and type to
 * UserCallActionReceiver, and then finishes. While started, the activity listens for a close
 * broadcast, and it stops listening in onStop.
 */
package com.zenvetec.bbazjannnat555j;

import receivers.CloseReceiver;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.android.gms.internal.measurement.PrefsStore;

import h.BaseScreen;

import app.net.LockScreenHelper;

import app.handlers.ReceiverCompat;
import app.handlers.MediaFeedback;
import app.handlers.CallActionClickListener;

public class UserIncomingCallActivity extends BaseScreen {
    public static final int DEFAULT_FLAGS = 0;

    public long callId;
    public String callType;


    /**
     * Created once per activity instance; it is registered in onStart and unregistered in onStop.
     */
    public final CloseReceiver closeReceiver = new CloseReceiver(3,this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // API 27 added activity-level show-when-locked and turn-screen-on; older versions use the
        // equivalent window flags instead.
        if (Build.VERSION.SDK_INT >= 27) {
            LockScreenHelper.setShowWhenLocked(this);
            LockScreenHelper.setTurnScreenOn(this);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_incoming_call);
        PrefsStore.applyInsets(this, findViewById(android.R.id.content));
        // Defaults to 0 when the extra is absent, and UserCallActionReceiver ignores an id of 0.
        callId = getIntent().getLongExtra("call_id", 0);
        callType = "audio";
        ((TextView) findViewById(R.id.title)).setText("Incoming voice call");
        findViewById(R.id.reject).setOnClickListener(new CallActionClickListener(this, 1));
        findViewById(R.id.accept).setOnClickListener(new CallActionClickListener(this, 0));
    }

    @Override
    public void onStart() {
        super.onStart();
        IntentFilter filter = new IntentFilter("com.zenvetec.bbazjannnat555j.CLOSE_INCOMING_SUPPORT_CALL");
        // From API 33, where registering a receiver takes an exported or not-exported flag,
        // registration goes through ReceiverCompat.register.
        if (Build.VERSION.SDK_INT >= 33) {
            ReceiverCompat.register(this, closeReceiver, filter);
        } else {
            registerReceiver(closeReceiver, filter);
        }
    }

    @Override
    public void onStop() {
        try {
            // Unregistering a receiver that is not registered throws IllegalArgumentException,
            // which is swallowed here.
            unregisterReceiver(closeReceiver);
        } catch (Exception ignored) {
        }
        super.onStop();
    }

    public void sendCallAction(String action) {
        MediaFeedback.stopAll(this);
        // An explicit intent to the receiver class. The action must be one the receiver handles,
        // such as ACCEPT or REJECT, or the receiver does nothing beyond stopping media.
        sendBroadcast(new Intent(this, UserCallActionReceiver.class).setAction(action).putExtra("call_id", callId).putExtra("call_type", callType));
        finish();
    }


}
