package server;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's backend (stubs/server): its data. Users by mobile number, the session
 * tokens issued to them, pending password-reset codes and support tickets.
 */
public final class Store {
    /** One registered user: login data, wallet and the payout details login.php hands back. */
    public static final class User {
        public final String mobile;
        public String name;
        public String password;
        public String mpin;
        public String token = "";
        public int wallet;
        public String account = "Active";
        public String gpay = "";
        public String phonepe = "";
        public String paytm = "";
        public String bankname = "";
        public String accountno = "";
        public String ifsc = "";
        public String branch = "";
        public String email = "";

        User(String mobile, String name, String password, String mpin) {
            this.mobile = mobile;
            this.name = name;
            this.password = password;
            this.mpin = mpin;
        }
    }

    public final Map<String, User> users = new HashMap<>();
    /** Session tokens (support and social) of the JSON paths, to their user. */
    public final Map<String, User> sessions = new HashMap<>();
    /** Pending password-reset codes by mobile. */
    public final Map<String, String> resetCodes = new HashMap<>();
    public final List<Map<String, Object>> tickets = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();

    public synchronized User register(String mobile, String name, String password, String mpin) {
        if (users.containsKey(mobile)) return null;
        User user = new User(mobile, name, password, mpin);
        users.put(mobile, user);
        return user;
    }

    public synchronized String newToken() {
        StringBuilder token = new StringBuilder();
        for (int i = 0; i < 32; i++) token.append(Integer.toHexString(random.nextInt(16)));
        return token.toString();
    }

    public synchronized String newCode() {
        return String.valueOf(1000 + random.nextInt(9000));
    }

    /** The user whose app token (from login.php) is token, or null. */
    public synchronized User byAppToken(String mobile, String token) {
        User user = users.get(mobile);
        return user != null && !user.token.isEmpty() && user.token.equals(token) ? user : null;
    }

    /** One wallet request of a user: a deposit (pay/index.php) or a withdrawal (payment.php). */
    public static final class Payment {
        public String mobile;
        /** "deposit" or "withdraw". */
        public String mode;
        public int amount;
        /** The withdrawal's method ("Bank Account", "Paytm" ...) or the deposit's order id. */
        public String method;
        /** "pending" or "success". */
        public String status;
        /** Wallet before and after; the same while a deposit is pending. */
        public int walletBefore;
        public int walletAfter;
        /** When made, epoch milliseconds. */
        public long time;
    }

    /** Every deposit and withdrawal, all users. */
    public final List<Payment> payments = new ArrayList<>();
}
