/*
 * Runs one of two deferred actions, picked by which constructor built it. For a view, it animates
 * the view's alpha, scale and rotation and hands off to an ActionRunnable at the end. For a
 * holder, it stores the enabled flag into H on the holder's j object and compares b() before and
 * after. It logs when the value was already set or when the states disagree, then calls y on the
 * holder.
 */
package app.handlers;

import android.view.View;

import app.runnables.ActionRunnable;

import java.util.Objects;

public final class DeferredActionRunnable implements Runnable {

    public final int mode;
    public final Object target;
    /**
     * In mode 0 this picks the dimmed, shrunk end state when true and the opaque, enlarged one
     * when false. In mode 1 it is the value written into H.
     */
    public boolean enabled;

    public DeferredActionRunnable(w1.N0_2 holder, boolean consent) {
        this.mode = 1;
        this.enabled = consent;
        // Throws NullPointerException before storing, so run never sees a null target in mode 1.
        Objects.requireNonNull(holder);
        this.target = holder;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                View view = (View) target;
                // With enabled true the view ends at 32% alpha and 72% scale, otherwise fully
                // opaque at 118%. Rotation is relative, so each run adds another 40 degrees.
                float alpha = enabled ? 0.32f : 1.0f;
                float scale = enabled ? 0.72f : 1.18f;
                view.animate()
                        .alpha(alpha)
                        .scaleX(scale)
                        .scaleY(scale)
                        .rotationBy(40.0f)
                        .setDuration(850L)
                        .withEndAction(new ActionRunnable(29, this, view))
                        .start();
                break;
            }
            default: {
                w1.N0_2 holder = (w1.N0_2) target;
                w1.n0_2 analytics = (w1.n0_2) holder.j;

                boolean wasCollecting = analytics.b();
                // Determine previous consent (false if null)
                boolean prevConsent = analytics.H != null && analytics.H.booleanValue();
                analytics.H = enabled;

                // Fires when the stored value did not change. For example, H null and enabled
                // false counts as unchanged, since null is read as false.
                if (prevConsent == enabled) {
                    w1.T_2 logger = analytics.o;
                    w1.n0_2.l(logger);
                    logger.w.c(enabled, "Default data collection state already set to");
                }

                boolean nowCollecting = analytics.b();
                boolean expected = analytics.H != null && analytics.H.booleanValue();
                // Logs when b() returned the same before and after the write, or when it disagrees
                // with the value just stored.
                if (nowCollecting == wasCollecting || nowCollecting != expected) {
                    w1.T_2 logger = analytics.o;
                    w1.n0_2.l(logger);
                    logger.t.d(enabled, wasCollecting, "Default data collection is different than actual status");
                }

                holder.y();
                break;
            }
        }
    }

    /**
     * Mode 0 always starts with enabled true, so the first animation goes toward the dimmed state.
     */
    public DeferredActionRunnable(View view) {
        this.mode = 0;
        this.target = view;
        this.enabled = true;
    }
}
