/*
 * Runs one step of the challenge game's countdown-and-flip sequence on the activity, chosen by
 * mode. Modes 0 and 1 set the countdown text to 2 and 1. Mode 2 shows FLIP! and starts the flip
 * animation. Mode 3 springs the play button back to full size, and any other mode shows the
 * result. Each instance holds one fixed step, so the caller sets the order and timing by running
 * several instances.
 */
package app.handlers;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.zenvetec.bbazjannnat555j.ChallengeGameActivity;

import listeners.AnimatorCallback;

public final class ChallengeAnimationTask implements Runnable {
    public final int mode;
    public final ChallengeGameActivity activity;

    public ChallengeAnimationTask(ChallengeGameActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        ChallengeGameActivity activity = this.activity;
        switch (mode) {
            case 0:
                activity.countdownText.setText(StringResourceTable.translateWithAppContext("2"));
                return;
            case 1:
                activity.countdownText.setText(StringResourceTable.translateWithAppContext("1"));
                return;
            case 2:
                activity.countdownText.setText(StringResourceTable.translateWithAppContext("FLIP!"));
                // Ten full turns (3600 degrees) around the vertical axis at constant speed, over
                // the same 10 seconds as the lift.
                ObjectAnimator rotation = ObjectAnimator.ofFloat(activity.flipView, View.ROTATION_Y, 0.0f, 3600.0f);
                // Rises by the activity's dp(210) and comes back to 0 with eased motion, so the
                // view ends where it started.
                ObjectAnimator lift = ObjectAnimator.ofFloat(activity.flipView, View.TRANSLATION_Y, 0.0f, -activity.dp(210), 0.0f);
                rotation.setDuration(10000L);
                lift.setDuration(10000L);
                rotation.setInterpolator(new LinearInterpolator());
                lift.setInterpolator(new AccelerateDecelerateInterpolator());
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(rotation, lift);
                // The listener is built with code 9 and the activity, and it receives the end of
                // the whole set, not of each animator.
                animatorSet.addListener(new AnimatorCallback(9, activity));
                animatorSet.start();
                return;
            case 3:
                activity.playButton.animate().scaleX(1.0f).scaleY(1.0f).setDuration(140).start();
                return;
            default:
                activity.showResult();
                return;
        }
    }
}
