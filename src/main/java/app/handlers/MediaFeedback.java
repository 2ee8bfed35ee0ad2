/*
 * Holds process-wide static state for one MediaPlayer, a Vibrator and audio focus, and tears it
 * down. stopAll is the full stop: it cancels a pending stopTask on the main-looper handler,
 * releases the player, cancels vibration and abandons focus. requestFocus uses an
 * AudioFocusRequest on API 26 and later, and the older stream-based call below that. abandonFocus
 * undoes either form. No method in this class assigns audioManager, so it must be set before
 * requestFocus does anything.
 */
package app.handlers;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;

import app.media.PlaybackTask;
import app.runnables.TaskCallback;

public abstract class MediaFeedback {
    public static final Handler handler;
    public static final PlaybackTask stopTask;
    public static MediaPlayer player;
    public static Vibrator vibrator;
    public static AudioManager audioManager;
    public static AudioFocusRequest focusRequest;
    /**
     * Only the pre-26 path sets this, and abandonFocus uses it only when no focusRequest is
     * stored.
     */
    public static boolean hasFocus;

    static {
        handler = new Handler(Looper.getMainLooper());
        stopTask = new PlaybackTask(1);
    }

    public static void abandonFocus() {
        try {
            if (audioManager != null) {
                AudioFocusRequest request;
                if (Build.VERSION.SDK_INT >= 26 && (request = focusRequest) != null) {
                    NotificationHelper.abandonFocusRequest(audioManager, request);
                } else if (hasFocus) {
                    audioManager.abandonAudioFocus(null);
                }
            }
        } catch (Exception e) {
        }
        // These resets run even if abandoning threw, so the next request always starts from empty
        // state.
        focusRequest = null;
        hasFocus = false;
        audioManager = null;
    }

    public static void releasePlayer() {
        try {
            MediaPlayer current = player;
            if (current != null) {
                // The player is stopped only while playing, then reset and released; player is
                // nulled afterwards even if a step threw.
                if (current.isPlaying()) {
                    player.stop();
                }
                player.reset();
                player.release();
            }
        } catch (Exception e) {
        }
        player = null;
    }

    public static void requestFocus(AudioAttributes attributes) {
        if (audioManager != null) {
            try {
                if (Build.VERSION.SDK_INT >= 26) {
                    NotificationHelper.noOp();
                    AudioFocusRequest request = focusRequest = NotificationHelper.disableDelayedFocusGain(
                            NotificationHelper.createFocusRequestBuilder().setAudioAttributes(attributes))
                            .setOnAudioFocusChangeListener(new FocusChangeListener(1)).build();
                    TaskCallback.requestAudioFocus(audioManager, request);
                } else {
                    // 1 is the granted result of requestAudioFocus, so hasFocus records whether
                    // focus was actually obtained.
                    hasFocus = audioManager.requestAudioFocus(new FocusChangeListener(2), 2, 4) == 1;
                }
            } catch (Exception e) {
            }
        }
    }

    public static synchronized void stopAll(Context context) {
        // A pending delayed stopTask is cancelled first, so it cannot fire after this stop.
        handler.removeCallbacks(stopTask);
        releasePlayer();
        try {
            // The vibrator is looked up lazily from the application context; with a null context
            // and no cached instance, no vibration is cancelled.
            if (vibrator == null && context != null) {
                vibrator = (Vibrator) context.getApplicationContext().getSystemService("vibrator");
            }
            Vibrator vibrator = MediaFeedback.vibrator;
            if (vibrator != null) {
                vibrator.cancel();
            }
        } catch (Exception e) {
        }
        // It is cleared after cancelling, so the next stopAll looks it up again.
        vibrator = null;
        abandonFocus();
    }
}
