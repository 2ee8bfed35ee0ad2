/*
 * Handles a tap on a bet-entry screen. Mode 0 only hides the screen's overlay. Every other mode
 * reads the digit and amount fields, checks them, asks the screen to expand the digits into
 * combinations, and checks that the wallet can cover one stake per combination before adding a bet
 * for each. The listener keeps no state of its own: bets, totals and the submit button all belong
 * to the screen object it was built with.
 */
package app.handlers;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.zenvetec.bbazjannnat555j.dpmotor;

import parsing.AmountParser;
import toast.ToastHelper;
import widgets.ViewAnimator;

import java.util.ArrayList;
import java.util.Iterator;

public final class BetClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. 0 closes the overlay, and any other value runs the bet-adding
     * flow.
     */
    public final int mode;
    public final dpmotor screen;

    public BetClickListener(dpmotor screen, int mode) {
        this.mode = mode;
        this.screen = screen;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                this.screen.overlayView.setVisibility(View.GONE);
                return;
            default:
                dpmotor screen = this.screen;
                // Only the amount is trimmed, so spaces around the amount do not count as input,
                // while the digit text is kept exactly as readText returns it.
                String digits = ViewAnimator.readText(screen.digitsInput);
                String amt = screen.amountInput.getText().toString().trim();
                // The keyboard is hidden before validation, so it closes whether the input passes
                // or fails.
                screen.hideKeyboard();
                // The check counts characters, not distinct digits. For example, "123" shows the
                // toast and adds nothing, while "1123" passes this check.
                if (digits.length() < 4) {
                    ToastHelper.make(screen, "Fill Digit at least 4 length", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only the literal "0" is caught here. A value such as "00" passes this check and
                // has to be handled by the parser or by isValidAmount.
                if (TextUtils.isEmpty(amt) || "0".equals(amt)) {
                    ToastHelper.make(screen, "Fill Amount", Toast.LENGTH_SHORT).show();
                    return;
                }
                try {
                    // A non-numeric amount throws NumberFormatException, which the catch below
                    // turns into a toast and a disabled submit button.
                    int amount = AmountParser.parse(-1, amt);
                    // If the screen rejects the amount, the method ends with no toast and no
                    // change to the button.
                    if (screen.isValidAmount(amount)) {
                        ArrayList<String> panels = screen.buildCombinations(digits);
                        // When the digits give no combinations, the submit button is disabled and
                        // the totals are refreshed, so the screen never shows a submittable state
                        // with nothing to submit.
                        if (panels.isEmpty()) {
                            ToastHelper.make(screen, "No valid combinations found with these digits", Toast.LENGTH_SHORT).show();
                            screen.submitButton.setEnabled(false);
                            screen.refreshTotals();
                            return;
                        }
                        Integer wallet = screen.getWalletBalance();
                        // When the balance is unknown (null), nothing is added and no message is
                        // shown.
                        if (wallet != null) {
                            // The product is computed as a long so that a large stake times many
                            // combinations cannot wrap around. For example, 100 × 6 combinations =
                            // 600 against a balance of 500 shows "Required: 600 Rs".
                            long total = (long) amount * panels.size();
                            if (total > wallet.intValue()) {
                                ToastHelper.make(screen, "Wallet Balance is low. Required: " + total + " Rs", Toast.LENGTH_SHORT).show();
                                screen.submitButton.setEnabled(false);
                                screen.refreshTotals();
                            } else {
                                Iterator<String> iterator = panels.iterator();
                                while (iterator.hasNext()) {
                                    // Each combination is stored with the trimmed amount text, not
                                    // the parsed int.
                                    screen.addBet(iterator.next(), amt);
                                }
                                screen.refreshTotals();
                                // The button follows the screen's own betCount after the
                                // additions, so it stays disabled if addBet recorded nothing.
                                screen.submitButton.setEnabled(screen.betCount > 0);
                            }
                        }
                    }
                } catch (NumberFormatException e) {
                    ToastHelper.make(screen, "Invalid number format", Toast.LENGTH_SHORT).show();
                    screen.submitButton.setEnabled(false);
                }
        }
    }
}
