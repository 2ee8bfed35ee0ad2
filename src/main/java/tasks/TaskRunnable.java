package tasks;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import com.zenvetec.bbazjannnat555j.AiStatsActivity;

/**
 * The AI stats screen's repeating check (mode 23), once a minute on the main thread: when the day
 * has moved on from the stats' date, the stats are loaded again.
 */
public final class TaskRunnable implements Runnable {
    public final int mode;
    public final AiStatsActivity activity;

    public TaskRunnable(int mode, AiStatsActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
        // No date yet means the first reply has not arrived; onCreate and onResume load already.
        if (activity.todayDate != null && !today.equals(activity.todayDate)) {
            activity.loadStats();
        }
        activity.handler.postDelayed(this, 60000L);
    }
}
