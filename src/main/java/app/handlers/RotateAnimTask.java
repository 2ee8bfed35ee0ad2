/*
 * A looping tilt animation on a Profile view, where each step schedules the next. Mode 0 tilts to
 * -8 degrees at scale 1 over 420 ms, then mode 1 returns the rotation to 0 over 220 ms. The
 * default mode then posts ProfileRunnable code 1 on the view after 2200 ms.
 */
package app.handlers;

import android.view.View;

import com.zenvetec.bbazjannnat555j.Profile;

public final class RotateAnimTask implements Runnable {
    public final Profile profile;
    public final int mode;
    public final View view;

    public RotateAnimTask(Profile profile, View view,int mode) {
        this.mode = mode;
        this.profile = profile;
        this.view = view;
        }

    @Override
    public final void run() {
        View view = this.view;
        Profile profile = this.profile;
        switch (mode) {
            case 0:
                // The end action makes the rotate-back step start only after the tilt finishes.
                view.animate().rotation(-8.0F).scaleX(1.0F).scaleY(1.0F).setDuration(420L).withEndAction(new RotateAnimTask(profile, view, 1)).start();
                break;
            case 1:
                view.animate().rotation(0.0F).setDuration(220L).withEndAction(new RotateAnimTask(profile, view, 2)).start();
                break;
            default:
                view.postDelayed(new ProfileRunnable(profile, 1), 2200L);
                break;
        }
    }
}
