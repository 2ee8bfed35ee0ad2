package app.handlers;

import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Build;
import android.webkit.JavascriptInterface;

import com.zenvetec.bbazjannnat555j.SupportCallActivity;

import calls.BooleanTask;

public final class JsCallBridge {

    public final SupportCallActivity activity;

    public JsCallBridge(SupportCallActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void prepareAudio(String sessionId) {
        // sessionId is not used; the task code alone selects the work.
        activity.runOnUiThread(new SupportCallTask(activity, 3));
    }

    @JavascriptInterface
    public void startRingback() {
        activity.runOnUiThread(new SupportCallTask(activity, 4));
    }

    @JavascriptInterface
    public void stopRingback() {
        activity.runOnUiThread(new SupportCallTask(activity, 2));
    }

    @JavascriptInterface
    public void callConnected() {
        activity.runOnUiThread(new CallStateRunnable(this, 1));
    }

    @JavascriptInterface
    public void minimizeCall() {
        activity.runOnUiThread(new SupportCallTask(activity, 5));
    }

    @JavascriptInterface
    public void finishCall() {
        // Set before posting, so the flag is already true when the posted task runs and for any
        // code that checks it in between.
        activity.callFinished = true;
        activity.runOnUiThread(new CallStateRunnable(this, 0));
    }

    @JavascriptInterface
    public void setSpeaker(boolean enabled) {
        activity.runOnUiThread(new BooleanTask(3, this, enabled));
    }

    /**
     * Answers JavaScript synchronously, so it reads routing state directly instead of posting to
     * the UI thread.
     */
    @JavascriptInterface
    public boolean isSpeakerOn() {
        AudioRouter audioRouter = activity.audioController;
        if (audioRouter == null) {
            return false;
        }
        AudioManager audioManager = audioRouter.audioManager;
        // Falls back to the last requested state when the actual routing can't be read.
        if (audioManager == null) {
            return audioRouter.currentSpeakerOn;
        }
        // getCommunicationDevice exists only from API 31. A null device or any exception falls
        // back to currentSpeakerOn, and older releases use isSpeakerphoneOn.
        if (Build.VERSION.SDK_INT >= 31) {
            try {
                AudioDeviceInfo communicationDevice = audioManager.getCommunicationDevice();
                return communicationDevice != null
                        ? communicationDevice.getType() == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER
                        : audioRouter.currentSpeakerOn;
            } catch (Exception e) {
                return audioRouter.currentSpeakerOn;
            }
        }
        try {
            return audioManager.isSpeakerphoneOn();
        } catch (Exception e) {
            return audioRouter.currentSpeakerOn;
        }
    }
}
