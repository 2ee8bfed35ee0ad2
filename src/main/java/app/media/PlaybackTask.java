package app.media;

import app.handlers.MediaFeedback;

/**
 * The incoming-call alert's time limit (mode 1): stops the ringtone and vibration and gives up
 * audio focus.
 */
public final class PlaybackTask implements Runnable {
    public final int mode;

    public PlaybackTask(int mode) {
        this.mode = mode;
    }

    @Override
    public void run() {
        // The vibrator is still cached from the alert, so no context is needed to cancel it.
        MediaFeedback.stopAll(null);
    }
}
