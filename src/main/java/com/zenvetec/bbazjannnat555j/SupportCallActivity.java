package com.zenvetec.bbazjannnat555j;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import app.handlers.AudioRouter;

import h.BaseScreen;

/**
 * The support voice call: the server's call room page in a WebView, with the microphone, ringback,
 * audio routing and server failover around it.
 */
public class SupportCallActivity extends BaseScreen {
    public static boolean isVisible;

    public long callId;
    public String callType;
    public int requestedServerIndex;
    public int activeServerIndex;
    public byte[] postData;
    public WebView webView;
    public TextView statusText;
    public final Handler timeoutHandler = new Handler(Looper.getMainLooper());
    public AudioRouter audioController;
    public boolean connected;
    public boolean callFinished;
    public boolean retryScheduled;
    public boolean serverFailed;
    public long retryStartTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void connectToServer(int index) {
    }

    public void startAudioRouting() {
    }

    public void playRingback() {
    }

    public void stopRingback() {
    }

    public static boolean isSameSupportHost(SupportCallActivity activity, Uri uri) {
        return false;
    }

    public static void retryConnection(SupportCallActivity activity) {
    }

    public static void applyAudioOptimizations(SupportCallActivity activity) {
    }
}
