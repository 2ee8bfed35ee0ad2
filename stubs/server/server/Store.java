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

        /** The user's number on the social paths (profiles, follows, messages, challenges). */
        public final long id = ++lastId;
        /** Leaderboard points scored: {epoch seconds, points}. */
        public final List<long[]> points = new ArrayList<>();
        /** The leaderboard avatar (JPEG), or null. */
        public byte[] avatar;
        /** An admin approved direct messages (sent once the user also holds the 7-day Top 10). */
        public boolean messagingApproved;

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

    private static long lastId;
    /** The challenge tutorial's video link that user/challenge-help.php gives, "" when none is set. */
    public String challengeHelpUrl = "";
}
