package viewcompat;

import android.view.View;

/**
 * End action of a press or pop-in: brings the view back to its normal size, with the pace of the
 * animation that ran (2 the deposit chips' press, 27 the profile badges' pop-in, 28 the profile
 * avatar's spring).
 */
public class ViewAction implements Runnable {
    public final View view;
    public final int mode;

    public ViewAction(View view, int mode) {
        this.view = view;
        this.mode = mode;
    }

    @Override
    public void run() {
        switch (mode) {
            case 2:
                view.animate().scaleX(1f).scaleY(1f).setDuration(90).start();
                break;
            case 27:
                view.animate().scaleX(1f).scaleY(1f).setDuration(140).start();
                break;
            default:
                view.animate().scaleX(1f).scaleY(1f).setDuration(120).start();
                break;
        }
    }
}
