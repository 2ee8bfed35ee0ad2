package touch;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.OvershootInterpolator;

/**
 * Press bounce of the rate rows (mode 1): a press shrinks the view to 97%, the release or cancel
 * springs it back. The touch is never consumed.
 */
public final class BounceTouchListener implements View.OnTouchListener {
    public final int mode;
    public final Activity activity;

    public BounceTouchListener(int mode, Activity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            view.animate().scaleX(0.97f).scaleY(0.97f).setDuration(80).start();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            view.animate().scaleX(1f).scaleY(1f).setDuration(160)
                    .setInterpolator(new OvershootInterpolator()).start();
        }
        return false;
    }
}
