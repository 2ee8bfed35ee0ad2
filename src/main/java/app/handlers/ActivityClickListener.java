package app.handlers;

import android.view.View;

import com.zenvetec.bbazjannnat555j.SupportCallHistoryActivity;

/**
 * action 0 closes the history screen, and any other value reloads the call history.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final SupportCallHistoryActivity activity;
    public final int action;

    public ActivityClickListener(SupportCallHistoryActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                activity.finish();
                break;
            default:
                activity.loadCallHistory();
                break;
        }
    }
}
