package app.upi;

import android.app.Activity;
import android.text.TextUtils;

import app.payment.PaymentInit;
import app.paymentdata.PaymentPayload;

/**
 * Stand-in for the EasyUpiPayment SDK's EasyUpiPayment.Builder: the payment's fields, checked as
 * the SDK checks them when built.
 */
public final class PaymentRequestBuilder {
    public final Activity activity;
    public String vpa;
    public String name;
    public String merchantCode;
    public String transactionId;
    public String transactionRefId;
    public String description;
    public String amount;

    public PaymentRequestBuilder(Activity activity) {
        this.activity = activity;
    }

    /** Throws IllegalStateException naming the first field that is not valid. */
    public PaymentInit build() {
        if (vpa == null || !vpa.matches("[\\w.\\-]+@[\\w.\\-]+")) {
            throw new IllegalStateException("Payee VPA address should be valid (For e.g. example@vpa)");
        }
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(transactionId) || TextUtils.isEmpty(transactionRefId) || TextUtils.isEmpty(description)) {
            throw new IllegalStateException("Payee name, transaction id, reference id and description must be set");
        }
        if (amount == null || !amount.matches("\\d+\\.\\d{2}")) {
            throw new IllegalStateException("Amount should be valid positive number and in decimal format (For e.g. 100.00)");
        }
        return new PaymentInit(activity, new PaymentPayload(vpa, name, merchantCode, transactionId, transactionRefId, description, amount));
    }
}
