/*
 * Uploads a leaderboard avatar in two stages. Any mode other than 0 reads an image file from the
 * path in source, shrinks it, compresses it to JPEG and Base64-encodes it. It then posts a new
 * mode-0 task carrying the encoded string to the activity's UI thread. Mode 0 sends that string as
 * image_base64 in a JSON body through ApiClient, with a bearer token from ApiClient.authToken, and
 * hands the callback tag on to the response handler. So source is a file path in the first stage
 * and encoded image data in the second.
 */
package app.handlers;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.zenvetec.bbazjannnat555j.LeaderboardActivity;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

import org.json.JSONObject;

public final class AvatarUploadTask implements Runnable {
    public final int mode;
    public final LeaderboardActivity activity;
    public final String source;
    public final String callbackTag;

    public AvatarUploadTask(LeaderboardActivity activity, String source, String callbackTag, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.source = source;
        this.callbackTag = callbackTag;
    }

    @Override
    public final void run() {
        String tag = this.callbackTag;
        String src = this.source;
        switch (this.mode) {
            case 0:
                LeaderboardActivity leaderboardActivity = this.activity;
                try {
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("image_base64", src);
                    HashMap hashMap = new HashMap();
                    hashMap.put("Authorization", "Bearer " + ApiClient.authToken(leaderboardActivity));
                    hashMap.put("Content-Type", "application/json");
                    ApiClient.request(leaderboardActivity, 1, "v17/user/leaderboard-avatar.php", jSONObject, hashMap, "leaderboard_avatar", true, new com.google.android.gms.internal.vision.n_2(19, leaderboardActivity, tag, false));
                } catch (Exception e) {}
                break;
            default:
                LeaderboardActivity uiActivity = this.activity;
                try {
                    Bitmap bitmap = BitmapFactory.decodeFile(src);
                    // decodeFile gives null for a missing or undecodable file, and in that case
                    // nothing is uploaded.
                    if (bitmap != null) {
                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();
                        // downscale so the longer side is at most 512px
                        if (width > 512 || height > 512) {
                            // The smaller ratio keeps the aspect: 2048x1024 gives min(0.25, 0.5) =
                            // 0.25, so the result is 512x256. Math.max(1, ...) keeps a very thin
                            // image from scaling down to 0 pixels.
                            float min = Math.min(512f / width, 512f / height);
                            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (width * min)), Math.max(1, (int) (height * min)), true);
                        }
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 82, byteArrayOutputStream);
                        // Flag 2 is Base64.NO_WRAP, so the encoded string has no line breaks
                        // inside the JSON value.
                        String encoded = Base64.encodeToString(byteArrayOutputStream.toByteArray(), 2);
                        // The upload request is started from the UI thread by a mode-0 copy of
                        // this task that carries the encoded string as its source.
                        uiActivity.runOnUiThread(new AvatarUploadTask(uiActivity, encoded, tag, 0));
                    }
                } catch (Exception e) {}
                break;
        }
    }
}
