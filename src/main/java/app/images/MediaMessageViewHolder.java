/*
 * Keeps the views of one media message row as public fields assigned outside this class: play
 * icon, waveform, text labels, bubble, status icon and avatar.
 */
package app.images;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvetec.bbazjannnat555j.VoiceWaveformView;

import u0.W_2;

public final class MediaMessageViewHolder extends W_2 {
    public ImageView playIcon;
    public VoiceWaveformView waveform;
    public TextView durationText, statusText, dateText, timeText, senderText;
    public View bubble, divider;
    public ImageView statusIcon, avatar;
    public TextView amountText, nameText;
    public View rootLayout;

    public MediaMessageViewHolder(View v) {
        super(v);
    }
}
