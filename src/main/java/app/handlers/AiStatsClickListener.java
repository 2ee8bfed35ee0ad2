package app.handlers;

import android.view.View;

import com.zenvetec.bbazjannnat555j.AiStatsActivity;

/** Click handler for AiStatsActivity: action 0 finishes the activity, any other action spins the clicked view and reloads the stats. */
public final class AiStatsClickListener implements View.OnClickListener {
    private final AiStatsActivity activity;
    private final int action;

    public AiStatsClickListener(AiStatsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                activity.finish();
                return;
            default:
                // rotationBy is relative, so each tap adds a full turn over 450 ms; the stats
                // reload at once without waiting for the animation.
                view.animate().rotationBy(360.0f).setDuration(450).start();
                activity.loadStats();
                return;
        }
    }
}
