/*
 * Handles two buttons of the spdptp bid screen, chosen by mode. Mode 0 animates away the
 * confirmation card and the success layout. Any other mode checks the digit and amount, the wallet
 * balance and the stored bid limits before calling panel.buildBidRows. The wallet balance and the
 * limits are strings read from PrefsStore under "wallet", "MB" and "MAB", and they are parsed with
 * AmountParser.
 */
package app.handlers;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.internal.measurement.PrefsStore;
import com.zenvetec.bbazjannnat555j.R;
import com.zenvetec.bbazjannnat555j.spdptp;

import toast.ToastHelper;
import parsing.AmountParser;

public final class BidSubmitListener2 implements View.OnClickListener {
    public final spdptp panel;
    public final int mode;

    public BidSubmitListener2(spdptp panel, int mode) {
        this.mode = mode;
        this.panel = panel;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                spdptp panel = this.panel;

                // Without a success layout nothing is animated and the click does nothing.
                if (panel.successLayout != null) {
                    // The card may be absent. Its shrink-and-fade runs only when it is found,
                    // while the layout fade always runs and passes the card, possibly null, to
                    // AnimationRunnable2 as its end action.
                    View card = panel.findViewById(R.id.confirmationView);

                    if (card != null) {
                        card.animate()
                                .scaleX(0.92F)
                                .scaleY(0.92F)
                                .alpha(0.0F)
                                .translationY(panel.dpToPx(18))
                                .setDuration(140L)
                                .start();
                    }

                    panel.successLayout.animate()
                            .alpha(0.0F)
                            .setDuration(150L)
                            .withEndAction(new AnimationRunnable2(panel, card, 0))
                            .start();
                }

                break;
            }

            default: {
                spdptp panel = this.panel;
                String digit = panel.digitInput.getText().toString();
                String amountStr = panel.amountInput.getText().toString();
                // The digit must be exactly one character, so both "" and "12" give "Fill Digit".
                if (digit.length() != 1) {
                    ToastHelper.makeText(panel.getApplicationContext(), "Fill Digit", Toast.LENGTH_SHORT).show();
                } else if (!TextUtils.isEmpty(amountStr) && !amountStr.equals("0")) {
                    try {
                        int amounts = AmountParser.parse(-1, amountStr);
                        String wallet = PrefsStore.getString(panel, "wallet");
                        if (TextUtils.isEmpty(wallet)) {
                            ToastHelper.makeText(panel.getApplicationContext(), "Wallet balance not available", Toast.LENGTH_SHORT).show();
                        } else {
                            int walletamount = AmountParser.parse(0, wallet);
                            // The cost multiplier sums the checked categories: single 12, double
                            // 9, triple 10. With all three checked, 12 + 9 + 10 = 31, so an amount
                            // of 10 needs a wallet of at least 310.
                            int Fclick = 0;
                            if (panel.singleCheck.isChecked()) {
                                Fclick = 12;
                            }
                            if (panel.doubleCheck.isChecked()) {
                                Fclick += 9;
                            }
                            if (panel.tripleCheck.isChecked()) {
                                Fclick += 10;
                            }
                            // With no box checked the multiplier is 0, so this balance check
                            // always passes.
                            if (Fclick * amounts > walletamount) {
                                ToastHelper.makeText(panel.getApplicationContext(), "Wallet Balance is low", Toast.LENGTH_SHORT).show();
                            } else {
                                String min = PrefsStore.getString(panel, "MB");
                                String max = PrefsStore.getString(panel, "MAB");
                                if (TextUtils.isEmpty(min) || TextUtils.isEmpty(max)) {
                                    ToastHelper.makeText(panel.getApplicationContext(), "Bid limits not available", Toast.LENGTH_SHORT).show();
                                } else {
                                    // Both limits are inclusive: with MB "10" and MAB "5000",
                                    // amounts of 10 and 5000 are accepted and 9 is rejected.
                                    int minBid = AmountParser.parse(1, min);
                                    int maxBid = AmountParser.parse(Integer.MAX_VALUE, max);
                                    if (amounts < minBid) {
                                        ToastHelper.makeText(panel, "Minimum Point Bid is " + minBid + " Rs", Toast.LENGTH_SHORT).show();
                                    } else if (amounts > maxBid) {
                                        ToastHelper.makeText(panel, "Maximum Point Bid is " + maxBid + " Rs", Toast.LENGTH_SHORT).show();
                                    } else {
                                        // The raw amount string is passed on, not the parsed
                                        // integer.
                                        panel.buildBidRows(digit, amountStr);
                                    }
                                }
                            }
                        }
                    } catch (NumberFormatException e2) {
                        // Covers a NumberFormatException from any of the parses in the try block,
                        // including the wallet and limit values, not only the typed amount.
                        ToastHelper.makeText(panel.getApplicationContext(), "Invalid number format", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    ToastHelper.makeText(panel.getApplicationContext(), "Fill Amount", Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }
}
