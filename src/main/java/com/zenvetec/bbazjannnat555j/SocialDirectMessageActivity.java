/*
 * Shows a direct-message conversation with one other user, whose id comes from the "other_user_id"
 * intent extra. onCreate binds the views, creates a request manager and posts pollTask once to a
 * main-thread handler. loadMessages requests messages after the lastAfterId cursor and hands the
 * response to DirectMessageHandler. updateMessagingState turns the approval and Top 10 progress
 * fields into status text and input enablement. onDestroy clears alive, removes every pending
 * handler task and cancels queued requests.
 */
package com.zenvetec.bbazjannnat555j;

import tasks.ScreenTask;

import network.NetworkRequest;
import network.RequestManager;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.internal.measurement.PrefsStore;

import de.hdodenhof.circleimageview.CircleImageView;

import h.BaseScreen;

import java.util.HashMap;
import java.util.HashSet;

import requests.RequestFactory;

import app.handlers.RequestUtils;
import app.handlers.StringResourceTable;
import app.handlers.MessageSendClickListener;
import app.handlers.DirectMessageHandler;

import util.AmountParser;

public class SocialDirectMessageActivity extends BaseScreen {


    /**
     * Stays 0 when the extra is missing, and loadMessages then does nothing.
     */
    public long otherUserId = 0;
    /**
     * Sent as after_id; it starts at 0.
     */
    public long lastAfterId = 0;
    public boolean messagingApproved = false;
    /**
     * Set to false in onDestroy, before pending handler tasks are removed.
     */
    public boolean alive = true;
    public boolean topTenComplete = false;
    public int dayProgress = 0;
    /**
     * Shown as the denominator of the progress text, e.g. "3/7 days".
     */
    public int requiredDays = 7;
    public RequestManager requestManager;

    public LinearLayout messageList;
    public ScrollView messageScroll;
    public EditText messageInput;
    public Button sendButton;
    public TextView titleView;
    public TextView statusView;
    public TextView hintView;
    public CircleImageView peerAvatarView;

    /**
     * Bound to the main looper, so posted tasks run on the UI thread; onDestroy removes all of
     * them.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public static void loadMessages(SocialDirectMessageActivity activity) {
        if (activity.otherUserId <= 0L) {
            return;
        }
        // With otherUserId 42 and lastAfterId 0, the query ends in "target_user_id=42&after_id=0".
        String url = "v17/user/direct-messages.php?action=list&target_user_id=" + activity.otherUserId
                + "&after_id=" + activity.lastAfterId;
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + RequestUtils.getAuthToken(activity));
        headers.put("Accept", "application/json");
        RequestUtils.request(activity, 0, url, null, headers, "social_dm_list", false,
                new DirectMessageHandler(activity, 0));
    }

    /**
     * Approval takes precedence over a completed Top 10, which takes precedence over the locked
     * state with its day count. Input, send button and hidden hint all follow messagingApproved
     * alone.
     */
    public static void updateMessagingState(SocialDirectMessageActivity activity) {
        if (activity.messagingApproved) {
            activity.statusView.setText(StringResourceTable.lookup("Messaging active \u00b7 Admin approved"));
        } else if (activity.topTenComplete) {
            activity.statusView.setText(StringResourceTable.lookup(
                    "7-day Top 10 complete \u00b7 Customer Support approval required"));
        } else {
            activity.statusView.setText(StringResourceTable.lookup("Messaging locked \u00b7 Top 10 progress ")
                    + activity.dayProgress + "/" + activity.requiredDays + " days");
        }
        activity.messageInput.setEnabled(activity.messagingApproved);
        activity.sendButton.setEnabled(activity.messagingApproved);
        activity.messageInput.setHint(activity.messagingApproved ? "Type a message"
                : activity.topTenComplete ? "Customer Support approval required" : "7-day Top 10 required");
        activity.hintView.setVisibility(activity.messagingApproved ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AmountParser.applyStatusBar(getWindow(), true);
        setContentView(R.layout.activity_social_direct_message);

        PrefsStore.applyInsets(this, findViewById(R.id.socialRoot));

        otherUserId = getIntent().getLongExtra("other_user_id", 0);
        requestManager = RequestFactory.create(getApplicationContext());

        messageList = findViewById(R.id.directMessageList);
        messageScroll = findViewById(R.id.directMessageScroll);
        messageInput = findViewById(R.id.directMessageInput);
        sendButton = findViewById(R.id.directMessageSend);
        titleView = findViewById(R.id.titleText);
        statusView = findViewById(R.id.directMessageStatus);
        hintView = findViewById(R.id.directMessageHint);
        peerAvatarView = findViewById(R.id.directMessagePeerAvatar);

        findViewById(R.id.backBtn).setOnClickListener(new MessageSendClickListener(this, 0));
        sendButton.setOnClickListener(new MessageSendClickListener(this, 1));
        // pollTask is a field initialiser, so it is already set during construction even though it
        // is declared below onCreate.
        handler.post(pollTask);
    }

    public final ScreenTask pollTask = new ScreenTask(26, this);

    @Override
    public final void onDestroy() {
        // Cleared before callbacks are removed and requests cancelled.
        alive = false;
        handler.removeCallbacksAndMessages(null);
        RequestManager manager = requestManager;
        if (manager != null) {
            // Cancel every request still held by the queue
            HashSet requests = manager.currentRequests;
            // Locks the manager's shared request set while iterating over it.
            synchronized (requests) {
                for (NetworkRequest request : (HashSet<NetworkRequest>) requests) {
                    request.cancel();
                }
            }
        }
        super.onDestroy();
    }

    public final int dpToPx(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }
}
