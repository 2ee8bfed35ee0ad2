package app.payment;

import android.app.Activity;

import app.paymentdata.PaymentPayload;

/** Stand-in for the EasyUpiPayment SDK's EasyUpiPayment: the paying screen and its payment. */
public final class PaymentInit {
    public final Activity activity;
    public final PaymentPayload payment;

    public PaymentInit(Activity activity, PaymentPayload payment) {
        this.activity = activity;
        this.payment = payment;
    }
}
