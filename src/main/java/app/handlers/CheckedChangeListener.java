/*
 * Removes numbers from a bulk-selection screen when one of its group toggles is switched off. The
 * action picks which groups are cleared: 0 walks the nested pannaGroupsA arrays, 1 walks
 * pannaGroupsB, and any other value walks the flat sameDigitGroups array. Each number found is
 * passed to the screen's removeNumber. Switching a toggle on changes nothing here.
 */
package app.handlers;

import android.widget.CompoundButton;

import com.zenvetec.bbazjannnat555j.doublepanabulk;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int action;
    public final doublepanabulk screen;

    public CheckedChangeListener(doublepanabulk screen, int action) {
        this.action = action;
        this.screen = screen;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        switch (this.action) {
            case 0:
                if (!checked) {
                    for (String[] group : this.screen.pannaGroupsA) {
                        for (String number : group) {
                            this.screen.removeNumber(number);
                        }
                    }
                }
                break;
            case 1:
                if (!checked) {
                    for (String[] group : this.screen.pannaGroupsB) {
                        for (String number : group) {
                            this.screen.removeNumber(number);
                        }
                    }
                }
                break;
            default:
                if (!checked) {
                    // sameDigitGroups holds the number strings directly, so this branch needs one
                    // loop where the other two need two.
                    for (String number : this.screen.sameDigitGroups) {
                        this.screen.removeNumber(number);
                    }
                }
                break;
        }
    }
}
