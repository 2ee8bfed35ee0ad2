package effects;

import android.view.View;

import app.runnables.ActionRunnable;

/**
 * Blinks a view: each run shows or hides it by visible, and ActionRunnable 28 flips the state and
 * runs this again 80 ms later, until the view drops the callbacks.
 */
public final class BlinkTask implements Runnable {
    public final View view;
    public boolean visible;

    public BlinkTask(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        view.post(new ActionRunnable(28, this, view));
    }
}
