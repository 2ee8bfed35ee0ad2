package tasks;

import h.BaseScreen;

/**
 * A screen's reload: 24 the challenge list's loop, 26 the direct-message poll.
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
    }
}
