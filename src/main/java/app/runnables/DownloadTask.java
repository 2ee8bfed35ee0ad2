package app.runnables;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.google.android.gms.internal.measurement.PrefsStore;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.handlers.MediaDownloadUtils;

/**
 * A background download; mode 6 saves a support chat photo, fetched with the support token, to
 * the device's Pictures, and tells the user how it went.
 */
public final class DownloadTask implements Runnable {
    public final int mode;
    public final String url;
    public final Context context;
    public final String fileName;

    public DownloadTask(String url, Context context, String fileName, int mode) {
        this.mode = mode;
        this.url = url;
        this.context = context;
        this.fileName = fileName;
    }

    @Override
    public void run() {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            String token = PrefsStore.supportToken(context);
            if (!TextUtils.isEmpty(token)) {
                conn.setRequestProperty("Authorization", "Bearer " + token);
                conn.setRequestProperty("X-Support-Token", token);
            }
            if (conn.getResponseCode() / 100 != 2) {
                throw new Exception("HTTP " + conn.getResponseCode());
            }
            String mime = conn.getContentType();
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, TextUtils.isEmpty(fileName) ? "support_photo_" + System.currentTimeMillis() + ".jpg" : fileName);
            values.put(MediaStore.Images.Media.MIME_TYPE, mime != null && mime.startsWith("image/") ? mime : "image/jpeg");
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/Support");
            Uri target = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (target == null) {
                throw new Exception("No storage");
            }
            try (InputStream in = conn.getInputStream(); OutputStream out = context.getContentResolver().openOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
            }
            MediaDownloadUtils.showToast(context, "Photo saved to gallery");
        } catch (Exception e) {
            MediaDownloadUtils.showToast(context, "Unable to download photo");
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
