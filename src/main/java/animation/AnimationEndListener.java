package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.zenvetec.bbazjannnat555j.Wallet;

/**
 * End of the wallet coin's slide-in (mode 10): the coin, now in place, turns once.
 */
public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final int mode;
    public final Wallet wallet;

    public AnimationEndListener(int mode, Wallet wallet) {
        this.mode = mode;
        this.wallet = wallet;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        wallet.coinImage.animate().rotationBy(360f).setDuration(600).start();
    }
}
