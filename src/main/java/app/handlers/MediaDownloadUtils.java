package app.handlers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The background executor of media downloads, and a toast that may be asked for from any thread. */
public class MediaDownloadUtils {
    public static final ExecutorService ioExecutor = Executors.newCachedThreadPool();
    public static final ExecutorService executor = ioExecutor;

    public static void showToast(Context context, String message) {
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, message, Toast.LENGTH_SHORT).show());
    }
}
