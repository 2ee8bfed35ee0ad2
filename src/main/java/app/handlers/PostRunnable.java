package app.handlers;

import android.app.Activity;

/**
 * Steps posted after an animation, a delay or on a schedule; the mode picks the step and the
 * target's type: 5, 6 and 7 close doublepanna, dpmotor and singledigit once their back button has
 * sprung back.
 */
public final class PostRunnable implements Runnable {
    public final int mode;
    public final Object target;

    public PostRunnable(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void run() {
        switch (mode) {
            case 5:
            case 6:
            case 7:
                ((Activity) target).finish();
                return;
        }
    }
}
