package app.handlers;

import android.view.View;

import com.zenvetec.bbazjannnat555j.R;
import com.zenvetec.bbazjannnat555j.singlepanabulk;

import animation.ViewAnimator;

/**
 * Action 0 animates a press and 6 dismisses the confirmation. Actions 1–5 generate bids 5–9, 7–10
 * generate bids 0–3, and any other value generates 4.
 */
public final class PanelClickListener implements View.OnClickListener {
    public final singlepanabulk panel;
    public final int action;

    public PanelClickListener(singlepanabulk panel, int action) {
        this.action = action;
        this.panel = panel;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // Shrinks the view to 86% in 80 ms, then ViewAnimTask mode 0 runs.
                ViewAnimator.scaleView(view, 0.86f, 0.86f, 80L)
                        .withEndAction(new ViewAnimTask(panel, view, 0))
                        .start();
                break;
            case 1:
                panel.generateBids(5);
                break;
            case 2:
                panel.generateBids(6);
                break;
            case 3:
                panel.generateBids(7);
                break;
            case 4:
                panel.generateBids(8);
                break;
            case 5:
                panel.generateBids(9);
                break;
            case 6:
                // When the confirmation layout was never created there is nothing to dismiss.
                if (panel.confirmLayout == null) {
                    return;
                }

                // confirmTapIndicator may be absent. The layout still fades, and ViewAnimTask then
                // receives null.
                View confirmButton = panel.findViewById(R.id.confirmTapIndicator);
                if (confirmButton != null) {
                    confirmButton.animate()
                            .scaleX(0.92f)
                            .scaleY(0.92f)
                            .alpha(0.0f)
                            .setDuration(140L)
                            .start();
                }

                // The button fades in 140 ms and the layout in 150 ms. Both start together, so the
                // end action runs after both have finished.
                panel.confirmLayout.animate()
                        .alpha(0.0f)
                        .setDuration(150L)
                        .withEndAction(new ViewAnimTask(panel, confirmButton, 1))
                        .start();
                break;
            case 7:
                panel.generateBids(0);
                break;
            case 8:
                panel.generateBids(1);
                break;
            case 9:
                panel.generateBids(2);
                break;
            case 10:
                panel.generateBids(3);
                break;
            default:
                panel.generateBids(4);
                break;
        }
    }
}
