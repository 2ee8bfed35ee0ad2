package touch;

import android.view.MotionEvent;
import android.view.View;

/**
 * Press feedback of a bid screen's submit button (mode 3): shrinks while pressed, springs back on
 * release; the touch still reaches the button.
 */
public final class TouchListener implements View.OnTouchListener {
    public final int mode;
    public final Object screen;

    public TouchListener(int mode, Object screen) {
        this.mode = mode;
        this.screen = screen;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            view.animate().scaleX(0.95f).scaleY(0.95f).setDuration(80L).start();
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            view.animate().scaleX(1f).scaleY(1f).setDuration(120L).start();
        }
        return false;
    }
}
