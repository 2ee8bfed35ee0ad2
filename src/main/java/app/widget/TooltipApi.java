package app.widget;

import android.view.View;

/**
 * The platform tooltip (API 26).
 */
public abstract class TooltipApi {

    public static void setTooltipText(View view, CharSequence tooltipText) {
        view.setTooltipText(tooltipText);
    }
}
