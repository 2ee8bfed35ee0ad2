/*
 * Keeps the spdptp bid list in line with its three category check boxes.
 */
package app.handlers;

import android.widget.CompoundButton;

import com.zenvetec.bbazjannnat555j.spdptp;

/**
 * Unchecking a box removes every bid in its group: mode 0 singlePanas, mode 1 doublePanas, other
 * modes triplePanas. Checking a box neither removes nor adds anything here.
 */
public final class ToggleCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * The screen whose bid groups are read and whose removeBid is called.
     */
    final public spdptp panel;
    /**
     * Selects the category: 0 single, 1 double, anything else triple.
     */
    final public int mode;

    public ToggleCheckListener(spdptp panel, int mode) {
        this.mode = mode;
        this.panel = panel;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        spdptp panel = this.panel;
        switch (this.mode) {
            case 0:
                if (!isChecked) {
                    // singlePanas and doublePanas hold groups of numbers and are flattened here,
                    // so each number in every group goes to removeBid.
                    for (String[] group : panel.singlePanas) {
                        for (String num : group) {
                            panel.removeBid(num);
                        }
                    }
                }
                break;
            case 1:
                if (!isChecked) {
                    for (String[] group : panel.doublePanas) {
                        for (String num2 : group) {
                            panel.removeBid(num2);
                        }
                    }
                }
                break;
            default:
                if (!isChecked) {

                    // triplePanas is a flat list, so a single loop passes each number to
                    // removeBid, whether or not a bid was placed on it.
                    for (String num3 : panel.triplePanas) {
                        panel.removeBid(num3);
                    }
                }
                break;
        }
    }
}
