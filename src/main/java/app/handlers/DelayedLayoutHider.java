package app.handlers;

import android.view.View;
import android.widget.RelativeLayout;


/**
 * Action 0 hides the layout; any other value leaves it visible and scales it back to full size
 * over 150 ms.
 */
public final class DelayedLayoutHider implements Runnable {
    public final int action;
    public final RelativeLayout layout;
    @Override
    public void run() {
        android.widget.RelativeLayout layout = this.layout;
        switch (action) {
            case 0: {
                // GONE also releases the layout's space, unlike INVISIBLE.
                layout.setVisibility(View.GONE);
                break;
            }
            default: {
                app.ui.ViewAnimator.play(layout.animate().scaleX(1f).scaleY(1f).setDuration(150L));
                break;
            }
        }
    }

    public DelayedLayoutHider(RelativeLayout layout, int action) {
        this.action = action;
        this.layout = layout;
    }
}
