package app.handlers;

import android.view.View;


import animation.ViewAnimator;

/**
 * Runs one step of a view animation chosen by actionId. Any id outside 0–3 acts as the second
 * shake step.
 */
public final class ViewAnimationRunnable implements Runnable {
    public final View target;
    public final int actionId;

    public ViewAnimationRunnable(View target, int actionId) {
        this.target = target;
        this.actionId = actionId;
    }

    @Override
    public final void run() {
        switch (actionId) {
            case 0:
                // Slides the view back to its vertical rest position over 650 ms.
                target.animate().translationY(0.0f).setDuration(650L).start();
                break;
            case 1:
                target.animate().translationX(0.0f).setDuration(55L).start();
                break;
            case 2:
                ViewAnimator.setScale(target, 1.0f, 1.0f, 140L);
                break;
            case 3:
                // Shake: left, then right (4), then back to rest (1).
                target.animate()
                        .translationX(-12.0f)
                        .setDuration(55L)
                        .withEndAction(new ViewAnimationRunnable(this.target, 4))
                        .start();
                break;
            default:
                // A full shake is three 55 ms steps, about 165 ms in total.
                target.animate()
                        .translationX(7.0f)
                        .setDuration(55L)
                        .withEndAction(new ViewAnimationRunnable(this.target, 1))
                        .start();
                break;
        }
    }
}
