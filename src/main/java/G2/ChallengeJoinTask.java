package G2;

import android.net.Uri;
import android.util.Base64;

import com.google.android.gms.internal.vision.n_2;
import com.zenvetec.bbazjannnat555j.Support;

import org.json.JSONObject;

import app.config.ServerManager;
import app.handlers.MessageFetchRunnable;
import app.handlers.UploadFailureTask;

/**
 * Background work of a screen; mode 5 checks the picked image (real JPG, PNG or WEBP),
 * re-encodes it as a JPEG without its metadata and sends it to support with send_file.
 */
public final class ChallengeJoinTask implements Runnable {
    public final int mode;
    public final Support support;
    public final Uri uri;
    public final String fileName;

    public ChallengeJoinTask(Support support, Uri uri, String fileName, int mode) {
        this.mode = mode;
        this.support = support;
        this.uri = uri;
        this.fileName = fileName;
    }

    @Override
    public void run() {
        try {
            n_2 image = ServerManager.readAndResizeImage(support, uri, fileName);
            JSONObject action = Support.buildAction("send_file");
            action.put("file_base64", Base64.encodeToString((byte[]) image.k, Base64.NO_WRAP));
            action.put("file_name", image.l);
            action.put("file_mime", "image/jpeg");
            action.put("message", "");
            support.runOnUiThread(new MessageFetchRunnable(support, action, 0));
        } catch (Exception e) {
            support.runOnUiThread(new UploadFailureTask(support, e, 0));
        }
    }
}
