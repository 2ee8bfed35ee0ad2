package G2;

import android.app.Activity;
import android.view.View;

import com.zenvetec.bbazjannnat555j.R;

/**
 * End action of the Logins overlay fade (mode 23): the faded loading overlay
 * leaves the layout.
 */
public final class ChallengeData implements Runnable {
    public final int mode;
    public final Activity activity;

    public ChallengeData(int mode, Activity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.findViewById(R.id.loadingOverlay).setVisibility(View.GONE);
    }
}
