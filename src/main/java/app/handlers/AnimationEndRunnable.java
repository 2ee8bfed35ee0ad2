package app.handlers;

import android.view.View;

import com.zenvetec.bbazjannnat555j.R;
import com.zenvetec.bbazjannnat555j.triplepanna;


/**
 * Runs when a host-screen animation ends: 0 finishes hiding the success overlay, 1 restores a
 * pressed view and submits, any other code restores it and calls i().b().
 */
public final class AnimationEndRunnable implements Runnable {
    public final int action;
    public final triplepanna host;
    public final View target;
    @Override
    public final void run() {
        View subtitle = target;
        com.zenvetec.bbazjannnat555j.triplepanna quizScreen = host;
        switch (action) {
            case 0: {
                // Alpha is reset after hiding so the overlay starts fully opaque the next time it
                // is shown.
                quizScreen.betSuccessLayout.setVisibility(View.GONE);
                quizScreen.betSuccessLayout.setAlpha(1f);
                // The content view is null when it was not found; it is returned to its unanimated
                // state only if present.
                if (subtitle != null) {
                    subtitle.setAlpha(1f);
                    subtitle.setScaleX(1f);
                    subtitle.setScaleY(1f);
                    subtitle.setTranslationY(0f);
                }
                if (quizScreen.llUpper != null) {
                    quizScreen.llUpper.setVisibility(View.VISIBLE);
                }
                View rootLayout = quizScreen.findViewById(R.id.main);
                if (rootLayout != null) {
                    // Asks the root to dispatch window insets again now that the header is
                    // visible.
                    rootLayout.requestApplyInsets();
                }
                break;
            }
            case 1: {
                quizScreen.getClass();
                // Actions 1 and default need a non-null target.
                subtitle.animate().scaleX(1f).scaleY(1f).setDuration(100L).start();
                quizScreen.addBids();
                break;
            }
            default: {
                quizScreen.getClass();
                subtitle.animate().scaleX(1f).scaleY(1f).setDuration(100L).start();
                quizScreen.i().b();
                break;
            }
        }
    }

    public AnimationEndRunnable(triplepanna host, View target, int action) {
        this.action = action;
        this.host = host;
        this.target = target;
    }
}
