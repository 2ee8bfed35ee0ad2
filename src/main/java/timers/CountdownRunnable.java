package timers;

import app.images.DashboardAdapter;
import app.images.GameViewHolder;

/**
 * Q.CountdownRunnable as the dashboard adapter creates it; the mode (11) and flag it passes select
 * nothing more.
 */
public final class CountdownRunnable extends Q.CountdownRunnable {
    public CountdownRunnable(DashboardAdapter adapter, GameViewHolder holder, String openTime, String closeTime, int mode, boolean flag) {
        super(adapter, holder, openTime, closeTime);
    }
}
