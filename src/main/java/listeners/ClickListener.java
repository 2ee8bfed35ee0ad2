package listeners;

import android.app.Activity;
import android.view.View;

/**
 * Back button of the bank form (mode 6), the UPI id page (7), the withdraw statement (8) and the
 * passbook (9): each closes its own screen.
 */
public final class ClickListener implements View.OnClickListener {
    public final int mode;
    public final Activity target;

    public ClickListener(int mode, Activity target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        target.finish();
    }
}
