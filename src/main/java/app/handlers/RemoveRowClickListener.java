/*
 * Removes one bid row from a screen and keeps that screen's totals in step, for three screen types
 * chosen by mode. Each case removes the row view and its matching detail view and takes the entry
 * out of the screen's stored numbers. It updates the count and points, writes the new values to
 * the labels and refreshes the wallet display. The first constructor always sets mode 0 for
 * doublepanabulk. The second takes the mode and needs a jodidigit owner for mode 1 and a
 * singlepanabulk owner otherwise, because the owner is cast.
 */
package app.handlers;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.zenvetec.bbazjannnat555j.doublepanabulk;
import com.zenvetec.bbazjannnat555j.jodidigit;
import com.zenvetec.bbazjannnat555j.singlepanabulk;

import h.BaseScreen;

public final class RemoveRowClickListener implements View.OnClickListener {
    public final int mode;
    public final BaseScreen owner;
    public final String tag;
    public final LinearLayout rowView;
    public final LinearLayout detailView;
    /**
     * Points value of this row, subtracted from totalPoints on removal.
     */
    public final int amount;

    public RemoveRowClickListener(doublepanabulk owner, String tag, LinearLayout rowView,
            LinearLayout detailView, int amount) {
        this.mode = 0;
        this.owner = owner;
        this.tag = tag;
        this.rowView = rowView;
        this.detailView = detailView;
        this.amount = amount;
    }

    public RemoveRowClickListener(BaseScreen baseScreen, LinearLayout linearLayout,
            LinearLayout linearLayout2, String str, int i, int i2) {
        this.mode = i2;
        this.owner = baseScreen;
        this.rowView = linearLayout;
        this.detailView = linearLayout2;
        this.tag = str;
        this.amount = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                doublepanabulk doubleScreen = (doublepanabulk) this.owner;
                String str = doubleScreen.selectedNumbers;
                // selectedNumbers is a comma list rebuilt without any entry equal to tag. Example:
                // "12,34,12," with tag 12 becomes "34,". An empty list is left as it is.
                if (!TextUtils.isEmpty(str)) {
                    String[] split3 = str.split(",");
                    String kept = "";
                    for (String str2 : split3) {
                        if (!str2.equals(this.tag)) {
                            kept = kept + str2 + ",";
                        }
                    }
                    doubleScreen.selectedNumbers = kept;
                }
                doubleScreen.entriesLayout.removeView(this.rowView);
                doubleScreen.confirmRows.removeView(this.detailView);
                // Count and points drop even when tag was not in selectedNumbers.
                doubleScreen.bidCount--;
                doubleScreen.totalPoints -= this.amount;
                doubleScreen.countText.setText(String.valueOf(doubleScreen.bidCount));
                doubleScreen.pointsText.setText(String.valueOf(doubleScreen.totalPoints));
                doubleScreen.refreshWallet();
                doubleScreen.firstLabel.setText(String.valueOf(doubleScreen.bidCount));
                doubleScreen.secondLabel.setText(String.valueOf(doubleScreen.totalPoints));
                return;
            case 1:
                jodidigit jodiScreen = (jodidigit) this.owner;
                jodiScreen.leftBidList.removeView(this.rowView);
                jodiScreen.rightBidList.removeView(this.detailView);
                // digits and amounts are parallel comma lists, and entries at the same index are
                // kept or dropped together. amounts must have at least as many entries as digits,
                // or split2[i4] throws ArrayIndexOutOfBoundsException.
                String[] split = jodiScreen.digits.split(",");
                String[] split2 = jodiScreen.amounts.split(",");
                jodiScreen.digits = "";
                jodiScreen.amounts = "";
                for (int i4 = 0; i4 < split.length; i4++) {
                    if (!split[i4].equals(this.tag)) {
                        jodiScreen.digits = AnimationUtils2.ViewAnimator.concat(
                                new StringBuilder().append(jodiScreen.digits), split[i4], ",");
                        jodiScreen.amounts = AnimationUtils2.ViewAnimator.concat(
                                new StringBuilder().append(jodiScreen.amounts), split2[i4], ",");
                    }
                }
                jodiScreen.bidCount--;
                jodiScreen.totalPoints -= this.amount;
                jodiScreen.countLabel.setText(String.valueOf(jodiScreen.bidCount));
                jodiScreen.pointsLabel.setText(String.valueOf(jodiScreen.totalPoints));
                jodiScreen.countFooter.setText(String.valueOf(jodiScreen.bidCount));
                jodiScreen.pointsFooter.setText(String.valueOf(jodiScreen.totalPoints));
                jodiScreen.updateWallet();
                return;
            default:
                singlepanabulk singleScreen = (singlepanabulk) this.owner;
                singleScreen.leftBidList.removeView(this.rowView);
                singleScreen.rightBidList.removeView(this.detailView);
                // Only the first matching number is removed, and count and points change only on a
                // match. numbers, amounts and labels are parallel lists, so the same index is
                // removed from each.
                for (int i5 = 0; i5 < singleScreen.numbers.size(); i5++) {
                    if (singleScreen.numbers.get(i5).equals(this.tag)) {
                        singleScreen.totalPoints -= this.amount;
                        singleScreen.bidCount--;
                        singleScreen.numbers.remove(i5);
                        singleScreen.amounts.remove(i5);
                        singleScreen.labels.remove(i5);
                        break;
                    }
                }
                // Labels are rewritten even when nothing matched.
                singleScreen.countLabel.setText(String.valueOf(singleScreen.bidCount));
                singleScreen.pointsLabel.setText(String.valueOf(singleScreen.totalPoints));
                singleScreen.countFooter.setText(String.valueOf(singleScreen.bidCount));
                singleScreen.pointsFooter.setText(String.valueOf(singleScreen.totalPoints));
                singleScreen.updateWallet();
                return;
        }
    }
}
