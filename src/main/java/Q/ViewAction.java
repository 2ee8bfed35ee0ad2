package Q;

import android.view.View;

/**
 * End actions of the login and registration screens' view animations, chosen by mode: 9 and 13
 * light a progress dot, 11 pulses the logo, 16 hides a faded card, any other mode settles a
 * pressed view back to full size.
 */
public final class ViewAction implements Runnable {
    public final View view;
    public final int mode;

    public ViewAction(View view, int mode) {
        this.view = view;
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 9:
            case 13:
                // The dot swells and brightens, then settles through the default mode.
                view.animate().alpha(1f).scaleX(1.4f).scaleY(1.4f).setDuration(mode == 9 ? 220 : 200)
                        .withEndAction(new ViewAction(view, 0)).start();
                return;
            case 11:
                view.animate().scaleX(1.04f).scaleY(1.04f).setDuration(180)
                        .withEndAction(new ViewAction(view, 0)).start();
                return;
            case 16:
                view.setVisibility(View.GONE);
                return;
            default:
                view.animate().scaleX(1f).scaleY(1f).setDuration(120).start();
        }
    }
}
