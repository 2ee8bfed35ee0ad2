package app.runnables;

import android.media.AudioFocusRequest;
import android.media.AudioManager;

/**
 * Requests audio focus with a prepared AudioFocusRequest (API 26).
 */
public abstract class TaskCallback {

    /** AudioManager.AUDIOFOCUS_REQUEST_GRANTED (1), FAILED (0) or DELAYED (2). */
    public static int requestAudioFocus(AudioManager audioManager, AudioFocusRequest request) {
        return audioManager.requestAudioFocus(request);
    }
}
