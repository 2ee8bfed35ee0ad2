package app.handlers;

import android.view.View;

import com.zenvetec.bbazjannnat555j.R;
import com.zenvetec.bbazjannnat555j.triplepanna;

/**
 * Click handler chosen by action: 0 animates a press and submits in the end action, 1 hides the
 * success overlay, any other value submits at once.
 */
public final class ButtonClickListener2 implements View.OnClickListener {
    public final triplepanna host;
    public final int action;

    @Override
    public final void onClick(View v) {
        final com.zenvetec.bbazjannnat555j.triplepanna quizScreen = host;
        switch (action) {
            case 0: {
                // Submission waits for the 70 ms shrink; AnimationEndRunnable action 1 restores
                // the scale and submits.
                app.ui.ViewAnimator.scaleTo(v, 0.97f, 0.97f, 70L).withEndAction(new app.handlers.AnimationEndRunnable(quizScreen, v, 1)).start();
                break;
            }
            case 1: {
                if (quizScreen.betSuccessLayout != null) {
                    View contentLayout = quizScreen.findViewById(R.id.contentLayout);
                    if (contentLayout != null) {
                        contentLayout.animate().alpha(0.0f).scaleX(0.92f).scaleY(0.92f).translationY(quizScreen.dpToPx(20)).setDuration(150L).start();
                    }
                    // Both fades run together; after 160 ms, end action 0 resets the content
                    // layout, which may be null.
                    quizScreen.betSuccessLayout.animate().alpha(0.0f).setDuration(160L).withEndAction(new app.handlers.AnimationEndRunnable(quizScreen, contentLayout, 0)).start();
                }
                break;
            }
            default: {
                quizScreen.addBids();
                break;
            }
        }
    }

    public ButtonClickListener2(triplepanna host, int action) {
        this.action = action;
        this.host = host;
    }
}
