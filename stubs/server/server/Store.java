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

    /** One bid on one number, placed through the paths of BidPaths. */
    public static final class Bid {
        public String mobile;
        /** The path it came through: game.php, games.php, gamesnew.php, games2.php, gamess.php or games_gali.php. */
        public String path;
        public String market;
        /** The game code the screen sends (gtype), e.g. "1" single digit, "6"/"7" sangam. */
        public String gtype;
        /** "open", "close" or what the screen sent ("" for sangam and Gali Desawar). */
        public String session;
        /** The number bid on; a sangam's two parts joined with "-". */
        public String number;
        public int points;
        /** The screen's subdomain field: "starline", a variant name, or the Gali Desawar day. */
        public String kind;
        /** Wallet before and after this bid's points were taken. */
        public int walletBefore;
        public int walletAfter;
        /** When placed, epoch milliseconds. */
        public long time;
    }

    /** Every bid placed, all users. */
    public final List<Bid> bids = new ArrayList<>();
}
