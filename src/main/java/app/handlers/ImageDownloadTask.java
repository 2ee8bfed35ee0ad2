/*
 * Shows a support photo from activity.mediaUrl, with the work split by mode. Mode 0 makes a
 * blocking HTTP download, which Android does not allow on the main thread. The default mode, run
 * on the UI thread, hides the progress bar and shows a failure toast. In mode 0, each failure (a
 * bad URL, a non-2xx status, a non-image content type, more than 20,000,000 bytes, or an
 * undecodable bitmap) throws into the catch, which posts the default-mode task. On success, the
 * decoded bitmap with its EXIF rotation applied is posted through CallbackRunnable code 3.
 */
package app.handlers;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.internal.measurement.PrefsStore;
import com.zenvetec.bbazjannnat555j.SupportPhotoViewerActivity;

import toast.ToastHelper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

public final class ImageDownloadTask implements Runnable {
    public final SupportPhotoViewerActivity activity;
    public final int mode;

    public ImageDownloadTask(SupportPhotoViewerActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        SupportPhotoViewerActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                InputStream input = null;
                HttpURLConnection conn = null;

                try {
                    URL url = new URL(activity.mediaUrl);
                    conn = (HttpURLConnection) url.openConnection();
                    conn.setConnectTimeout(15000);
                    conn.setReadTimeout(30000);
                    conn.setUseCaches(true);
                    conn.setInstanceFollowRedirects(true);

                    // The token goes in two headers when present; with an empty token the request
                    // has neither header.
                    String token = PrefsStore.supportToken(activity);
                    if (!TextUtils.isEmpty(token)) {
                        conn.setRequestProperty("Authorization", "Bearer " + token);
                        conn.setRequestProperty("X-Support-Token", token);
                    }

                    conn.setRequestProperty("Accept", "image/*");
                    conn.connect();

                    int code = conn.getResponseCode();
                    // Redirects are followed first, so any final status outside 200 to 299, such
                    // as 404 or 500, ends in the failure path.
                    if (code < 200 || code >= 300) {
                        throw new Exception("HTTP " + code);
                    }

                    String mime = conn.getContentType();
                    // A missing content type is accepted, and only a present non-image type is
                    // rejected. Lower-casing with Locale.US lets "IMAGE/PNG" pass.
                    if (!TextUtils.isEmpty(mime)
                            && !mime.toLowerCase(Locale.US).startsWith("image/")) {
                        throw new Exception("bad mime");
                    }

                    input = conn.getInputStream();

                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    int read;
                    int total = 0;

                    // The loop stops when read returns -1 at end of stream, and also if it ever
                    // returns 0.
                    while ((read = input.read(buffer)) > 0) {
                        total += read;
                        // The total is checked before the chunk is written, so the chunk that
                        // pushes past 20,000,000 bytes is never buffered.
                        if (total > 20_000_000) {
                            throw new Exception("too large");
                        }
                        out.write(buffer, 0, read);
                    }

                    byte[] data = out.toByteArray();
                    Bitmap bmp = activity.decodeScaledBitmap(data);
                    if (bmp == null) {
                        throw new Exception("decode");
                    }

                    // The EXIF rotation is read from the raw bytes, because the decoded Bitmap no
                    // longer holds that metadata.
                    bmp = SupportPhotoViewerActivity.applyExifRotation(data, bmp);
                    Bitmap finalBmp = bmp;
                    activity.runOnUiThread(new CallbackRunnable(3, activity, finalBmp));

                } catch (Exception e) {
                    activity.runOnUiThread(new ImageDownloadTask(activity, 1));
                } finally {
                    // Runs after both success and failure, so the stream is closed and the
                    // connection released either way.
                    if (input != null) {
                        try {
                            input.close();
                        } catch (Exception ignored) {
                        }
                    }
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
                break;
            default:
                activity.progressBar.setVisibility(View.GONE);
                ToastHelper.makeText(activity, "Unable to open photo", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
