package G2;

import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;

import com.zenvetec.bbazjannnat555j.PremiumLoadingView;

/**
 * Mode 29 starts the splash loader: the stroke of the PremiumLoadingView is drawn from 0 to 1 over
 * 1600 ms, this object feeding each frame's progress to the view.
 */
public final class LoadingStartRunnable implements Runnable, ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final PremiumLoadingView view;

    public LoadingStartRunnable(int mode, PremiumLoadingView view) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void run() {
        if (view.animator != null) view.animator.cancel();
        view.animator = ValueAnimator.ofFloat(0f, 1f);
        view.animator.setDuration(1600);
        view.animator.setInterpolator(new DecelerateInterpolator(1.4f));
        view.animator.addUpdateListener(this);
        view.animator.start();
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        view.progress = (Float) animation.getAnimatedValue();
        view.invalidate();
    }
}
