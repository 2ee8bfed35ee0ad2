package app.runnables;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.zenvetec.bbazjannnat555j.R;

import toast.ToastHelper;

/**
 * Screen steps run after an animation or from a worker thread: 21 closes GameFinal once its back
 * button has sprung back; 25 tells PointView that the picked screenshot could not be read, so the
 * reference has to be typed; 23 takes Logins' faded loading overlay out of the layout.
 */
public final class ChallengeData implements Runnable {
    public final int mode;
    public final Activity activity;

    public ChallengeData(int mode, Activity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (mode) {
            case 21:
                activity.finish();
                return;
            case 23:
                activity.findViewById(R.id.loadingOverlay).setVisibility(View.GONE);
                return;
            default:
                ToastHelper.makeText(activity, "Error loading image", Toast.LENGTH_SHORT).show();
        }
    }
}
