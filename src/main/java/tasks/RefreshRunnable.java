package tasks;

import com.zenvetec.bbazjannnat555j.ChallengeActivity;
import com.zenvetec.bbazjannnat555j.ChallengeGameActivity;
import com.zenvetec.bbazjannnat555j.SocialDirectMessageActivity;

import h.BaseScreen;

/**
 * A screen's reload. 24: the challenge list's loop, which reloads the current tab and runs again
 * 4 s later until the screen removes it from its handler; 25: one reload of the game screen's
 * challenge; 26: the direct-message poll, every 4 s while the screen is alive.
 */
public class RefreshRunnable implements Runnable {
    public final int mode;
    public final BaseScreen activity;

    public RefreshRunnable(int mode, BaseScreen activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (mode) {
            case 24:
                ChallengeActivity list = (ChallengeActivity) activity;
                list.loadChallenges();
                list.handler.postDelayed(this, 4000L);
                return;
            case 25:
                ((ChallengeGameActivity) activity).refresh();
                return;
            default:
                SocialDirectMessageActivity thread = (SocialDirectMessageActivity) activity;
                if (!thread.alive) return;
                SocialDirectMessageActivity.loadMessages(thread);
                thread.handler.postDelayed(this, 4000L);
        }
    }
}
