package com.zenvetec.bbazjannnat555j;

import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.gms.internal.measurement.PrefsStore;

import app.billing.ActionDispatcher;
import app.handlers.AudioRouter;
import app.handlers.ConnectionHelper;
import app.handlers.NotificationHelper;
import app.handlers.ResourceStrings;
import app.handlers.SupportCallTask;

import core.UpdateServers;

import h.BaseScreen;

/**
 * The support voice call: the server's call room page in a WebView, with the microphone, ringback,
 * audio routing and server failover around it. The page drives the call through the JsCallBridge
 * that the microphone grant (ActionDispatcher) adds as "AndroidCall".
 */
public class SupportCallActivity extends BaseScreen {
    public static boolean isVisible;

    public long callId;
    public String callType;
    public String callDirection;
    public int requestedServerIndex;
    public int activeServerIndex;
    public byte[] postData;
    public WebView webView;
    public TextView statusText;
    public final Handler timeoutHandler = new Handler(Looper.getMainLooper());
    public AudioRouter audioController;
    public ToneGenerator ringback;
    public boolean connected;
    public boolean callFinished;
    public boolean retryScheduled;
    public boolean serverFailed;
    public long retryStartTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_support_call);
        PrefsStore.applyInsets(this, findViewById(android.R.id.content));
        webView = findViewById(R.id.callWebView);
        statusText = findViewById(R.id.callStatusText);
        Intent intent = getIntent();
        callId = intent.getLongExtra("call_id", 0L);
        callType = intent.getStringExtra("call_type") == null ? "audio" : intent.getStringExtra("call_type");
        callDirection = intent.getStringExtra("call_direction");
        requestedServerIndex = intent.getIntExtra("support_server_index", ConnectionHelper.getServerIndex(this));
        activeServerIndex = requestedServerIndex;
        audioController = new AudioRouter(this);
        setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
        app.net.NotificationHelper.showOngoingCallNotification(this, callId, false, 0L);
        // The grant sets up the page and connects; a refusal leaves the request on screen.
        registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), (ActivityResultCallback) new ActionDispatcher(18, this))
                .launch(new String[]{android.Manifest.permission.RECORD_AUDIO});
    }

    @Override
    public void onStart() {
        super.onStart();
        isVisible = true;
    }

    @Override
    public void onStop() {
        isVisible = false;
        super.onStop();
    }

    @Override
    public void onDestroy() {
        timeoutHandler.removeCallbacksAndMessages(null);
        stopRingback();
        releaseAudio();
        if (!callFinished) {
            app.net.NotificationHelper.cancelCallNotification(this, callId);
        }
        webView.destroy();
        super.onDestroy();
    }

    /**
     * Posts the call form to the call room page of the server at index (the first server when the
     * list has no such entry).
     */
    public void connectToServer(int index) {
        activeServerIndex = index >= 0 && index < UpdateServers.getUrls().length ? index : 0;
        serverFailed = false;
        retryScheduled = false;
        statusText.setVisibility(View.VISIBLE);
        statusText.setText(connected ? "Reconnecting…" : "Connecting…");
        webView.postUrl(callRoomUrl(activeServerIndex), postData);
    }

    /** The call room page on the host of server index: the page of the built-in table, on the host the server list names. */
    public static String callRoomUrl(int index) {
        Uri server = Uri.parse(UpdateServers.getServerUrl(index));
        Uri page = Uri.parse(ResourceStrings.stringPairs[index % ResourceStrings.stringPairs.length]);
        return page.buildUpon().scheme(server.getScheme()).encodedAuthority(server.getEncodedAuthority()).build().toString();
    }

    public static boolean isSameSupportHost(SupportCallActivity activity, Uri uri) {
        String host = Uri.parse(callRoomUrl(activity.activeServerIndex)).getHost();
        return host != null && host.equalsIgnoreCase(uri.getHost());
    }

    /**
     * After a load failure: one retry at a time, two seconds later, on the server that
     * ConnectionHelper keeps active (it moves on after a long failure chain).
     */
    public static void retryConnection(SupportCallActivity activity) {
        if (activity.callFinished || activity.retryScheduled || activity.isFinishing()) return;
        activity.retryScheduled = true;
        activity.serverFailed = true;
        activity.statusText.setVisibility(View.VISIBLE);
        activity.statusText.setText("Connection problem. Retrying…");
        ConnectionHelper.rotateServerOnFailure(activity, activity.activeServerIndex);
        activity.timeoutHandler.removeCallbacksAndMessages(null);
        activity.timeoutHandler.postDelayed(new SupportCallTask(activity, 1), 2000L);
    }

    /** Run again after the page loads: the page's audio may have taken the route, so it is set back. */
    public static void applyAudioOptimizations(SupportCallActivity activity) {
        if (activity.callFinished || activity.isFinishing()) return;
        activity.setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
        activity.audioController.applyCommunicationRoute();
    }

    /** Takes audio focus for the call and routes it to the earpiece or a headset. */
    public void startAudioRouting() {
        AudioRouter router = audioController;
        if (router.audioManager != null && router.focusRequest == null) {
            router.focusRequest = NotificationHelper.disableDelayedFocusGain(NotificationHelper.createFocusRequestBuilder())
                    .setAudioAttributes(new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                            .build())
                    .build();
            router.audioManager.requestAudioFocus(router.focusRequest);
        }
        router.applyCommunicationRoute();
    }

    /** The ringing tone of an outgoing call, until the page reports the call connected. */
    public void playRingback() {
        if (ringback != null || connected || callFinished || "incoming".equals(callDirection)) return;
        try {
            ringback = new ToneGenerator(AudioManager.STREAM_VOICE_CALL, 80);
            ringback.startTone(ToneGenerator.TONE_SUP_RINGTONE);
        } catch (RuntimeException e) {
            ringback = null;
        }
    }

    public void stopRingback() {
        if (ringback != null) {
            ringback.stopTone();
            ringback.release();
            ringback = null;
        }
    }

    /** Gives back audio focus and puts the audio mode and route back as they were before the call. */
    public void releaseAudio() {
        AudioRouter router = audioController;
        router.destroyed = true;
        router.mainHandler.removeCallbacks(router.deferredApplyTask);
        AudioManager manager = router.audioManager;
        if (manager == null) return;
        try {
            manager.unregisterAudioDeviceCallback(router.deviceListener);
            if (router.focusRequest != null) {
                NotificationHelper.abandonFocusRequest(manager, router.focusRequest);
            }
            if (Build.VERSION.SDK_INT >= 31) {
                if (router.initialCommunicationDevice != null) {
                    manager.setCommunicationDevice(router.initialCommunicationDevice);
                } else {
                    manager.clearCommunicationDevice();
                }
            } else {
                manager.setSpeakerphoneOn(router.initialSpeakerOn);
            }
            manager.setMode(router.initialAudioMode);
        } catch (Exception ignored) {
        }
    }
}
