/*
 * Handles the controls of the singledigit screen: one mode hides the success panel, one validates
 * and places a bid, and the rest play a press animation before handing the view to a callback. Bid
 * placement reads the digit and amount fields, then checks them in order against the stored wallet
 * and the stored bid limits. It shows a toast and stops at the first failed check, so only a bid
 * that passes every check reaches addBid.
 */
package app.handlers;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.internal.measurement.PrefsStore;
import com.zenvetec.bbazjannnat555j.singledigit;

import anim.ViewAnimator;
import numbers.AmountParser;
import toast.ToastHelper;

public final class BidClickListener5 implements View.OnClickListener {
    // Selects which control of the single digit screen this listener handles
    public final int mode;
    public final singledigit screen;

    public BidClickListener5(singledigit host, int mode) {
        this.mode = mode;
        this.screen = host;
    }

    @Override
    public final void onClick(View view) {
        singledigit target = screen;
        switch (mode) {
            case 0:
                target.successPanel.setVisibility(View.GONE);
                return;
            case 1:
                String digit = target.digitInput.getText().toString();
                String amountText = target.amountInput.getText().toString();

                // The digit must be exactly one character, so an empty field or "12" is rejected
                // here.
                if (digit.length() != 1) {
                    ToastHelper.makeText(target,"Fill Digit Properly",Toast.LENGTH_SHORT).show();
                    return;
                }

                // Only the exact text "0" is rejected as zero here; other texts such as "00" go on
                // to the numeric checks.
                if (TextUtils.isEmpty(amountText) || amountText.equals("0")) {
                    ToastHelper.makeText(target,"Fill Amount",Toast.LENGTH_SHORT).show();
                    return;
                }
                try {
                    int amount = AmountParser.parseOrDefault(-1,amountText);
                    // Each check reads its preference afresh on every click, so values updated
                    // elsewhere take effect on the next bid.
                    String walletText = PrefsStore.getString(target, "wallet");
                    if (TextUtils.isEmpty(walletText)) {
                        ToastHelper.makeText(target,"Wallet balance not available",Toast.LENGTH_SHORT).show();
                    } else {
                        int walletBalance = AmountParser.parseOrDefault(0,walletText);
                        // With a wallet of 500, bids of 300 so far and an amount of 300 the bid
                        // stops here, before the limits are read.
                        if (target.totalPoints + amount > walletBalance) {
                            ToastHelper.makeText(target,"Wallet Balance is low",Toast.LENGTH_SHORT).show();
                        } else {
                            String minText = PrefsStore.getString(target, "MB");
                            String maxText = PrefsStore.getString(target, "MAB");
                            if (TextUtils.isEmpty(minText) || TextUtils.isEmpty(maxText)) {
                                ToastHelper.makeText(target,"Bid limits not available",Toast.LENGTH_SHORT).show();
                            } else {
                                // With MB at 10 and MAB at 1000, an amount of 5 shows the minimum
                                // toast and 2000 the maximum toast, while 10 and 1000 are both
                                // accepted because both bounds are inclusive.
                                int minAmount = AmountParser.parseOrDefault(1,minText);
                                int maxAmount = AmountParser.parseOrDefault(2147483647,maxText);
                                if (amount < minAmount) {
                                    ToastHelper.makeText(target,"Minimum Point Bid is " + minAmount + " Rs",Toast.LENGTH_SHORT).show();
                                } else if (amount > maxAmount) {
                                    ToastHelper.makeText(target,"Maximum Point Bid is " + maxAmount + " Rs",Toast.LENGTH_SHORT).show();
                                } else {
                                    // The fields are cleared only after addBid, so a rejected bid
                                    // leaves the typed digit and amount in place for correction.
                                    target.addBid(digit, amountText, amount);
                                    target.digitInput.setText(StringResourceTable.translateWithAppContext(""));
                                    target.amountInput.setText(StringResourceTable.translateWithAppContext(""));
                                }
                            }
                        }
                    }
                } catch (NumberFormatException ignored) {
                    // Any NumberFormatException from the parsing in this block ends the bid with a
                    // single toast.
                    ToastHelper.makeText(target,"Invalid number format",Toast.LENGTH_SHORT).show();
                }
                return;

            default:
                // Scales the view down to 0.86 over 70 ms, and CallbackRunnable with mode 6 runs
                // only when that animation ends.
                ViewAnimator.prepareScale(view,0.86f,0.86f,70).withEndAction(new CallbackRunnable(6,target, view)).start();
        }
    }

}
