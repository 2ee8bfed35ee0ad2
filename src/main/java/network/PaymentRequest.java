package network;

import x3.b_2;

/**
 * The update-profile.php body under this package's name.
 */
public class PaymentRequest extends b_2 {
    public PaymentRequest(String user, String token, String key, String gpay, String phonepe, String paytm, String bankname, String accountno, String ifsc, String name, String email, String password) {
        super(user, token, key, gpay, phonepe, paytm, bankname, accountno, ifsc, name, email, password);
    }
}
