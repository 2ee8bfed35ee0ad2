package app.handlers;

import android.text.TextUtils;
import android.widget.CompoundButton;
import android.widget.Toast;

import toast.ToastHelper;

import com.zenvetec.bbazjannnat555j.spdptp3;

/**
 * Checkbox listener for spdptp3. Modes 0 and 1 toggle triplePatternsA and triplePatternsB, and any
 * other mode toggles tripleRepeatDigits.
 */
public final class SelectionToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final spdptp3 owner;

    public SelectionToggleListener(spdptp3 screen, int i) {
        this.mode = i;
        this.owner = screen;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.mode) {
        case 0:
                if (z) {
                    // Checking adds every group at once. Unchecking removes each string of every
                    // group one row at a time.
                    spdptp3.addAllPatterns(owner, owner.triplePatternsA);
                } else {
                    for (String[] strArr : owner.triplePatternsA) {
                        for (String str : strArr) {
                            owner.removeBidRow(str);
                        }
                    }
                }
            return;
        case 1:
                if (z) {
                    spdptp3.addAllPatterns(owner, owner.triplePatternsB);
                } else {
                    for (String[] strArr2 : owner.triplePatternsB) {
                        for (String str2 : strArr2) {
                            owner.removeBidRow(str2);
                        }
                    }
                }
            return;
        default:
                if (z) {
                    String[] strArr3 = owner.tripleRepeatDigits;
                    String string = owner.pointsInput.getText().toString();
                    // Only empty text or exactly "0" is rejected. In that case nothing is added,
                    // even though the checkbox stays checked.
                    if (TextUtils.isEmpty(string) || string.equals("0")) {
                        ToastHelper.makeToast(owner, "Please enter points first", Toast.LENGTH_SHORT).show();
                    } else {
                        for (String str3 : strArr3) {
                            owner.addBidRow(str3, string);
                        }
                        // The wallet is refreshed once after all rows are added, not per row.
                        owner.refreshWallet();
                        owner.applyAllButton.setEnabled(true);
                    }
                } else {
                    for (String str4 : owner.tripleRepeatDigits) {
                        owner.removeBidRow(str4);
                    }
                }
            return;
        }
    }
}
