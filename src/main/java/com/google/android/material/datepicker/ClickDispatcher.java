package com.google.android.material.datepicker;

import android.app.Activity;
import android.view.View;

/**
 * Back button of the social lists (9 follow list, 10 inbox): closes the screen.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int mode;
    public final Activity activity;

    public ClickDispatcher(int mode, Activity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
