/*
 * Ends one of two view transitions on spdptp, chosen by mode: 0 swaps the success layout back out
 * for the content panel, and any other value springs the target back to full size and then calls
 * owner.i().b().
 */
package app.handlers;

import android.view.View;

import com.zenvetec.bbazjannnat555j.spdptp;

public final class AnimationRunnable2 implements Runnable {
    public final int mode;
    public final spdptp owner;
    public final View target;

    public AnimationRunnable2(spdptp owner, View target, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void run() {
        View target = this.target;
        spdptp owner = this.owner;
        switch (mode) {
            case 0: {
                // Alpha goes back to 1 while the layout is hidden, so it is opaque if shown again.
                owner.successLayout.setVisibility(View.GONE);
                owner.successLayout.setAlpha(1.0F);
                if (target != null) {
                    target.setScaleX(1.0F);
                    target.setScaleY(1.0F);
                    target.setAlpha(1.0F);
                    target.setTranslationY(0.0F);
                }

                View contentLayout = owner.contentPanel;
                if (contentLayout != null) {
                    contentLayout.setVisibility(View.VISIBLE);
                    owner.contentPanel.setAlpha(0.0F);
                    // The panel starts invisible and 22 dp low, then fades in and slides up over
                    // 220 ms.
                    owner.contentPanel.setTranslationY(owner.dpToPx(22));
                    owner.contentPanel.animate().alpha(1.0F).translationY(0.0F).setDuration(220L).start();
                }
                break;
            }
            default: {
                // Unlike mode 0, this path does not null-check target, so it needs a non-null
                // target.
                target.animate().scaleX(1.0F).scaleY(1.0F).setDuration(100L).start();
                owner.i().b();
            }
        }
    }
}
