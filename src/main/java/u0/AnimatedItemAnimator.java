package u0;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * The lists' item animator: DefaultItemAnimator whose add and change durations are the public
 * fields c and f, in milliseconds.
 */
public class AnimatedItemAnimator extends DefaultItemAnimator {
    public long c = 120;
    public long f = 250;

    @Override
    public long getAddDuration() {
        return c;
    }

    @Override
    public long getChangeDuration() {
        return f;
    }
}
