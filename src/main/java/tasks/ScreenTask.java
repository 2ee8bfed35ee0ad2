package tasks;

import h.BaseScreen;

/**
 * RefreshRunnable under the name the direct-message screen gives its poll.
 */
public final class ScreenTask extends RefreshRunnable {
    public ScreenTask(int mode, BaseScreen activity) {
        super(mode, activity);
    }
}
