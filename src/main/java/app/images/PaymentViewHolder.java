/*
 * Holds the views of one payment history row, assigned by PaymentListAdapter in mode 0. Its
 * amount, debit/credit and balance texts and the indicator background are recolored per row.
 */
package app.images;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import u0.W_2;

public final class PaymentViewHolder extends W_2 {
    public TextView remarkText;
    public TextView dateTimeText;
    public TextView beforeAmountText;
    public TextView balanceText;
    public TextView debitCreditText;
    public TextView amountText;
    public LinearLayout indicatorLayout;

    public PaymentViewHolder(View itemView) {
        super(itemView);
    }
}
