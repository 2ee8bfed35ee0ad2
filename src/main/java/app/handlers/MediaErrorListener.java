/*
 * A MediaPlayer error listener whose target depends on mode. Mode 0 treats the target as a Context
 * and calls MediaFeedback.stopAll. Other modes treat it as a MessageAdapter, reset its play icon
 * and waveform, then stop its playback. Returning true marks the error as handled, so MediaPlayer
 * does not go on to call its completion listener.
 */
package app.handlers;

import android.content.Context;
import android.media.MediaPlayer;

import com.zenvetec.bbazjannnat555j.R;

import app.images.MessageAdapter;

public final class MediaErrorListener implements MediaPlayer.OnErrorListener {
    public final int mode;

    /**
     * Must be a Context for mode 0 and a MessageAdapter otherwise; a mismatch throws
     * ClassCastException on the cast.
     */
    public final Object target;

    public MediaErrorListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onError(MediaPlayer p1, int p2, int p3) {
        switch (this.mode) {
            case 0:
                MediaFeedback.stopAll((Context) this.target);
                break;
            default:
                MessageAdapter adapter = (MessageAdapter) this.target;

                // The icon and waveform are reset before stopPlayback, and each only when the
                // adapter currently holds one.
                if (adapter.playIcon != null) {
                    adapter.playIcon.setImageResource(R.drawable.ic_play4);
                }
                if (adapter.waveform != null) {
                    adapter.waveform.setProgress(0f);
                }

                adapter.stopPlayback();
                break;
        }
        return true;
    }
}
