/*
 * Starts a prepared voice clip for the owning MessageAdapter: it shows the length, applies the
 * playback speed, starts playback, swaps the play icon and restarts the progress ticker. Any
 * exception falls back to stopPlayback.
 */
package app.images;

import android.media.MediaPlayer;

public final class AudioPreparedListener implements MediaPlayer.OnPreparedListener {
    public final MessageAdapter owner;
    public AudioPreparedListener(MessageAdapter owner) {
        this.owner = owner;
    }
    @Override
    public void onPrepared(MediaPlayer player) {
        try {
            // getDuration reports milliseconds, so division gives whole seconds. The floor of 1
            // turns 2500 ms into 2, and turns a 400 ms clip or an unknown -1 into 1.
            int dur = Math.max(1, player.getDuration() / 1000);
            if (owner.durationView != null) owner.durationView.setText(MessageAdapter.formatDuration(dur));
            owner.applySpeed(player);
            player.start();
            if (owner.playIcon != null) owner.playIcon.setImageResource(2131231407);
            owner.mainHandler.removeCallbacks(owner.progressTicker);
            owner.mainHandler.post(owner.progressTicker);
        } catch (Exception e) {
            owner.stopPlayback();
        }
    }
}
