/*
 * Dispatches the leaderboard screen's clicks by mode. Mode 0 closes the activity, modes 1 to 4
 * switch the ranking period to day, week, month or all, and any other mode opens the selected
 * user's profile.
 */
package app.handlers;

import android.view.View;
import android.widget.Toast;

import toast.ToastHelper;

import com.zenvetec.bbazjannnat555j.LeaderboardActivity;

public final class LeaderboardClickListener implements View.OnClickListener {
    public final int mode;
    public final LeaderboardActivity activity;

    public LeaderboardClickListener(LeaderboardActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        LeaderboardActivity leaderboardActivity = this.activity;
        switch (this.mode) {
            case 0:
                leaderboardActivity.finish();
                break;
            case 1:
                leaderboardActivity.setPeriod("day");
                break;
            case 2:
                leaderboardActivity.setPeriod("week");
                break;
            case 3:
                leaderboardActivity.setPeriod("month");
                break;
            case 4:
                leaderboardActivity.setPeriod("all");
                break;
            default:
                long userId = leaderboardActivity.selectedUserId;
                // A selectedUserId of zero or less means no profile is known yet, so a toast is
                // shown instead of opening one.
                if (userId > 0) {
                    leaderboardActivity.openProfile(userId);
                    break;
                } else {
                    ToastHelper.makeText(leaderboardActivity, "Loading your profile…", Toast.LENGTH_SHORT).show();
                    break;
                }
        }
    }
}
