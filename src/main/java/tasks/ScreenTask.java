package tasks;

import com.zenvetec.bbazjannnat555j.SocialDirectMessageActivity;

/**
 * RefreshRunnable under the name the direct-message screen gives its poll.
 */
public final class ScreenTask extends RefreshRunnable {
    public ScreenTask(int mode, SocialDirectMessageActivity activity) {
        super(mode, activity);
    }
}
