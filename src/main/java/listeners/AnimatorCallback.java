package listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.zenvetec.bbazjannnat555j.ChallengeGameActivity;

/**
 * Animation end of the coin flip (mode 9): the result shows.
 */
public final class AnimatorCallback extends AnimatorListenerAdapter {
    public final int mode;
    public final ChallengeGameActivity activity;

    public AnimatorCallback(int mode, ChallengeGameActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.showResult();
    }
}
