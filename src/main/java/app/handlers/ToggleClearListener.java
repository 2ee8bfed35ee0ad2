/*
 * Turns a switch into a bulk-clear control for spdptp2 bid rows, calling removeBidRow on each
 * entry of the selected table.
 */
package app.handlers;

import android.widget.CompoundButton;

import com.zenvetec.bbazjannnat555j.spdptp2;

/**
 * Unchecking removes the bid rows for every value in one table chosen by mode. Mode 0 uses
 * digitSumPannaGroups, 1 uses bidPannaGroups, and others use singleDigitPatterns. Checking removes
 * nothing.
 */
public final class ToggleClearListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final spdptp2 owner;

    public ToggleClearListener(spdptp2 owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        // The index is used only by the default branch.
        int index = 0;
        spdptp2 owner = this.owner;
        switch (mode) {
            case 0:
                if (!checked) {
                    // Every entry of every group is passed to removeBidRow, whether or not a row
                    // exists for it. A value listed in several groups is passed once per
                    // occurrence.
                    for (String[] group : owner.digitSumPannaGroups) {
                        for (String value : group) {
                            owner.removeBidRow(value);
                        }
                    }
                }
                break;
            case 1:
                if (!checked) {
                    for (String[] group : owner.bidPannaGroups) {
                        for (String value : group) {
                            owner.removeBidRow(value);
                        }
                    }
                }
                break;
            default:
                if (!checked) {
                    // The single-digit table is a flat array, so this branch needs no inner loop.
                    String[] patterns = owner.singleDigitPatterns;
                    int length = patterns.length;
                    for (; index < length; index++) {
                        owner.removeBidRow(patterns[index]);
                    }
                }
                break;
        }
    }
}
