package tasks;

import android.media.MediaCodec;

import app.handlers.VoiceNoteRecorder;

/**
 * The voice-note recorder's capture thread (mode 20): reads the microphone in 40 ms blocks,
 * filters and encodes them until a stop is requested, then ends the AAC stream and closes the
 * file. The take counts as completed only when all of that and the release succeed.
 */
public final class RecorderTask implements Runnable {
    public final int mode;
    public final VoiceNoteRecorder recorder;

    public RecorderTask(int mode, VoiceNoteRecorder recorder) {
        this.mode = mode;
        this.recorder = recorder;
    }

    @Override
    public void run() {
        VoiceNoteRecorder r = recorder;
        // 1920 samples of 16-bit mono at 48 kHz.
        byte[] pcm = new byte[3840];
        long samples = 0;
        boolean ended = false;
        try {
            while (!r.stopRequested) {
                int n = r.ar.read(pcm, 0, pcm.length) & ~1;
                if (n < 0) {
                    throw new Exception("Microphone read failed");
                }
                if (n > 0) {
                    r.processPcm(n, pcm);
                    samples = r.queueAudio(pcm, n, samples);
                    r.drainEncoder(false);
                }
            }
            int in;
            while ((in = r.codec.dequeueInputBuffer(10000L)) < 0) {
                r.drainEncoder(false);
            }
            r.codec.queueInputBuffer(in, 0, 0, samples * 1000000L / 48000, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
            r.drainEncoder(true);
            ended = true;
        } catch (Throwable t) {
            r.error = t;
        } finally {
            // The muxer writes the file's index when it stops, so the take is whole only after a
            // clean release.
            r.completed = r.releaseAll() && ended;
            r.recording = false;
        }
    }
}
