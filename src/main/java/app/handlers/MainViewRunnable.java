/*
 * Drives a repeating bounce of a dot view on MainActivity, with the mode choosing the step. Modes
 * 0 and 2 call bounceView. Mode 1 eases the view back to its resting position over 900 ms and then
 * queues a mode 2 runnable as the end action, unless the activity is finishing.
 */
package app.handlers;

import android.view.View;

import com.zenvetec.bbazjannnat555j.MainActivity;

public final class MainViewRunnable implements Runnable {
    public final int mode;
    public final MainActivity activity;
    public final View view;

    public MainViewRunnable(MainActivity activity, View view, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void run() {
        View dotView = view;
        MainActivity activity = this.activity;
        switch (mode) {
            case 0: {
                activity.bounceView(dotView);
                break;
            }
            case 1: {
                // Skipping this step when the activity is finishing ends the chain, so no further
                // animation is queued on a closing screen.
                if (!activity.isFinishing()) {
                    dotView.animate().translationY(0.0F).setDuration(900L).withEndAction(new MainViewRunnable(activity, dotView, 2)).start();
                }
                break;
            }
            default: {
                activity.bounceView(dotView);
            }
        }
    }
}
