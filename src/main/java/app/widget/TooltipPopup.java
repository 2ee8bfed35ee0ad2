package app.widget;

import android.view.View;

import androidx.appcompat.widget.TooltipCompat;

/**
 * A tooltip set on an anchor view below API 26, kept through AppCompat's TooltipCompat.
 * hoverPopup is the tooltip waiting for a hover, longClickPopup the one last shown.
 */
public class TooltipPopup {
    public static TooltipPopup hoverPopup;
    public static TooltipPopup longClickPopup;
    public final View anchor;

    public TooltipPopup(View anchor, CharSequence text) {
        this.anchor = anchor;
        TooltipCompat.setTooltipText(anchor, text);
        hoverPopup = this;
        longClickPopup = this;
    }

    /** Removes the tooltip from its anchor. */
    public void hide() {
        TooltipCompat.setTooltipText(anchor, null);
        if (longClickPopup == this) {
            longClickPopup = null;
        }
    }

    /** Drops the waiting hover tooltip and puts next in its place. */
    public static void dismiss(TooltipPopup next) {
        if (hoverPopup != null) {
            hoverPopup.hide();
        }
        hoverPopup = next;
    }
}
