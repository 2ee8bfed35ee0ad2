/*
 * Runnable with two uses on the screen. Mode 0 hides the confirmation panel and resets the given
 * view's scale, alpha and offset. It then slides the hint layout up from 22 dp below while fading
 * it in over 220 ms. Any other mode animates the view back to full scale in 100 ms and then calls
 * screen.i().b().
 */
package app.handlers;

import android.view.View;

import com.zenvetec.bbazjannnat555j.spdptp2;

public final class ViewRevealTask implements Runnable {
    public final int mode;
    public final spdptp2 screen;
    public final View view;

    public ViewRevealTask(spdptp2 screen, View view, int mode) {
        this.mode = mode;
        this.screen = screen;
        this.view = view;
    }
    @Override
    public final void run() {
        View target = this.view;
        spdptp2 screen = this.screen;
        switch (this.mode) {
            case 0:
                screen.confirmPanel.setVisibility(View.GONE);
                // Alpha is reset to 1 after hiding so the panel is fully opaque the next time it
                // is shown.
                screen.confirmPanel.setAlpha(1.0f);
                if (target != null) {
                    target.setScaleX(1.0f);
                    target.setScaleY(1.0f);
                    target.setAlpha(1.0f);
                    target.setTranslationY(0.0f);
                }
                View view = screen.hintLayout;
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                    screen.hintLayout.setAlpha(0.0f);
                    screen.hintLayout.setTranslationY(screen.dpToPx(22));
                    screen.hintLayout.animate().alpha(1.0f).translationY(0.0f).setDuration(220L).start();
                    break;
                }
                break;
            default:
                screen.getClass();
                target.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100L).start();
                screen.i().b();
                break;
        }
    }
}
