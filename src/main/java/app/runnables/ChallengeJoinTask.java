package app.runnables;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import com.google.android.gms.internal.measurement.PrefsStore;
import com.zenvetec.bbazjannnat555j.ChallengeActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

import app.handlers.ChallengeData;
import app.images.MessageAdapter;

/**
 * Work run after an animation or on a worker thread: 3 ends a challenge join on ChallengeActivity
 * (first is the server's reply, second the challenge): the wallet shows the new balance, the list
 * reloads and the game opens. 7 loads a chat image for MessageAdapter (first the URL, second the
 * row's view) off the main thread, caches it, and shows it if the row still shows that URL.
 */
public final class ChallengeJoinTask implements Runnable {
    public final int mode;
    public final Object target;
    public final Object first;
    public final Object second;

    public ChallengeJoinTask(Object target, Object first, Object second, int mode) {
        this.mode = mode;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (mode) {
            case 3: {
                ChallengeActivity activity = (ChallengeActivity) target;
                activity.updateWallet((JSONObject) first);
                activity.loadChallenges();
                activity.openChallengeGame(((ChallengeData) second).id);
                return;
            }
            default: {
                MessageAdapter adapter = (MessageAdapter) target;
                String url = (String) first;
                ImageView view = (ImageView) second;
                Bitmap bitmap = download(url, PrefsStore.supportToken(view.getContext()));
                if (bitmap == null) {
                    return;
                }
                adapter.bitmapCache.put(url, bitmap);
                adapter.mainHandler.post(() -> {
                    // A recycled row may have moved on to another message meanwhile.
                    if (url.equals(view.getTag())) {
                        view.setImageBitmap(bitmap);
                        adapter.fitImageView(view, bitmap);
                    }
                });
            }
        }
    }

    /**
     * The image at url, sent with the support token like the photo viewer's download, decoded at
     * most 1280 px on its longer side; null on any failure.
     */
    private static Bitmap download(String url, String token) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            if (!TextUtils.isEmpty(token)) {
                conn.setRequestProperty("Authorization", "Bearer " + token);
                conn.setRequestProperty("X-Support-Token", token);
            }
            conn.setRequestProperty("Accept", "image/*");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = conn.getInputStream()) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
            }
            byte[] data = out.toByteArray();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, options);
            int sample = 1;
            while (Math.max(options.outWidth, options.outHeight) / sample > 1280) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            return BitmapFactory.decodeByteArray(data, 0, data.length, options);
        } catch (Exception e) {
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
