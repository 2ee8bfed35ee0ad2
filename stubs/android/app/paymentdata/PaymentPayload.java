package app.paymentdata;

import java.io.Serializable;

/** Stand-in for the EasyUpiPayment SDK's Payment: the UPI payment the payment screen receives. */
public final class PaymentPayload implements Serializable {
    public final String vpa;
    public final String name;
    public final String merchantCode;
    public final String transactionId;
    public final String transactionRefId;
    public final String description;
    public final String amount;

    public PaymentPayload(String vpa, String name, String merchantCode, String transactionId, String transactionRefId, String description, String amount) {
        this.vpa = vpa;
        this.name = name;
        this.merchantCode = merchantCode;
        this.transactionId = transactionId;
        this.transactionRefId = transactionRefId;
        this.description = description;
        this.amount = amount;
    }
}
