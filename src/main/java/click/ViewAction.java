package click;

import android.view.View;

/**
 * End action of the dashboard card's swing (mode 23): the card, tilted to -7 degrees about its top
 * edge, swings back upright.
 */
public final class ViewAction implements Runnable {
    public final View view;
    public final int mode;

    public ViewAction(View view, int mode) {
        this.view = view;
        this.mode = mode;
    }

    @Override
    public void run() {
        view.animate().rotation(0f).setDuration(180L).start();
    }
}
