package app.handlers;

import android.media.AudioManager;
import android.media.MediaPlayer;

/**
 * mode 0 ignores focus changes, mode 1 pauses and resumes MediaFeedback.player, and any other mode
 * goes to handleFocus.
 */
public final class FocusChangeListener implements AudioManager.OnAudioFocusChangeListener {
    public final int mode;

    public FocusChangeListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        switch (mode) {
            case 0:
                break;
            case 1:
                // Pause on any focus loss, resume when focus is gained again.
                if (focusChange == -1 || focusChange == -2
                        || focusChange == -3) {
                    // Holding the MediaFeedback.class lock keeps the check and the call together.
                    // Errors from a player in a bad state are swallowed.
                    synchronized (MediaFeedback.class) {
                        if (MediaFeedback.player != null && MediaFeedback.player.isPlaying()) {
                            try {
                                MediaFeedback.player.pause();
                            } catch (Exception ignored) {
                            }
                        }
                    }
                } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                    synchronized (MediaFeedback.class) {
                        if (MediaFeedback.player != null && !MediaFeedback.player.isPlaying()) {
                            try {
                                MediaFeedback.player.start();
                            } catch (Exception ignored) {
                            }
                        }
                    }
                }
                break;
            default:
                handleFocus(focusChange);
                break;
        }
    }

    private void handleFocus(int focusChange) {
        MediaPlayer player = MediaFeedback.player;
    }
}
