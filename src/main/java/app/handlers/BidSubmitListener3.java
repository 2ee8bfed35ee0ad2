/*
 * Handles two buttons on the spdptp2 bid screen, chosen by mode. Mode 0 animates the confirm panel
 * away and hands off to ViewRevealTask when the fade ends. Any other mode validates a panna and an
 * amount, then calls addRowsForNumber. Each check shows a toast and stops at the first failure, in
 * this order: panna length, amount present, wallet balance present, wallet covers the cost,
 * minimum bid, maximum bid. Wallet, minimum and maximum are read as strings from PrefsStore under
 * the keys "wallet", "MB" and "MAB".
 */
package app.handlers;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.internal.measurement.PrefsStore;
import com.zenvetec.bbazjannnat555j.spdptp2;

import toast.ToastHelper;
import app.util.AmountParser;

public final class BidSubmitListener3 implements View.OnClickListener {
    public final int mode;
    public final spdptp2 owner;

    public BidSubmitListener3(spdptp2 owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                spdptp2 owner = this.owner;
                // Nothing happens when no confirm panel exists.
                if (owner.confirmPanel != null) {
                    View contentView = owner.findViewById(2131296619);
                    if (contentView != null) {
                        // The content view shrinks to 92 %, fades and drops 18 dp over 140 ms,
                        // running alongside the 150 ms panel fade.
                        contentView.animate().scaleX(0.92F).scaleY(0.92F).alpha(0.0F).translationY(owner.dpToPx(18))
                                .setDuration(140L).start();
                    }

                    // ViewRevealTask runs only after the panel fade finishes, and it receives
                    // contentView even when that is null.
                    owner.confirmPanel.animate().alpha(0.0F).setDuration(150L).withEndAction(new ViewRevealTask(owner, contentView, 0)).start();
                }
                break;
            }
            default: {
                spdptp2 owner = this.owner;
                String firstValue = owner.firstInput.getText().toString();
                String secondValue = owner.secondInput.getText().toString();
                // The panna must be exactly three characters: "12" and "1234" are both rejected.
                if (firstValue.length() != 3) {
                    ToastHelper.makeText(owner.getApplicationContext(), "Fill Atleast One Panna", Toast.LENGTH_SHORT).show();
                } else if (!TextUtils.isEmpty(secondValue) && !secondValue.equals("0")) {
                    // The single catch below covers all four AmountParser calls: amount, wallet,
                    // minimum and maximum.
                    try {
                        int points = AmountParser.parseOrDefault(-1, secondValue);
                        String walletValue = PrefsStore.getString(owner, "wallet");
                        if (!TextUtils.isEmpty(walletValue)) {
                            int walletBalance = AmountParser.parseOrDefault(0, walletValue);
                            String[][] pannaBidTable = owner.pannaBidTable;
                            int groupsLength = pannaBidTable.length;
                            int groupIndex = 0;
                            int count;
                            // Size of the first group that contains the entered panna, or 0 if none does.
                            outer:
                            while (true) {
                                if (groupIndex >= groupsLength) {
                                    count = 0;
                                    break;
                                }
                                String[] group = pannaBidTable[groupIndex];
                                int groupLength = group.length;
                                int memberIndex = 0;
                                while (true) {
                                    if (memberIndex >= groupLength) {
                                        groupIndex++;
                                        continue outer;
                                    }
                                    if (group[memberIndex].equals(firstValue)) {
                                        count = group.length;
                                        break;
                                    }
                                    memberIndex++;
                                }
                                break;
                            }
                            // The cost is the amount times the size of the matched group. With a
                            // group of 4 and 10 points, 40 is compared with the wallet. A panna
                            // found in no group costs 0, so this check passes.
                            if (count * points > walletBalance) {
                                ToastHelper.makeText(owner.getApplicationContext(), "Wallet Balance is low", Toast.LENGTH_SHORT).show();
                            } else {
                                String minBidValue = PrefsStore.getString(owner, "MB");
                                if (TextUtils.isEmpty(minBidValue)) {
                                    ToastHelper.makeText(owner.getApplicationContext(), "Minimum bid not available", Toast.LENGTH_SHORT).show();
                                } else {
                                    int minPoint = AmountParser.parseOrDefault(1, minBidValue);
                                    // Both bounds are inclusive: points equal to the minimum or
                                    // the maximum are accepted.
                                    if (points < minPoint) {
                                        ToastHelper.makeText(owner, "Minimum Point Bid is " + minPoint + " Rs", Toast.LENGTH_SHORT).show();
                                    } else {
                                        String maxBidValue = PrefsStore.getString(owner, "MAB");
                                        if (TextUtils.isEmpty(maxBidValue)) {
                                            ToastHelper.makeText(owner.getApplicationContext(), "Maximum bid not available", Toast.LENGTH_SHORT).show();
                                        } else {
                                            int maxPoint = AmountParser.parseOrDefault(Integer.MAX_VALUE, maxBidValue);
                                            if (points > maxPoint) {
                                                ToastHelper.makeText(owner, "Maximum Point Bid is " + maxPoint + " Rs", Toast.LENGTH_SHORT).show();
                                            } else {
                                                // This is reached only when every check above has
                                                // passed.
                                                owner.addRowsForNumber(firstValue, secondValue);
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            ToastHelper.makeText(owner.getApplicationContext(), "Wallet balance not available", Toast.LENGTH_SHORT).show();
                        }
                    } catch (NumberFormatException e) {
                        ToastHelper.makeText(owner.getApplicationContext(), "Invalid number format", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    ToastHelper.makeText(owner.getApplicationContext(), "Fill Amount", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
