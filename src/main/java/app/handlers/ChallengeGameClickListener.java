package app.handlers;

import android.view.View;

import com.zenvetec.bbazjannnat555j.ChallengeGameActivity;

/**
 * The coin challenge screen's buttons: 0 back, 1 heads, 2 tails, 3 confirm the side, 4
 * rechallenge.
 */
public final class ChallengeGameClickListener implements View.OnClickListener {
    public final int mode;
    public final ChallengeGameActivity activity;

    public ChallengeGameClickListener(ChallengeGameActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                activity.finish();
                return;
            case 1:
                activity.chooseSide("heads");
                return;
            case 2:
                activity.chooseSide("tails");
                return;
            case 3:
                activity.confirmSide();
                return;
            default:
                activity.restartGame();
        }
    }
}
