package tasks;

import android.media.MediaPlayer;

import app.images.MessageAdapter;

/**
 * The voice-message progress ticker (mode 4): while the adapter's player plays, it moves the
 * waveform and the elapsed time forward and runs again 200 ms later.
 */
public final class IndexedRunnable implements Runnable {
    public final int mode;
    public final MessageAdapter adapter;

    public IndexedRunnable(int mode, MessageAdapter adapter) {
        this.mode = mode;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        MediaPlayer player = adapter.player;
        try {
            if (player == null || !player.isPlaying()) {
                return;
            }
            int duration = player.getDuration();
            int position = player.getCurrentPosition();
            if (adapter.waveform != null && duration > 0) {
                adapter.waveform.setProgress((float) position / duration);
            }
            if (adapter.durationView != null) {
                adapter.durationView.setText(MessageAdapter.formatDuration(position / 1000));
            }
        } catch (IllegalStateException e) {
            // The player was released between the check and the reads.
            return;
        }
        adapter.mainHandler.postDelayed(this, 200L);
    }
}
