/*
 * Records a mono 16-bit voice note at 48 kHz from the microphone. Each PCM chunk is high-pass
 * filtered and, when platform gain control is off, levelled; it is then encoded to AAC-LC at 56
 * kbit/s and muxed into an MPEG-4 file. start2 deletes any old file, builds the encoder and muxer,
 * then the AudioRecord and its effects, starts capture and launches a worker thread running
 * RecorderTask with this recorder. stop raises stopRequested and joins that thread; the volatile
 * flags and error are the state shared between the two threads. releaseAll tears everything down,
 * and it also runs when start2 fails.
 */
package app.handlers;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.media.MediaRecorder;
import android.media.audiofx.AutomaticGainControl;
import android.media.audiofx.NoiseSuppressor;

import java.io.File;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

import tasks.RecorderTask;

public final class VoiceNoteRecorder {
    private static final int    SR          = 48000;
    private static final int    CH          = AudioFormat.CHANNEL_IN_MONO;
    private static final int    AF          = AudioFormat.ENCODING_PCM_16BIT;
    private static final int    BIT_RATE    = 56000;
    private static final long   TIMEOUT_US  = 10000L;
    /**
     * Software levelling aims each chunk's RMS at 3300 but clamps the wanted gain to between 0.85
     * and 1.80; GAIN_SMOOTH is the weight of the new value, and the old gain keeps 0.94, so the
     * two weights sum to 1.
     */
    private static final double TARGET_RMS  = 3300.0;
    private static final double MIN_GAIN    = 0.85;
    private static final double MAX_GAIN    = 1.80;
    private static final double GAIN_SMOOTH = 0.06;
    private static final double HPF_ALPHA   = 0.9896365502797243;

    public final File outputFile;
    /**
     * These are volatile because two threads use them; stop reports success only when completed is
     * true and error is null.
     */
    public volatile boolean recording;
    public volatile boolean stopRequested;
    public volatile boolean completed;
    public volatile Throwable error;
    public Thread thread;
    public AudioRecord ar;
    public MediaCodec codec;
    public MediaMuxer mux;
    public NoiseSuppressor noiseSuppressor;
    public AutomaticGainControl gainControl;
    public boolean agcEnabled;
    /**
     * A value of -1 means no muxer track exists yet; drainEncoder sets it when the encoder reports
     * its output format.
     */
    public int audioTrack = -1;
    public boolean muxerStarted;
    /**
     * Filter state is carried from one chunk to the next so the high-pass filter stays continuous
     * across chunk boundaries; start2 resets it together with gain.
     */
    public double prevInput;
    public double prevOutput;
    public double gain = 1.0;

    public VoiceNoteRecorder(File file_) {
        outputFile = file_;
    }

    /**
     * Returns at once if already recording. Any previous file is deleted so success can be judged
     * by this run's file alone. The encoder and muxer are built before the AudioRecord. On any
     * failure the exception is stored in error, whatever was created is released, and the
     * exception is rethrown, leaving recording false.
     */
    public synchronized void start2() throws Exception {
        if (recording) return;
        File parent = outputFile.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new Exception("Unable to prepare voice-note folder");
        }
        if (outputFile.exists() && !outputFile.delete()) {
            throw new Exception("Unable to prepare voice-note file");
        }
        stopRequested = completed = false;
        error = null;
        audioTrack = -1;
        muxerStarted = false;
        prevInput = prevOutput = 0.0;
        gain = 1.0;
        try {
            initEncoder();
            initRecorder();
            attachEffects();
            ar.startRecording();
            if (ar.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                throw new Exception("Microphone did not start recording");
            }
            recording = true;
            thread = new Thread(new RecorderTask(20, this), "SupportVoiceNoteRecorder");
            thread.start();
        } catch (Exception e) {
            error = e;
            releaseAll();
            throw e;
        }
    }

    public void initRecorder() throws Exception {
        // The buffer is twice the platform minimum but never under 7680 bytes, which is 3840
        // samples or 80 ms of 48 kHz mono 16-bit audio; a minimum of 3000 gives 7680, and a
        // minimum of 5000 gives 10000.
        int m = AudioRecord.getMinBufferSize(SR, CH, AF);
        if (m <= 0) throw new Exception("Unsupported microphone format");
        ar = new AudioRecord.Builder()
                .setAudioSource(MediaRecorder.AudioSource.MIC)
                .setAudioFormat(new AudioFormat.Builder()
                        .setEncoding(AF)
                        .setSampleRate(SR)
                        .setChannelMask(CH)
                        .build())
                .setBufferSizeInBytes(Math.max(m * 2, 7680))
                .build();
        if (ar.getState() != AudioRecord.STATE_INITIALIZED) {
            throw new Exception("Microphone is unavailable");
        }
    }

    public void initEncoder() throws IOException {
        MediaFormat format = MediaFormat.createAudioFormat(
                MediaFormat.MIMETYPE_AUDIO_AAC,
                SR,
                1);
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        format.setInteger(MediaFormat.KEY_BIT_RATE, BIT_RATE);
        format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 16 * 1024);

        codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
        codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        codec.start();
        // The muxer is created here but not started; drainEncoder starts it once the encoder
        // announces its actual output format.
        mux = new MediaMuxer(outputFile.getAbsolutePath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
    }

    /**
     * Both effects are optional: if an effect is unavailable or creating it throws, capture goes
     * on without it, and agcEnabled stays false so processPcm applies its own gain.
     */
    public void attachEffects() {
        if (ar == null) return;
        int s = ar.getAudioSessionId();
        try {
            if (NoiseSuppressor.isAvailable()) {
                noiseSuppressor = NoiseSuppressor.create(s);
                if (noiseSuppressor != null) noiseSuppressor.setEnabled(true);
            }
        } catch (Exception ignored) {
            noiseSuppressor = null;
        }
        try {
            if (AutomaticGainControl.isAvailable()) {
                gainControl = AutomaticGainControl.create(s);
                if (gainControl != null) {
                    gainControl.setEnabled(true);
                    agcEnabled = gainControl.getEnabled();
                }
            }
        } catch (Exception ignored) {
            gainControl = null;
            agcEnabled = false;
        }
    }

    /**
     * Moves encoded AAC frames from the codec into the muxer. Without flush, each poll does not
     * wait and the method returns at the first empty poll, which lets queueAudio call it just to
     * free input buffers. With flush, each poll waits up to 10 ms. The loop then ends at
     * end-of-stream or at the 101st empty poll, about one second of waiting, because quiet is
     * never reset when data arrives.
     */
    public void drainEncoder(boolean flush) throws Exception {
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        int quiet = 0;

        while (true) {
            int out = codec.dequeueOutputBuffer(info, flush ? TIMEOUT_US : 0L);

            if (out == MediaCodec.INFO_TRY_AGAIN_LATER) {
                if (!flush || ++quiet > 100) break;
                continue;
            }

            // The format change supplies the track format, so the muxer is started here, and a
            // second change is rejected.
            if (out == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                if (muxerStarted) throw new Exception("AAC output format changed twice");
                audioTrack = mux.addTrack(codec.getOutputFormat());
                mux.start();
                muxerStarted = true;
                continue;
            }

            if (out < 0) continue;

            ByteBuffer data = codec.getOutputBuffer(out);
            if (data == null) throw new Exception("AAC encoder output unavailable");

            // Codec configuration data is not written as a sample; the muxer gets it through the
            // output format passed to addTrack.
            if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                info.size = 0;
            }

            if (info.size > 0) {
                if (!muxerStarted || audioTrack < 0) {
                    throw new Exception("M4A muxer is not ready");
                }
                ((Buffer) data).position(info.offset);
                ((Buffer) data).limit(info.offset + info.size);
                mux.writeSampleData(audioTrack, data, info);
            }

            boolean eos = (info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
            codec.releaseOutputBuffer(out, false);
            if (eos) break;
        }
    }

    /**
     * Feeds n bytes of PCM into the encoder, spread across as many input buffers as needed. pcm_
     * is the running count of samples queued so far, and each buffer's timestamp is that count in
     * microseconds at 48 kHz. The advanced count is returned for the next call. For example, 960
     * samples map to 20000 us, and queueing 16384 bytes adds 8192 samples, which is 170666 us.
     */
    public long queueAudio(byte[] pcm, int n, long pcm_) throws Exception {
        int off = 0;

        while (off < n) {
            int in = codec.dequeueInputBuffer(TIMEOUT_US);

            // When no input buffer frees up within 10 ms, pending output is drained without
            // waiting so the encoder can make room, and the loop retries.
            if (in < 0) {
                drainEncoder(false);
                continue;
            }

            ByteBuffer buffer_ = codec.getInputBuffer(in);
            if (buffer_ == null) throw new Exception("AAC encoder input unavailable");
            ((Buffer) buffer_).clear();

            // The length is rounded down to an even byte count so no 16-bit sample is split
            // between buffers; 5 bytes left gives 4.
            int len = Math.min(buffer_.remaining(), n - off) & ~1;

            if (len <= 0) {
                codec.queueInputBuffer(in, 0, 0, pcm_ * 1000000L / SR, 0);
                continue;
            }

            buffer_.put(pcm, off, len);
            long us = pcm_ * 1000000L / SR;
            codec.queueInputBuffer(in, 0, len, us, 0);

            off += len;
            pcm_ += len / 2L;
        }

        return pcm_;
    }

    /**
     * Works in place on n bytes of little-endian 16-bit samples. Each sample becomes y = alpha
     * times (previous y + x - previous x), and is then rounded, clamped to the short range and
     * written back. The sum of squares and the peak are collected from the filtered values.
     */
    public void processPcm(int n, byte[] pcm) {
        // peak starts at 1 so that 30000 / peak below never divides by zero on a silent chunk.
        int peak = 1;
        double sq = 0.0;

        for (int i = 0; i < n; i += 2) {
            // The low byte comes first, and the high byte keeps its sign through the shift, so the
            // bytes 0x00 and 0xFF decode to -256.
            short in = (short) ((pcm[i] & 0xff) | (pcm[i + 1] << 8));
            // one-pole high-pass filter to remove DC offset and rumble
            double hp = prevOutput + in - prevInput;

            prevInput = in;
            prevOutput = hp = hp * HPF_ALPHA;

            int v = (int) Math.round(hp);

            if (v > Short.MAX_VALUE) v = Short.MAX_VALUE;
            else if (v < Short.MIN_VALUE) v = Short.MIN_VALUE;

            pcm[i] = (byte) (v & 0xff);
            pcm[i + 1] = (byte) ((v >> 8) & 0xff);

            sq += (double) v * v;
            peak = Math.max(peak, Math.abs(v));
        }

        // software gain only when the platform AGC is not active
        if (agcEnabled) return;

        int s = n / 2;
        if (s <= 0) return;

        double rms = Math.sqrt(sq / s);
        // Chunks with RMS under 80 get a wanted gain of 1, so near-silence is not boosted. For
        // example, RMS 1650 wants 2.0, which is clamped to 1.80, and a gain of 1.0 moves to 1.0 *
        // 0.94 + 1.80 * 0.06 = 1.048; RMS 6600 wants 0.5, which is clamped to 0.85.
        double want = rms < 80 ? 1 : TARGET_RMS / rms;

        want = Math.max(MIN_GAIN, Math.min(MAX_GAIN, want));
        gain = gain * 0.94 + want * GAIN_SMOOTH;
        // The peak limit keeps the loudest sample near 30000: with gain 1.5 and peak 29000, the
        // scale becomes 30000 / 29000, about 1.034.
        double scale = Math.min(gain, 30000.0 / peak);

        for (int i = 0; i < n; i += 2) {
            int v = (int) Math.round((short) ((pcm[i] & 0xff) | (pcm[i + 1] << 8)) * scale);

            if (v > Short.MAX_VALUE) v = Short.MAX_VALUE;
            else if (v < Short.MIN_VALUE) v = Short.MIN_VALUE;

            pcm[i] = (byte) (v & 0xff);
            pcm[i + 1] = (byte) ((v >> 8) & 0xff);
        }
    }

    /**
     * Returns whether a usable file exists: completed, no recorded error, and more than 16 bytes
     * on disk. With nothing running it just reports on the earlier run. Otherwise it waits up to
     * 3.5 s for the worker, and if the worker is still alive it stops the AudioRecord and waits up
     * to 0.9 s more. An interrupt during either wait is set again on the calling thread.
     */
    public synchronized boolean stop() {
        if (!recording && thread == null) {
            return completed && outputFile.isFile() && outputFile.length() > 16;
        }

        stopRequested = true;
        Thread t = thread;

        if (t != null) {
            try {
                t.join(3500);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }

            if (t.isAlive()) {
                try {
                    if (ar != null) ar.stop();
                } catch (Exception ignored) {
                }
                try {
                    t.join(900);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }

        return completed && error == null && outputFile.isFile() && outputFile.length() > 16;
    }

    /**
     * Each step sits in its own try so one failing call does not skip the rest, and fields are
     * nulled so a repeated call finds nothing to release. The muxer is stopped only if it was
     * started, and the result is false only when stopping or releasing the muxer threw.
     */
    public boolean releaseAll() {
        boolean ok = true;

        try {
            if (ar != null && ar.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) ar.stop();
        } catch (Exception ignored) {
        }
        try {
            if (noiseSuppressor != null) noiseSuppressor.release();
        } catch (Exception ignored) {
        }
        noiseSuppressor = null;
        try {
            if (gainControl != null) gainControl.release();
        } catch (Exception ignored) {
        }
        gainControl = null;
        agcEnabled = false;
        try {
            if (ar != null) ar.release();
        } catch (Exception ignored) {
        }
        ar = null;
        try {
            if (codec != null) codec.stop();
        } catch (Exception ignored) {
        }
        try {
            if (codec != null) codec.release();
        } catch (Exception ignored) {
        }
        codec = null;
        try {
            if (mux != null && muxerStarted) mux.stop();
        } catch (Exception ignored) {
            ok = false;
        }
        try {
            if (mux != null) mux.release();
        } catch (Exception ignored) {
            ok = false;
        }
        mux = null;
        muxerStarted = false;
        audioTrack = -1;

        return ok;
    }
}
