/*
 * Removes one bid row from one of several bid screens and brings that screen's totals back in
 * line. The mode decides which screen type the stored screen is cast to, so the screen must match
 * the mode or the cast throws ClassCastException. Each branch removes the two row views from two
 * containers; mode 2 does so only on a match. It then finds the first index where three parallel
 * string lists equal firstKey, secondKey and thirdKey, removes that index from all three lists,
 * and lowers the total by points and the count by one. Most branches then rejoin the first list
 * into a comma-separated field, refresh the count and total text views, and call the screen's
 * wallet update.
 */
package app.handlers;

import android.view.View;
import android.widget.LinearLayout;

import com.zenvetec.bbazjannnat555j.dpmotor;
import com.zenvetec.bbazjannnat555j.singledigit;
import com.zenvetec.bbazjannnat555j.singlepanna;
import com.zenvetec.bbazjannnat555j.spdptp;
import com.zenvetec.bbazjannnat555j.spdptp2;
import com.zenvetec.bbazjannnat555j.spmotor;
import com.zenvetec.bbazjannnat555j.triplepanna;

import h.BaseScreen;

import java.util.ArrayList;

public final class RemoveRowClickListener2 implements View.OnClickListener {
    /**
     * Chooses the screen type and branch in onClick: 0 is dpmotor, 1 singledigit, 2 singlepanna, 3
     * spdptp, 4 spdptp2, 5 spmotor, and any other value triplepanna.
     */
    public final int mode;
    /**
     * firstKey, secondKey and thirdKey identify the entry. They are compared with equals against
     * the same index of the screen's number, amount and type lists, and all three must match at
     * that one index.
     */
    public final String firstKey;
    public final String secondKey;
    public final String thirdKey;
    /**
     * closeRow and openRow are the two views shown for this entry; each branch passes them to
     * removeView on two different containers.
     */
    public final LinearLayout closeRow;
    public final LinearLayout openRow;
    public final int points;
    public final BaseScreen screen;

    /**
     * Builds a listener fixed to mode 2 for a singlepanna screen. Its parameters come in the order
     * keys, open row, close row, points, which differs from the general constructor.
     */
    public RemoveRowClickListener2(singlepanna singlepannaVar, String str, String str2, String str3, LinearLayout linearLayout, LinearLayout linearLayout2, int i2) {
        this.mode = 2;
        this.screen = singlepannaVar;
        this.firstKey = str;
        this.secondKey = str2;
        this.thirdKey = str3;
        this.openRow = linearLayout;
        this.closeRow = linearLayout2;
        this.points = i2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Holds the index found by the mode 1 search, or -1 when no entry matches.
        int i2;
        switch (this.mode) {
            case 0:
                dpmotor dpmotorVar = (dpmotor) this.screen;
                dpmotorVar.openBidsContainer.removeView(this.openRow);
                dpmotorVar.closeBidsContainer.removeView(this.closeRow);
                // i3 walks the list for the rejoin, and i4 scans for the matching entry.
                int i3 = 0;
                int i4 = 0;
                ArrayList<String> arrayList;
                while (true) {
                    arrayList = dpmotorVar.bidNumbers;
                    if (i4 >= arrayList.size()) {
                        break;
                    }
                    // Checks the three lists at the same index in turn. The first index where all
                    // three match is removed from each list, which keeps them aligned, and the
                    // break stops after one removal so duplicate entries remain. Example: numbers
                    // ["12","12"], amounts ["10","10"] and types ["open","open"] with keys "12",
                    // "10", "open" lose only index 0.
                    if (arrayList.get(i4).equals(this.firstKey)) {
                        ArrayList<String> arrayList2 = dpmotorVar.bidAmounts;
                        if (arrayList2.get(i4).equals(this.secondKey)) {
                            ArrayList<String> arrayList3 = dpmotorVar.bidTypes;
                            if (arrayList3.get(i4).equals(this.thirdKey)) {
                                arrayList.remove(i4);
                                arrayList2.remove(i4);
                                arrayList3.remove(i4);
                                break;
                            }
                        }
                    }
                    i4++;
                }
                // Rebuilds selectedCsv from the remaining numbers in list order, with a comma
                // between items and none at the end; an empty list gives "".
                StringBuilder sb = new StringBuilder();
                while (i3 < arrayList.size()) {
                    if (i3 > 0) {
                        sb.append(",");
                    }
                    sb.append(arrayList.get(i3));
                    i3++;
                }
                dpmotorVar.selectedCsv = sb.toString();
                // bidCount and totalPoints are lowered before any text view is set, so both the
                // main views and the summary views show the new values; updateWalletDisplay runs
                // between the two pairs.
                int i5 = dpmotorVar.bidCount - 1;
                dpmotorVar.bidCount = i5;
                dpmotorVar.totalPoints -= this.points;
                dpmotorVar.bidCountText.setText(String.valueOf(i5));
                dpmotorVar.totalPointsText.setText(String.valueOf(dpmotorVar.totalPoints));
                dpmotorVar.updateWalletDisplay();
                dpmotorVar.entryCountText.setText(String.valueOf(dpmotorVar.bidCount));
                dpmotorVar.totalPointsSummary.setText(String.valueOf(dpmotorVar.totalPoints));
                return;
            case 1:
                singledigit singledigitVar = (singledigit) this.screen;
                singledigitVar.openBidsContainer.removeView(this.openRow);
                singledigitVar.bidRowsContainer.removeView(this.closeRow);
                int i6 = 0;
                // The row views were already removed above. The lists, count and total change only
                // if this search finds a match, so on a miss they keep their old values.
                while (true) {
                    ArrayList<String> arrayList4 = singledigitVar.bidNumbers;
                    if (i6 >= arrayList4.size()) {
                        i2 = -1;
                        break;
                    } else if (arrayList4.get(i6).equals(this.firstKey) && singledigitVar.bidAmounts.get(i6).equals(this.secondKey) && singledigitVar.bidTypes.get(i6).equals(this.thirdKey)) {
                        i2 = i6;
                        break;
                    } else {
                        i6++;
                    }
                }
                if (i2 != -1) {
                    singledigitVar.bidNumbers.remove(i2);
                    singledigitVar.bidAmounts.remove(i2);
                    singledigitVar.bidTypes.remove(i2);
                    int i7 = singledigitVar.entryCount - 1;
                    singledigitVar.entryCount = i7;
                    singledigitVar.totalPoints -= this.points;
                    singledigitVar.bidCountText.setText(String.valueOf(i7));
                    singledigitVar.pointsText.setText(String.valueOf(singledigitVar.totalPoints));
                    singledigitVar.entryCountText.setText(String.valueOf(singledigitVar.entryCount));
                    singledigitVar.totalPointsText.setText(String.valueOf(singledigitVar.totalPoints));
                    singledigitVar.updateWalletDisplay();
                    return;
                }
                return;
            case 2:
                // Mode 2 searches first and does everything else, including removing the row
                // views, only when a match is found. When the scan ends without one, i8 is set to
                // -1.
                int i8 = 0;
                while (true) {
                    singlepanna singlepannaVar = (singlepanna) this.screen;
                    ArrayList<String> arrayList5 = singlepannaVar.bidNumbers;
                    if (i8 >= arrayList5.size()) {
                        i8 = -1;
                        break;
                    } else if (arrayList5.get(i8).equals(this.firstKey) && singlepannaVar.bidAmounts.get(i8).equals(this.secondKey) && singlepannaVar.bidTypes.get(i8).equals(this.thirdKey)) {
                        break;
                    } else {
                        i8++;
                    }
                }
                if (i8 != -1) {
                    singlepanna singlepannaVar2 = (singlepanna) this.screen;
                    singlepannaVar2.bidNumbers.remove(i8);
                    singlepannaVar2.bidAmounts.remove(i8);
                    singlepannaVar2.bidTypes.remove(i8);
                    singlepannaVar2.openBidsContainer.removeView(this.openRow);
                    singlepannaVar2.closeBidsContainer.removeView(this.closeRow);
                    singlepannaVar2.totalPoints -= this.points;
                    // The count and total change before updateWalletDisplay runs and before the
                    // four text views read them.
                    int i9 = singlepannaVar2.bidCount;
                    singlepannaVar2.bidCount = i9 - 1;
                    singlepannaVar2.updateWalletDisplay();
                    singlepannaVar2.bidCountText.setText(String.valueOf(singlepannaVar2.bidCount));
                    singlepannaVar2.totalPointsText.setText(String.valueOf(singlepannaVar2.totalPoints));
                    singlepannaVar2.bidCountSummary.setText(String.valueOf(singlepannaVar2.bidCount));
                    singlepannaVar2.totalPointsSummary.setText(String.valueOf(singlepannaVar2.totalPoints));
                    return;
                }
                return;
            case 3:
                // In mode 3 the total and entryCount are lowered inside the match block, so a miss
                // leaves them unchanged even though the row views are already gone.
                spdptp bidActivity = (spdptp) this.screen;
                bidActivity.bidRowsLayout.removeView(this.openRow);
                bidActivity.summaryRowsLayout.removeView(this.closeRow);
                int i10 = 0;
                int i11 = 0;
                ArrayList<String> arrayList6;
                while (true) {
                    // In this mode the parallel lists are selectedNumbers, selectedAmounts and selectedSessions.
                    arrayList6 = bidActivity.selectedNumbers;
                    if (i11 >= arrayList6.size()) {
                        break;
                    }
                    if (arrayList6.get(i11).equals(this.firstKey) && bidActivity.selectedAmounts.get(i11).equals(this.secondKey) && bidActivity.selectedSessions.get(i11).equals(this.thirdKey)) {
                        bidActivity.totalPoints -= this.points;
                        bidActivity.entryCount--;
                        bidActivity.selectedNumbers.remove(i11);
                        bidActivity.selectedAmounts.remove(i11);
                        bidActivity.selectedSessions.remove(i11);
                        break;
                    }
                    i11++;
                }
                // Joins only selectedNumbers. For example, ["1","2","3"] gives "1,2,3".
                StringBuilder sb2 = new StringBuilder();
                while (i10 < arrayList6.size()) {
                    if (i10 > 0) {
                        sb2.append(",");
                    }
                    sb2.append(arrayList6.get(i10));
                    i10++;
                }
                // numbersCsv takes the rejoined numbers. The entries and amount views, and their
                // summary copies, then show the updated count and total before updateWallet runs.
                bidActivity.numbersCsv = sb2.toString();
                bidActivity.entriesView.setText(String.valueOf(bidActivity.entryCount));
                bidActivity.totalAmountView.setText(String.valueOf(bidActivity.totalPoints));
                bidActivity.summaryEntriesView.setText(String.valueOf(bidActivity.entryCount));
                bidActivity.summaryAmountView.setText(String.valueOf(bidActivity.totalPoints));
                bidActivity.updateWallet();
                return;
            case 4:
                // Mode 4 works like mode 3 but on bidNumbers, bidAmounts and bidTypes, and it also
                // sets proceedButton.
                spdptp2 bidActivity2 = (spdptp2) this.screen;
                bidActivity2.bidRowsLayout.removeView(this.openRow);
                bidActivity2.summaryRowsLayout.removeView(this.closeRow);
                // z stays false unless bidCount is above zero after the removal. Example: a
                // bidCount of 1 drops to 0, so proceedButton is disabled.
                boolean z = false;
                int i12 = 0;
                int i13 = 0;
                ArrayList<String> arrayList7;
                while (true) {
                    arrayList7 = bidActivity2.bidNumbers;
                    if (i13 >= arrayList7.size()) {
                        break;
                    }
                    if (arrayList7.get(i13).equals(this.firstKey) && bidActivity2.bidAmounts.get(i13).equals(this.secondKey) && bidActivity2.bidTypes.get(i13).equals(this.thirdKey)) {
                        bidActivity2.totalPoints -= this.points;
                        bidActivity2.bidCount--;
                        arrayList7.remove(i13);
                        bidActivity2.bidAmounts.remove(i13);
                        bidActivity2.bidTypes.remove(i13);
                        break;
                    }
                    i13++;
                }
                StringBuilder sb3 = new StringBuilder();
                while (i12 < arrayList7.size()) {
                    if (i12 > 0) {
                        sb3.append(",");
                    }
                    sb3.append(arrayList7.get(i12));
                    i12++;
                }
                bidActivity2.selectedBidsCsv = sb3.toString();
                bidActivity2.bidCountView.setText(String.valueOf(bidActivity2.bidCount));
                bidActivity2.totalPointsView.setText(String.valueOf(bidActivity2.totalPoints));
                bidActivity2.confirmCountView.setText(String.valueOf(bidActivity2.bidCount));
                bidActivity2.confirmPointsView.setText(String.valueOf(bidActivity2.totalPoints));
                bidActivity2.updateWalletBalance();
                if (bidActivity2.bidCount > 0) {
                    z = true;
                }
                bidActivity2.proceedButton.setEnabled(z);
                return;
            case 5:
                // Mode 5 uses digitList, amountList and typeList with a nested match like mode 0.
                // Here bidsContainer is the container that takes openRow.
                spmotor spmotorVar = (spmotor) this.screen;
                spmotorVar.bidsContainer.removeView(this.openRow);
                spmotorVar.closeBidsContainer.removeView(this.closeRow);
                int i14 = 0;
                int i15 = 0;
                ArrayList<String> arrayList8;
                while (true) {
                    arrayList8 = spmotorVar.digitList;
                    if (i15 >= arrayList8.size()) {
                        break;
                    }
                    if (arrayList8.get(i15).equals(this.firstKey)) {
                        ArrayList<String> arrayList9 = spmotorVar.amountList;
                        if (arrayList9.get(i15).equals(this.secondKey)) {
                            ArrayList<String> arrayList10 = spmotorVar.typeList;
                            if (arrayList10.get(i15).equals(this.thirdKey)) {
                                arrayList8.remove(i15);
                                arrayList9.remove(i15);
                                arrayList10.remove(i15);
                                break;
                            }
                        }
                    }
                    i15++;
                }
                StringBuilder sb4 = new StringBuilder();
                while (i14 < arrayList8.size()) {
                    if (i14 > 0) {
                        sb4.append(",");
                    }
                    sb4.append(arrayList8.get(i14));
                    i14++;
                }
                // accumulatedBids takes the rejoined digits. bidCount and totalPoints then drop,
                // and updateWalletBalance runs between the two pairs of views it refreshes.
                spmotorVar.accumulatedBids = sb4.toString();
                int i16 = spmotorVar.bidCount - 1;
                spmotorVar.bidCount = i16;
                spmotorVar.totalPoints -= this.points;
                spmotorVar.bidCountView.setText(String.valueOf(i16));
                spmotorVar.totalAmountView.setText(String.valueOf(spmotorVar.totalPoints));
                spmotorVar.updateWalletBalance();
                spmotorVar.bidCountLabel.setText(String.valueOf(spmotorVar.bidCount));
                spmotorVar.totalAmountLabel.setText(String.valueOf(spmotorVar.totalPoints));
                return;
            default:
                // The default branch, reached for any mode outside 0 to 5, works on triplepanna,
                // whose row containers are linear and close_linear.
                triplepanna triplepannaVar = (triplepanna) this.screen;
                triplepannaVar.linear.removeView(this.openRow);
                triplepannaVar.close_linear.removeView(this.closeRow);
                boolean z2 = false;
                int i17 = 0;
                while (true) {
                    // Here the parallel lists are panaList, amountList and betTypeList.
                    ArrayList<String> arrayList11 = triplepannaVar.panaList;
                    if (i17 >= arrayList11.size()) {
                        break;
                    } else if (arrayList11.get(i17).equals(this.firstKey) && triplepannaVar.amountList.get(i17).equals(this.secondKey) && triplepannaVar.betTypeList.get(i17).equals(this.thirdKey)) {
                        arrayList11.remove(i17);
                        triplepannaVar.amountList.remove(i17);
                        triplepannaVar.betTypeList.remove(i17);
                        break;
                    } else {
                        i17++;
                    }
                }
                // totalAmount is the int total on this screen; totalPoints here is a text view,
                // and it receives that total.
                triplepannaVar.totalAmount -= this.points;
                int i18 = triplepannaVar.bidCount - 1;
                triplepannaVar.bidCount = i18;
                triplepannaVar.bidCountText.setText(String.valueOf(i18));
                triplepannaVar.totalPointsText.setText(String.valueOf(triplepannaVar.totalAmount));
                triplepannaVar.bidCount_tv.setText(String.valueOf(triplepannaVar.bidCount));
                triplepannaVar.totalPoints.setText(String.valueOf(triplepannaVar.totalAmount));
                triplepannaVar.refreshWalletBalance();
                View view2 = triplepannaVar.btnSubmitBids;
                // btnSubmitBids may be null, so its state is set only when it exists. It is
                // enabled only while bidCount > 0.
                if (view2 != null) {
                    if (triplepannaVar.bidCount > 0) {
                        z2 = true;
                    }
                    view2.setEnabled(z2);
                    return;
                }
                return;
        }
    }

    /**
     * General constructor: the last argument is the mode and the one before it is the points, and
     * the keys come after the two rows.
     */
    public RemoveRowClickListener2(BaseScreen baseScreen, LinearLayout linearLayout, LinearLayout linearLayout2, String str, String str2, String str3, int i2, int i3) {
        this.mode = i3;
        this.screen = baseScreen;
        this.openRow = linearLayout;
        this.closeRow = linearLayout2;
        this.firstKey = str;
        this.secondKey = str2;
        this.thirdKey = str3;
        this.points = i2;
    }
}
