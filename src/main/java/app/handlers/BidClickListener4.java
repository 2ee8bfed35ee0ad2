/*
 * Handles the two buttons of the jodidigit screen. Mode 0 closes an overlay panel with a
 * shrink-and-fade animation and passes the cleanup to PanelAnimRunnable. Any other mode checks the
 * typed panna and amount against the stored wallet balance and bid limits, then passes the bid to
 * the screen's addBid and clears both inputs. Each rejection shows a short toast and leaves the
 * inputs as they were.
 */
package app.handlers;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.zenvetec.bbazjannnat555j.jodidigit;

import toast.ToastHelper;
import util.AmountParser;

public final class BidClickListener4 implements View.OnClickListener {
    /**
     * Set at construction: 0 selects the close action and any other value selects the add-bid
     * action.
     */
    public final int mode;
    public final jodidigit activity;

    public BidClickListener4(jodidigit jodidigitVar, int i) {
        this.mode = i;
        this.activity = jodidigitVar;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                jodidigit screen = this.activity;
                // Nothing is animated when there is no overlay, so taps after it is gone do
                // nothing.
                if (screen.overlayView != null) {
                    View panel = screen.findViewById(2131296619);
                    if (panel != null) {
                        panel.animate().scaleX(0.92f).scaleY(0.92f).alpha(0.0f).setDuration(140L).start();
                    }
                    // The overlay fade (150 ms) lasts longer than the panel fade (140 ms), so the
                    // end action that resets both views runs after the panel has finished.
                    screen.overlayView.animate().alpha(0.0f).setDuration(150L).withEndAction(new PanelAnimRunnable(screen, panel, 1)).start();
                }
                break;
            }
            default: {
                jodidigit screen = this.activity;
                String panna = screen.pannaInput.getText().toString();
                String amountText = screen.amountInput.getText().toString();
                // Exactly two characters are required, and nothing here checks that they are
                // digits. The amount test that follows catches only empty text or the literal "0",
                // so "00" goes on to the numeric checks.
                if (panna.length() != 2) {
                    ToastHelper.make(screen, "Fill Panna Properly", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(amountText) || amountText.equals("0")) {
                    ToastHelper.make(screen, "Fill Amount", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        int points = AmountParser.toInt(-1, amountText);
                        // Example: 50 points against a stored wallet of 40 gives the low-balance
                        // toast. The wallet check runs before the minimum and maximum checks.
                        if (points > AmountParser.toInt(0, com.google.android.gms.internal.measurement.PrefsStore.getString(screen, "wallet"))) {
                            ToastHelper.make(screen, "Wallet Balance is low", Toast.LENGTH_SHORT).show();
                        } else {
                            int minBid = AmountParser.toInt(1, com.google.android.gms.internal.measurement.PrefsStore.getString(screen, "MB"));
                            int maxBid = AmountParser.toInt(Integer.MAX_VALUE, com.google.android.gms.internal.measurement.PrefsStore.getString(screen, "MAB"));
                            // Example: with MB at 10 and MAB at 1000, an amount of 5 reports the
                            // minimum, 2000 reports the maximum, and anything from 10 to 1000 is
                            // accepted.
                            if (points < minBid) {
                                ToastHelper.make(screen, "Minimum Point Bid is " + minBid + " Rs", Toast.LENGTH_SHORT).show();
                            } else if (points > maxBid) {
                                ToastHelper.make(screen, "Maximum Point Bid is " + maxBid + " Rs", Toast.LENGTH_SHORT).show();
                            } else {
                                screen.addBid(panna, amountText, points);
                                screen.pannaInput.setText(StringResourceTable.translateWithAppContext(""));
                                screen.amountInput.setText(StringResourceTable.translateWithAppContext(""));
                            }
                        }
                    } catch (NumberFormatException unused) {
                        // A NumberFormatException thrown anywhere in the try block, including
                        // while reading the stored values, ends here with one generic message.
                        ToastHelper.make(screen, "Invalid number format", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
        }
    }
}
