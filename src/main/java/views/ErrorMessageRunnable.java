package views;

import android.text.TextUtils;
import android.widget.Toast;

import com.google.android.gms.internal.measurement.PrefsStore;
import com.zenvetec.bbazjannnat555j.Main_Screen;

import toast.ToastHelper;

/**
 * Main_Screen's answer to a picked profile photo (mode 0), on the UI thread: an empty path means
 * the photo could not be saved; otherwise it becomes the profile photo and the profile is shown
 * again.
 */
public final class ErrorMessageRunnable implements Runnable {
    public final Main_Screen screen;
    public final String path;
    public final int mode;

    public ErrorMessageRunnable(Main_Screen screen, String path, int mode) {
        this.screen = screen;
        this.path = path;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (screen.isFinishing() || screen.isDestroyed()) {
            return;
        }
        if (TextUtils.isEmpty(path)) {
            ToastHelper.makeText(screen, "Photo select nahi hui", Toast.LENGTH_SHORT).show();
            return;
        }
        PrefsStore.putString(screen, "PROFILE_PHOTO_PATH", path);
        PrefsStore.putString(screen, "PROFILE_PHOTO_URI", "");
        screen.refreshUserProfile();
        ToastHelper.makeText(screen, "Profile photo updated", Toast.LENGTH_SHORT).show();
    }
}
