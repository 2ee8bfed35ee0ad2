package network;

/**
 * Body of update-profile.php (api.UPDATE): the user and token, the subdomain key, and the profile
 * slots a caller fills (UPI ids, bank details, name, email, password); the rest stay "".
 */
public class PaymentRequest {
    private String user;
    private String token;
    private String key;
    private String gpay;
    private String phonepe;
    private String paytm;
    private String bankname;
    private String accountno;
    private String ifsc;
    private String name;
    private String email;
    private String password;

    public PaymentRequest(String user, String token, String key, String gpay, String phonepe, String paytm, String bankname, String accountno, String ifsc, String name, String email, String password) {
        this.user = user;
        this.token = token;
        this.key = key;
        this.gpay = gpay;
        this.phonepe = phonepe;
        this.paytm = paytm;
        this.bankname = bankname;
        this.accountno = accountno;
        this.ifsc = ifsc;
        this.name = name;
        this.email = email;
        this.password = password;
    }
}
