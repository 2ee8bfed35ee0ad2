/*
 * Handles two buttons of the jodi bid screen. Mode 0 hides the confirmation panel. Any other mode
 * checks the two-character jodi and the points typed, then replaces all current bids with one bid
 * for each number of every pair pattern that contains the jodi. Checking stops at the first
 * failure, which shows a toast.
 */
package app.handlers;

import android.view.View;
import android.widget.Toast;

import app.numbers.AmountParser;
import toast.ToastHelper;

import com.zenvetec.bbazjannnat555j.spdptp3;

public final class BidClickListener6 implements View.OnClickListener {
    public final int mode;
    public final spdptp3 activity;

    public BidClickListener6(spdptp3 activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.activity.confirmPanel.setVisibility(View.GONE);
                break;
            default:
                spdptp3 bidPlacementActivity = this.activity;
                String jodi = bidPlacementActivity.primaryInput.getText().toString();
                String points = bidPlacementActivity.pointsInput.getText().toString();
                // The jodi must be exactly two characters long; length is the only check made on
                // its content here.
                if (jodi.length() != 2) {
                    ToastHelper.makeText(bidPlacementActivity.getApplicationContext(), "Fill Atleast One Jodi", Toast.LENGTH_SHORT).show();
                    break;
                } else if (!points.isEmpty()) {
                    // Only the literal "0" is caught here; other forms such as "00" go on to the
                    // minimum-bid comparison below.
                    if (points.equals("0")) {
                        ToastHelper.makeText(bidPlacementActivity.getApplicationContext(), "Fill Amount", Toast.LENGTH_SHORT).show();
                        break;
                    } else {
                        // The minimum bid comes from the stored "MB" preference, with 1 passed as
                        // the fallback. Points are parsed the same way with -1 as the fallback,
                        // and the bid is rejected when they are below the minimum.
                        int minBid = AmountParser.parseOr(1, com.google.android.gms.internal.measurement.PrefsStore.getString(bidPlacementActivity, "MB"));
                        if (minBid > AmountParser.parseOr(-1, points)) {
                            ToastHelper.makeText(bidPlacementActivity, "Minimum Point Bid is " + minBid + " Rs", Toast.LENGTH_SHORT).show();
                            break;
                        } else {
                            // Existing rows, totals and selectedNumbers are cleared first, so each
                            // valid click rebuilds the bid list instead of adding to it.
                            bidPlacementActivity.rightBidList.removeAllViews();
                            bidPlacementActivity.leftBidList.removeAllViews();
                            bidPlacementActivity.totalPoints = 0;
                            bidPlacementActivity.bidCount = 0;
                            bidPlacementActivity.selectedNumbers = "";
                            int row = 0;
                            while (true) {
                                String[][] patterns = bidPlacementActivity.pairPatterns;
                                if (row >= patterns.length) {
                                    break;
                                }
                                int col = 0;
                                while (true) {
                                    String[] pattern = patterns[row];
                                    if (col >= pattern.length) {
                                        break;
                                    }
                                    // A pattern matches when any of its entries equals the jodi.
                                    // After its rows are added the inner loop breaks, so one
                                    // pattern adds its numbers once. A later pattern that also
                                    // holds the jodi adds its numbers again.
                                    if (!pattern[col].equals(jodi)) {
                                        col++;
                                        continue;
                                    }
                                    // add a bid row for every number of the matching pattern
                                    String[] matched = patterns[row];
                                    for (String number : matched) {
                                        bidPlacementActivity.addBidRow(number, points);
                                    }
                                    break;
                                }
                                row++;
                            }
                            // The apply-all button is enabled only after a rebuild that passed
                            // every check.
                            bidPlacementActivity.refreshWallet();
                            bidPlacementActivity.applyAllButton.setEnabled(true);
                            break;
                        }
                    }
                } else {
                    ToastHelper.makeText(bidPlacementActivity.getApplicationContext(), "Fill Amount", Toast.LENGTH_SHORT).show();
                    break;
                }
        }
    }
}
