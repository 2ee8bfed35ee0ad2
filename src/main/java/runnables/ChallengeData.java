package runnables;

import android.widget.TextView;

/**
 * End action of the deposit chip's tap shrink (mode 16): the chosen chip grows back to full size.
 */
public final class ChallengeData implements Runnable {
    public final int mode;
    public final TextView view;

    public ChallengeData(int mode, TextView view) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void run() {
        view.animate().scaleX(1f).scaleY(1f).setDuration(80).start();
    }
}
