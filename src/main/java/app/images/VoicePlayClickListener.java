/*
 * Plays a voice message when its row is tapped. It captures that row's views and audio path when
 * built and passes them to MessageAdapter.playAudio, but only when handleLongPress returns false
 * for the message. Both action values take the same path; action only records which of them
 * created the listener.
 */
package app.images;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvetec.bbazjannnat555j.VoiceWaveformView;
import com.zenvetec.bbazjannnat555j.model.MessageModel;

public final class VoicePlayClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Passed unchanged to playAudio together with the message.
     */
    public final String audioPath;
    public final TextView durationView;
    public final MessageAdapter holder;
    public final MessageModel message;
    public final View playPanel;
    public final ImageView playIcon;
    public final TextView positionView;
    public final VoiceWaveformView waveform;

    public VoicePlayClickListener(MessageAdapter holder, MessageModel message, ImageView playIcon, VoiceWaveformView waveform, TextView durationView, View playPanel, TextView positionView, String audioPath, int action) {
        this.action = action;
        this.holder = holder;
        this.message = message;
        this.playIcon = playIcon;
        this.waveform = waveform;
        this.durationView = durationView;
        this.playPanel = playPanel;
        this.positionView = positionView;
        this.audioPath = audioPath;
    }

    /**
     * Views are fixed at construction, so a row bound to a different message needs a new listener
     * to play the right audio.
     */
    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                if (!holder.handleLongPress(message)) {
                    holder.playAudio(playIcon, waveform, durationView, playPanel, positionView, audioPath, message);
                    break;
                }
                break;
            default:
                if (!holder.handleLongPress(message)) {
                    holder.playAudio(playIcon, waveform, durationView, playPanel, positionView, audioPath, message);
                    break;
                }
                break;
        }
    }
}
