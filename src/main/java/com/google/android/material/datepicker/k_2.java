package com.google.android.material.datepicker;

import android.view.View;

import app.images.TimeRowHolder;
import h.BaseScreen;

/**
 * Back and navigation clicks of the info and bid screens, chosen by mode: 6 passes a card's click
 * to its button, 16 pulses a time row, any other mode is the screen's back press.
 */
public final class k_2 implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public k_2(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 6:
                ((View) target).performClick();
                return;
            case 16: {
                View row = ((TimeRowHolder) target).itemView;
                row.animate().scaleX(1.03f).scaleY(1.03f).setDuration(90)
                        .withEndAction(new Q.ViewAction(row, 0)).start();
                return;
            }
            default:
                ((BaseScreen) target).i().b();
        }
    }
}
