/*
 * Checks a recorded voice note, reads it fully into memory, Base64-encodes it and hands a
 * send_file action to the Support screen. The file must exist, be between 16 and 7,000,000 bytes,
 * and carry the MP4 ftyp marker in its header. Otherwise a SupportUiTask is posted and the body is
 * never read. Every outcome goes back through runOnUiThread, so run itself touches no views.
 */
package app.handlers;

import android.util.Base64;

import com.zenvetec.bbazjannnat555j.Support;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;

import org.json.JSONObject;

public final class VoiceNoteUploader implements Runnable {
    public final Support support;
    public final File file;
    public final String fileName;
    /**
     * Recording length in milliseconds, sent as whole seconds.
     */
    public final long durationMillis;

    public VoiceNoteUploader(Support support, File file, String fileName, long durationMillis) {
        this.support = support;
        this.file = file;
        this.fileName = fileName;
        this.durationMillis = durationMillis;
    }

    @Override
    public final void run() {
        String fileName = this.fileName;
        long durationMillis = this.durationMillis;
        boolean inForeground = Support.inForeground;
        Support support = this.support;
        File file = this.file;
        boolean valid = false;
        // Size is checked here and again while reading, so a file that changes between the two
        // checks is still bounded.
        if (file != null && file.isFile() && file.length() >= 16L && file.length() <= 7000000) {
            try (FileInputStream headerStream = new FileInputStream(file)) {
                byte[] header = new byte[16];
                // an MP4 container has the "ftyp" box type at offset 4
                if (headerStream.read(header) >= 12) {
                    // At least 12 bytes must be read before bytes 4 to 7 are tested. Any I/O error
                    // leaves valid false.
                    valid = header[4] == 102 && header[5] == 116 && header[6] == 121 && header[7] == 112;
                }
            } catch (Exception e) {
            }
        }
        if (!valid) {
            support.runOnUiThread(new SupportUiTask(support, 6));
            return;
        }
        try {
            FileInputStream fileInputStream = new FileInputStream(file);
            try {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                try {
                    byte[] buffer = new byte[8192];
                    int total = 0;
                    while (true) {
                        int read = fileInputStream.read(buffer);
                        // read returns -1 at end of stream, and a zero-length read also ends the
                        // loop.
                        if (read <= 0) {
                            break;
                        }
                        total += read;
                        // Counts the bytes actually read, so a file that grew past the limit after
                        // the header check throws here, for example at 7,000,001 bytes.
                        if (total > 7000000) {
                            throw new Exception("Voice note must be under 7 MB");
                        }
                        byteArrayOutputStream.write(buffer, 0, read);
                    }
                    // Flag 2 is Base64.NO_WRAP, which yields a single line with no embedded
                    // newlines for the JSON string.
                    String encoded = Base64.encodeToString(byteArrayOutputStream.toByteArray(), 2);
                    JSONObject action = Support.buildAction("send_file");
                    action.put("file_base64", encoded);
                    action.put("file_name", fileName);
                    action.put("file_mime", "audio/mp4");
                    action.put("message", "");
                    // Whole seconds rounded down with a floor of one: 2,500 ms gives 2, and 400 ms
                    // gives 1.
                    action.put("voice_duration", Math.max(1L, durationMillis / 1000));
                    support.runOnUiThread(new MessageFetchRunnable(support, action, 1));
                } catch (Throwable failure) {
                    // The stream is closed and any close error is attached as suppressed, so the
                    // original failure is the one rethrown, as try-with-resources would do.
                    try {
                        byteArrayOutputStream.close();
                    } catch (Throwable closeFailure) {
                        failure.addSuppressed(closeFailure);
                    }
                    throw failure;
                }
                byteArrayOutputStream.close();
            } catch (Throwable failure) {
                try {
                    fileInputStream.close();
                } catch (Throwable closeFailure) {
                    failure.addSuppressed(closeFailure);
                }
                throw failure;
            }
            fileInputStream.close();
        } catch (Exception e) {
            // Read errors, the size limit and JSON errors all end here and are reported on the UI
            // thread. Throwables that are not Exceptions escape run.
            support.runOnUiThread(new UploadFailureTask(support, e, 1));
        }
    }
}
