package app.handlers;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import runnables.DeferredTask;

import com.zenvetec.bbazjannnat555j.SupportCallActivity;

import java.util.List;

/**
 * Picks the call audio route and records the audio mode and route found at construction.
 */
public final class AudioRouter {

    public final AudioManager audioManager;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final boolean initialSpeakerOn;
    public final int initialAudioMode;
    public final AudioDeviceInfo initialCommunicationDevice; // API 31+
    public AudioFocusRequest focusRequest;
    public final AudioDeviceListener deviceListener;
    public final DeferredTask deferredApplyTask;
    public boolean currentSpeakerOn;
    public boolean destroyed;

    public AudioRouter(SupportCallActivity activity) {
        Context appContext = activity.getApplicationContext();
        AudioManager mgr = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
        this.audioManager = mgr;
        this.initialAudioMode = mgr == null ? AudioManager.MODE_NORMAL : mgr.getMode();
        // Speakerphone state is only read below API 31. From API 31 on, the communication device
        // is recorded instead.
        this.initialSpeakerOn = mgr != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.S
                && mgr.isSpeakerphoneOn();
        AudioDeviceInfo current = null;
        if (mgr != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            try {
                current = mgr.getCommunicationDevice();
            } catch (Exception ignored) {
            }
        }
        this.initialCommunicationDevice = current;

        // The callback is registered with the main handler, so device changes arrive on the main
        // thread.
        this.deviceListener = new AudioDeviceListener(this);
        this.deferredApplyTask = new DeferredTask(17, this);
        if (mgr != null) {
            try {
                mgr.registerAudioDeviceCallback(deviceListener, mainHandler);
            } catch (Exception ignored) {
            }
        }
    }

    // Ranks a device type as a call route; -1 means it is not a preferred route.
    public static int priorityOf(int type) {
        int sdk = Build.VERSION.SDK_INT;
        // Rank order is Bluetooth or BLE headset, hearing aid, wired headset, wired headphones or
        // USB headset, then USB device. Speaker, earpiece and every other type return -1.
        if (type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO) return 100;
        if (sdk >= Build.VERSION_CODES.S
                && type == AudioDeviceInfo.TYPE_BLE_HEADSET) return 100;
        if (sdk >= Build.VERSION_CODES.P
                && type == AudioDeviceInfo.TYPE_HEARING_AID) return 95;
        if (type == AudioDeviceInfo.TYPE_WIRED_HEADSET) return 92;
        if (type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES
                || sdk >= Build.VERSION_CODES.O && type == AudioDeviceInfo.TYPE_USB_HEADSET) return 88;
        if (type == AudioDeviceInfo.TYPE_USB_DEVICE) return 82;
        return -1;
    }

    public AudioDeviceInfo findDeviceByType(int type) {
        if (audioManager == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return null;
        try {
            for (AudioDeviceInfo dev : audioManager.getAvailableCommunicationDevices()) {
                if (dev.getType() == type) return dev;
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    public void scheduleApply() {
        if (destroyed) return;
        // Removing the pending task first merges a burst of calls into one apply, 120 ms after the
        // last call.
        mainHandler.removeCallbacks(deferredApplyTask);
        mainHandler.postDelayed(deferredApplyTask, 120L);
    }

    public void applyCommunicationRoute() {
        if (destroyed) return;
        AudioManager mgr = audioManager;
        if (mgr == null) return;

        try {
            // Failures are ignored so that the route is still applied even if the mode change
            // fails.
            mgr.setMode(AudioManager.MODE_IN_COMMUNICATION);
        } catch (Exception ignored) {
        }

        int sdk = Build.VERSION.SDK_INT;
        try {
            if (sdk >= Build.VERSION_CODES.S) {
                AudioDeviceInfo target = null;
                if (currentSpeakerOn) {
                    target = findDeviceByType(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER);
                } else {
                    target = mgr.getCommunicationDevice();
                    // A current device that is missing or unranked, such as the speaker or
                    // earpiece, is dropped so a ranked device can replace it.
                    if (target == null || priorityOf(target.getType()) <= 0) {
                        target = null;
                        if (sdk >= Build.VERSION_CODES.S) {
                            // The scan starts below -1 so any device can become best, but only a
                            // positive rank is accepted below.
                            int bestPriority = Integer.MIN_VALUE;
                            AudioDeviceInfo best = null;
                            try {
                                List<AudioDeviceInfo> devices = mgr.getAvailableCommunicationDevices();
                                for (AudioDeviceInfo dev : devices) {
                                    int p = priorityOf(dev == null ? -1 : dev.getType());
                                    if (p > bestPriority) {
                                        bestPriority = p;
                                        best = dev;
                                    }
                                }
                            } catch (Exception ignored) {
                            }
                            if (bestPriority > 0) {
                                target = best;
                            }
                        }
                    }
                    // With no ranked device available, the route falls back to the built-in
                    // earpiece.
                    if (target == null) {
                        target = findDeviceByType(AudioDeviceInfo.TYPE_BUILTIN_EARPIECE);
                    }
                }
                if (target != null) {
                    mgr.setCommunicationDevice(target);
                } else if (!currentSpeakerOn) {
                    mgr.clearCommunicationDevice();
                }
            } else {
                // Below API 31 only the speakerphone flag is set; no particular device is chosen.
                mgr.setSpeakerphoneOn(currentSpeakerOn);
            }
        } catch (Exception ignored) {
        }
    }
}
