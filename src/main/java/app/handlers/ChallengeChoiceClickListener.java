/*
 * Forwards a tap on a challenge choice to the activity's answerChallenge with the stored id and
 * dialog, passing false for mode 0 and true for every other mode.
 */
package app.handlers;

import android.view.View;

import com.zenvetec.bbazjannnat555j.ChallengeGameActivity;

import h.AppDialog;

public final class ChallengeChoiceClickListener implements View.OnClickListener {
    public final int mode;

    public final ChallengeGameActivity activity;

    public final long id;

    public final AppDialog choice;

    public ChallengeChoiceClickListener(ChallengeGameActivity activity, long id, AppDialog choice, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.id = id;
        this.choice = choice;
    }

    @Override
    public final void onClick(View view) {
        long j = id;
        AppDialog choice = this.choice;
        ChallengeGameActivity activity = this.activity;
        // Only the boolean differs between modes; the id and the dialog go through unchanged.
        switch (this.mode) {
            case 0:
                activity.answerChallenge(j, false, choice);
                return;
            default:
                activity.answerChallenge(j, true, choice);
                return;
        }
    }
}
