/*
 * Resets a voice message's player UI when MediaPlayer finishes. It restores the adapter's current
 * play icon to the play drawable, sets the waveform progress to zero and shows the message's full
 * length, then calls stopPlayback. Views that are null on the adapter are skipped.
 */
package app.images;

import android.media.MediaPlayer;
import android.widget.ImageView;

import com.zenvetec.bbazjannnat555j.R;
import com.zenvetec.bbazjannnat555j.VoiceWaveformView;
import com.zenvetec.bbazjannnat555j.model.MessageModel;

public final class VoiceCompletionListener implements MediaPlayer.OnCompletionListener {
    public final MessageAdapter holder;
    public final MessageModel message;

    public VoiceCompletionListener(MessageAdapter holder, MessageModel message) {
        this.holder = holder;
        this.message = message;
    }

    @Override
    public final void onCompletion(MediaPlayer completedPlayer) {
        MessageAdapter holder = this.holder;
        ImageView playIcon = holder.playIcon;
        if (playIcon != null) {
            playIcon.setImageResource(R.drawable.ic_svg_support_play_stroke);
        }
        VoiceWaveformView waveform = holder.waveform;
        if (waveform != null) {
            waveform.setProgress(0f);
        }
        if (holder.durationView != null) {
            int durationSec = message.getVoiceDurationSeconds();
            // With no stored duration, the player's milliseconds become whole seconds with a floor
            // of 1, so 2400 ms shows 2 and 300 ms shows 1. If getDuration throws, the stored value
            // is formatted unchanged.
            if (durationSec <= 0) {
                try {
                    durationSec = Math.max(1, completedPlayer.getDuration() / 1000);
                } catch (Exception ignored) {
                }
            }
            holder.durationView.setText(MessageAdapter.formatDuration(durationSec));
        }
        holder.stopPlayback();
    }
}
