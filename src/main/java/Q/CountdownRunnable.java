package Q;

import java.util.Locale;

import app.images.DashboardAdapter;
import app.images.GameViewHolder;

/**
 * A running market's countdown on its dashboard row: shows the time left to close as HH:MM:SS
 * every second, and turns the row to closed when none is left.
 */
public class CountdownRunnable implements Runnable {
    public final DashboardAdapter adapter;
    public final GameViewHolder holder;
    public final String openTime;
    public final String closeTime;

    public CountdownRunnable(DashboardAdapter adapter, GameViewHolder holder, String openTime, String closeTime) {
        this.adapter = adapter;
        this.holder = holder;
        this.openTime = openTime;
        this.closeTime = closeTime;
    }

    @Override
    public void run() {
        long left = DashboardAdapter.millisUntilTime(openTime, closeTime);
        if (left <= 0) {
            adapter.showClosed(holder, "Closed For Today");
            return;
        }
        long seconds = left / 1000;
        holder.labelText.setText(String.format(Locale.ENGLISH, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
        adapter.handler.postDelayed(this, 1000L);
    }
}
