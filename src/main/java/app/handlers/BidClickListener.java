/*
 * Handles taps that add bids on two bulk-entry screens, choosing the behavior from the kind given
 * at construction. Kind 0 casts the owner to doublepanabulk and any other kind casts it to
 * singledigitbulk, so the owner must be of the matching class or the cast throws
 * ClassCastException. Both paths read the amount field, reject empty or "0" input and any value
 * under the minimum read from the preference key MB, and report each problem by toast. The kind 0
 * path rebuilds an entry list and a confirmation list from one group of numbers, while the other
 * path adds the amount to a single digit's running total.
 */
package app.handlers;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.internal.measurement.PrefsStore;
import com.zenvetec.bbazjannnat555j.R;
import com.zenvetec.bbazjannnat555j.doublepanabulk;
import com.zenvetec.bbazjannnat555j.singledigitbulk;
import parsing.AmountParser;
import toast.ToastHelper;
import views.ViewAnimator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public final class BidClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 for the doublepanabulk path, every other value for the
     * singledigitbulk path.
     */
    public final int kind;
    public final h.BaseScreen owner;
    /**
     * For kind 0 this selects a row of pannaGroupsB and is used only when it is between 0 and 9;
     * for other kinds it indexes the digit arrays directly, so it must be a valid index into
     * digitCounts, digitChecked, digitLabels and digitBoxes.
     */
    public final int index;
    /**
     * The constructor's argument order differs from the field order: the second argument becomes
     * index and the third becomes kind.
     */
    public BidClickListener(h.BaseScreen baseScreen, int i, int i2) {
        this.kind = i2;
        this.owner = baseScreen;
        this.index = i;
    }
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                doublepanabulk doublepanabulkVar = (doublepanabulk) this.owner;
                String strC = doublepanabulkVar.amountInput.getText().toString();
                // "0" is caught as text, so input such as "00" gets past this check and is left to
                // the minimum check below.
                if (TextUtils.isEmpty(strC) || strC.equals("0")) {
                    ToastHelper.makeText(doublepanabulkVar, "Fill Amount", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Bounds come from preferences MB and MAB, parsed through AmountParser.parseOr
                // with 1 and Integer.MAX_VALUE supplied alongside the stored strings.
                int iP = AmountParser.parseOr(1, PrefsStore.getString(doublepanabulkVar, "MB"));
                int iP2 = AmountParser.parseOr(Integer.MAX_VALUE, PrefsStore.getString(doublepanabulkVar, "MAB"));
                int iP3 = AmountParser.parseOr(-1, strC);
                // The amount must lie within the two bounds, inclusive; with MB 10 and MAB 5000,
                // an amount of 5 shows "Minimum Point Bid is 10 Rs" and stops before anything on
                // screen changes.
                if (iP3 < iP) {
                    ToastHelper.makeText(doublepanabulkVar, "Minimum Point Bid is " + iP + " Rs", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (iP3 > iP2) {
                    ToastHelper.makeText(doublepanabulkVar, "Maximum Point Bid is " + iP2 + " Rs", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Each valid tap rebuilds both lists from scratch and zeroes the counters, so
                // repeated taps replace the earlier rows instead of adding to them.
                doublepanabulkVar.entriesLayout.setVisibility(View.VISIBLE);
                doublepanabulkVar.confirmRows.removeAllViews();
                doublepanabulkVar.entriesLayout.removeAllViews();
                doublepanabulkVar.totalPoints = 0;
                doublepanabulkVar.bidCount = 0;
                ArrayList arrayList = new ArrayList();
                // Numbers are gathered only when checkBoxTwo is checked; otherwise the list stays
                // empty, no rows are built and both counters remain 0.
                if (doublepanabulkVar.checkBoxTwo.isChecked()) {
                    int i = this.index;
                    if (i >= 0 && i <= 9) {
                        arrayList.addAll(Arrays.asList(doublepanabulkVar.pannaGroupsB[i]));
                    }
                }
                // Duplicates are removed and the rest sorted in natural String order, so each
                // number gets exactly one row and the rows always appear in the same order.
                List<String> list = (List) arrayList.stream().distinct().sorted().collect(Collectors.toList());
                // pendingValue keeps the accepted amount text, and the confirmation rows below
                // read it from there.
                doublepanabulkVar.pendingValue = strC;
                // selectedNumbers is rebuilt as a comma-terminated list; for numbers "118" and
                // "127" it ends as "118,127," with a trailing comma.
                doublepanabulkVar.selectedNumbers = "";
                for (String str2 : list) {
                    // Row in the bid list, with a delete button
                    LinearLayout linearLayout = new LinearLayout(doublepanabulkVar);
                    // The width of -1 fills the parent and each row is 100 pixels tall; the same
                    // params object is reused later for the confirmation row.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, 100);
                    layoutParams.setMargins(10, 10, 20, 5);
                    linearLayout.setLayoutParams(layoutParams);
                    // The weight sum of 4 matches the four children added below (number, amount,
                    // time, delete area), each given weight 1.
                    linearLayout.setWeightSum(4.0f);
                    linearLayout.setOrientation(0);
                    linearLayout.setVisibility(View.VISIBLE);
                    linearLayout.setElevation(5.0f);
                    linearLayout.setBackground(doublepanabulkVar.getResources().getDrawable(R.drawable.design_color));
                    linearLayout.setPadding(10, 10, 10, 10);
                    TextView textView = new TextView(doublepanabulkVar);
                    ViewAnimator.setWeightedText(0, -1, 1.0f, textView, str2);
                    textView.setTextColor(doublepanabulkVar.getResources().getColor(R.color.black));
                    textView.setTextSize(15.0f);
                    textView.setTypeface(null, 1);
                    textView.setGravity(4);
                    linearLayout.addView(textView);
                    TextView textView2 = new TextView(doublepanabulkVar);
                    ViewAnimator.setWeightedText(0, -1, 1.0f, textView2, strC);
                    textView2.setTextColor(doublepanabulkVar.getResources().getColor(R.color.black));
                    textView2.setTextSize(15.0f);
                    textView2.setTypeface(null, 1);
                    textView2.setGravity(4);
                    linearLayout.addView(textView2);
                    TextView textView3 = new TextView(doublepanabulkVar);
                    // Unlike the two cells before it, this cell sets its weighted layout and text
                    // inline, showing the time currently chosen in timeSpinner.
                    textView3.setLayoutParams(new LinearLayout.LayoutParams(0, -1, 1.0f));
                    textView3.setText(doublepanabulkVar.timeSpinner.getSelectedItem().toString());
                    textView3.setTextColor(doublepanabulkVar.getResources().getColor(R.color.black));
                    textView3.setTextSize(15.0f);
                    textView3.setTypeface(null, 1);
                    textView3.setGravity(4);
                    linearLayout.addView(textView3);
                    // The delete icon sits inside a RelativeLayout so that a fixed 40 by 40 image
                    // can be centered within a weighted cell; rule 13 is
                    // RelativeLayout.CENTER_IN_PARENT.
                    RelativeLayout relativeLayout = new RelativeLayout(doublepanabulkVar);
                    relativeLayout.setLayoutParams(new LinearLayout.LayoutParams(0, -1, 1.0f));
                    ImageView imageView = new ImageView(doublepanabulkVar);
                    RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(40, 40);
                    layoutParams2.addRule(13);
                    imageView.setLayoutParams(layoutParams2);
                    imageView.setBackgroundResource(R.drawable.delete1);
                    relativeLayout.addView(imageView);
                    linearLayout.addView(relativeLayout);
                    doublepanabulkVar.selectedNumbers = doublepanabulkVar.selectedNumbers + str2 + ",";
                    // The amount is parsed again for each row and kept as iP4, so the removal
                    // handler below receives exactly the points this row added.
                    int iP4 = AmountParser.parseOr(-1, strC);
                    // Each number adds the full amount, so totalPoints is amount times row count;
                    // three numbers at 50 give bidCount 3 and totalPoints 150.
                    doublepanabulkVar.totalPoints += iP4;
                    int i2 = doublepanabulkVar.bidCount + 1;
                    doublepanabulkVar.bidCount = i2;
                    doublepanabulkVar.countText.setText(String.valueOf(i2));
                    doublepanabulkVar.pointsText.setText(String.valueOf(doublepanabulkVar.totalPoints));
                    // refreshWallet runs once per row, after the counters and labels for that row
                    // are updated.
                    doublepanabulkVar.refreshWallet();
                    doublepanabulkVar.entriesLayout.addView(linearLayout);
                    // Matching row in the confirmation list
                    LinearLayout linearLayout2 = new LinearLayout(doublepanabulkVar);
                    // Sharing the entry row's LayoutParams gives both rows the same height and
                    // margins.
                    linearLayout2.setLayoutParams(layoutParams);
                    // Three children follow (number, amount, time) with no delete area, which
                    // matches the sum of 3.
                    linearLayout2.setWeightSum(3.0f);
                    linearLayout2.setOrientation(0);
                    linearLayout2.setVisibility(View.VISIBLE);
                    linearLayout2.setElevation(5.0f);
                    linearLayout2.setBackground(doublepanabulkVar.getResources().getDrawable(R.drawable.design_color));
                    linearLayout2.setPadding(10, 10, 10, 10);
                    TextView textView4 = new TextView(doublepanabulkVar);
                    ViewAnimator.setWeightedText(0, -1, 1.0f, textView4, str2);
                    textView4.setTextColor(doublepanabulkVar.getResources().getColor(R.color.black));
                    textView4.setTextSize(15.0f);
                    textView4.setTypeface(null, 1);
                    textView4.setGravity(4);
                    linearLayout2.addView(textView4);
                    TextView textView5 = new TextView(doublepanabulkVar);
                    textView5.setLayoutParams(new LinearLayout.LayoutParams(0, -1, 1.0f));
                    // The amount comes from pendingValue, which holds the same text as strC for
                    // the whole loop.
                    textView5.setText(doublepanabulkVar.pendingValue);
                    textView5.setTextColor(doublepanabulkVar.getResources().getColor(R.color.black));
                    textView5.setTextSize(15.0f);
                    textView5.setTypeface(null, 1);
                    textView5.setGravity(4);
                    linearLayout2.addView(textView5);
                    TextView textView6 = new TextView(doublepanabulkVar);
                    textView6.setLayoutParams(new LinearLayout.LayoutParams(0, -1, 1.0f));
                    textView6.setText(doublepanabulkVar.timeSpinner.getSelectedItem().toString());
                    textView6.setTextColor(doublepanabulkVar.getResources().getColor(R.color.black));
                    textView6.setTextSize(15.0f);
                    textView6.setTypeface(null, 1);
                    textView6.setGravity(4);
                    linearLayout2.addView(textView6);
                    doublepanabulkVar.confirmRows.addView(linearLayout2);
                    // The listener is attached to the whole delete cell rather than the icon, and
                    // it receives the number, both of its rows and the row's points, so one tap
                    // can act on both lists.
                    relativeLayout.setOnClickListener(new RemoveRowClickListener(doublepanabulkVar, str2, linearLayout, linearLayout2, iP4));
                    // firstLabel and secondLabel mirror the count and total after each row,
                    // alongside countText and pointsText.
                    doublepanabulkVar.firstLabel.setText(String.valueOf(doublepanabulkVar.bidCount));
                    doublepanabulkVar.secondLabel.setText(String.valueOf(doublepanabulkVar.totalPoints));
                }
                // Runs after the loop so the counters are shown even when the list was empty and
                // no row updated them.
                doublepanabulkVar.countText.setText(String.valueOf(doublepanabulkVar.bidCount));
                doublepanabulkVar.pointsText.setText(String.valueOf(doublepanabulkVar.totalPoints));
                return;
            // Any kind other than 0 reaches this branch.
            default:
                int i3 = this.index;
                singledigitbulk singledigitbulkVar = (singledigitbulk) this.owner;
                // These arrays belong to the owner, so the changes below persist on the screen
                // between taps.
                boolean[] zArr = singledigitbulkVar.digitChecked;
                int[] iArr = singledigitbulkVar.digitCounts;
                // The amount is read through ViewAnimator.textOf rather than directly from
                // getText() as in the kind 0 branch.
                String strC2 = ViewAnimator.textOf(singledigitbulkVar.amountInput);
                if (TextUtils.isEmpty(strC2) || "0".equals(strC2)) {
                    // Invalid input both shakes the amount field and shows a toast, here and in
                    // the two failure cases below.
                    singledigitbulk.shakeView(singledigitbulkVar.amountInput);
                    ToastHelper.makeText(singledigitbulkVar, "Fill Amount", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    try {
                        int iP5 = AmountParser.parseOr(-1, strC2);
                        int iP6 = AmountParser.parseOr(1, PrefsStore.getString(singledigitbulkVar, "MB"));
                        // Only the minimum from MB is enforced on this path; no maximum is read.
                        if (iP5 < iP6) {
                            singledigitbulk.shakeView(singledigitbulkVar.amountInput);
                            ToastHelper.makeText(singledigitbulkVar, "Minimum Point Bid is " + iP6 + " Rs", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Totals build up per digit; tapping digit 3 twice with amount 10 leaves
                        // digitCounts[3] at 20 and its label showing "20".
                        iArr[i3] = iArr[i3] + iP5;
                        TextView textView7 = singledigitbulkVar.digitLabels[i3];
                        textView7.setVisibility(View.VISIBLE);
                        textView7.setText(String.valueOf(iArr[i3]));
                        // The first tap on a digit shows selectedIndex in pickedDigit before
                        // incrementing it and marks the digit, so later taps on that digit leave
                        // both unchanged.
                        if (!zArr[i3]) {
                            singledigitbulkVar.pickedDigit.setText(String.valueOf(singledigitbulkVar.selectedIndex));
                            singledigitbulkVar.selectedIndex++;
                            zArr[i3] = true;
                        }
                        // The stake shown is the sum of every digit's total, recomputed on each
                        // tap; totals of 20 and 10 display 30.
                        int i4 = 0;
                        for (int i5 : iArr) {
                            i4 += i5;
                        }
                        TextView textView8 = singledigitbulkVar.pickedStake;
                        textView8.setText(String.valueOf(i4));
                        // Any accepted bid enables the submit button and makes it fully opaque.
                        singledigitbulkVar.submitButton.setEnabled(true);
                        singledigitbulkVar.submitButton.setAlpha(1.0f);
                        singledigitbulk.animateDigitSelect(singledigitbulkVar.digitBoxes[i3], singledigitbulkVar.digitLabels[i3]);
                        // Cancelling first stops an unfinished pulse from an earlier tap before
                        // the new scale-up to 1.18 over 100 ms starts.
                        textView8.animate().cancel();
                        textView8.animate().scaleX(1.18f).scaleY(1.18f).setDuration(100L).withEndAction(new ViewAnimationRunnable(textView8, 2)).start();
                        return;
                    } catch (NumberFormatException unused) {
                        singledigitbulk.shakeView(singledigitbulkVar.amountInput);
                        ToastHelper.makeText(singledigitbulkVar, "Invalid amount", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
        }
    }
}
