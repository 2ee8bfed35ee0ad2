package Q;

import android.view.View;

/**
 * End actions of press animations: each mode returns the pressed view to rest (3 ChallengeActivity's
 * buttons, 7 and 8 Login's, 23 the dashboard card swung to -7 degrees about its top edge).
 */
public final class PressEndAction implements Runnable {
    public final View view;
    public final int mode;

    public PressEndAction(View view, int mode) {
        this.view = view;
        this.mode = mode;
    }

    @Override
    public void run() {
        switch (mode) {
            case 3:
                // Releases ChallengeActivity's press: scale and the 2dp drop go back over 80 ms.
                view.animate().scaleX(1f).scaleY(1f).translationY(0f).setDuration(80L).start();
                return;
            case 7:
                // Turns Login's edit icon back from its 18 degree nudge.
                view.animate().rotation(0f).setDuration(120L).start();
                return;
            case 23:
                view.animate().rotation(0f).setDuration(180L).start();
                return;
            default:
                // Login's button grows back from 96 % in the time it shrank.
                view.animate().scaleX(1f).scaleY(1f).setDuration(90L).start();
        }
    }
}
