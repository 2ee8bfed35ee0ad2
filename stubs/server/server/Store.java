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
        /** The user's presence in the support chat (user/messages.php presence and offline). */
        public boolean supportOnline;
        public boolean supportTyping;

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
    /** Support chat messages of all users, call entries among them (message_type "call"). */
    public final List<Map<String, Object>> messages = new ArrayList<>();
    /** What users sent to support besides messages: ratings (csat) and diagnostics. */
    public final List<Map<String, Object>> supportReports = new ArrayList<>();
    /** The support agent's presence as the chat shows it. */
    public boolean supportOnline = true;
    public boolean supportTyping;
    /** The bytes of the files sent with send_file, by message id. */
    public final Map<Long, byte[]> media = new HashMap<>();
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
        return String.valueOf(100000 + random.nextInt(900000));
    }

    /** The user whose app token (from login.php) is token, or null. */
    public synchronized User byAppToken(String mobile, String token) {
        User user = users.get(mobile);
        return user != null && !user.token.isEmpty() && user.token.equals(token) ? user : null;
    }
    /** A market of dashboard.php: kind "" (main), "ZENVETECStarline" or "Galidisswar"; HH:mm times. */
    public static final class Market {
        public final String kind;
        public final String name;
        public String open;
        public String close;
        /** Today's result, "" until one is out; the earlier days' results, oldest first. */
        public String result = "";
        public final List<String> history = new ArrayList<>();
        /** Market status "0": closed all day. */
        public boolean holiday;

        Market(String kind, String name, String open, String close) {
            this.kind = kind;
            this.name = name;
            this.open = open;
            this.close = close;
        }
    }

    public final List<Market> markets = new ArrayList<>();
    /** Values dashboard.php sends as they are: notice (countervalue), contacts, rates, videos, versions. */
    public final Map<String, String> site = new HashMap<>();
    /** dashboard.php's data[0]: deposit md/mad, withdraw mw/maw and hours wot/wct, bid mbt/mabt, mt/mat, wb. */
    public final Map<String, String> limits = new HashMap<>();
    /** The notification list: Ntitle, Ndesc, remark2. */
    public final List<Map<String, Object>> notifications = new ArrayList<>();
    /** get_payment_settings.php: 1 turns a way of adding money on. */
    public int easyUpi = 1, gateway;
    /** The app file of the version in site "versions", served at the server's root; null: none. */
    public byte[] update;
    /**
     * The feeds of user/realtime.php, oldest first: posters for everyone; "follow" social
     * notifications and direct messages for the user whose mobile is under "to". Ids come from
     * feedId, the latest issued.
     */
    public final List<Map<String, Object>> posters = new ArrayList<>();
    public final List<Map<String, Object>> socialFeed = new ArrayList<>();
    public final List<Map<String, Object>> messageFeed = new ArrayList<>();
    public long feedId = 100;

    /** Adds an item (name/value pairs) to a feed under the next id. */
    public synchronized Map<String, Object> feed(List<Map<String, Object>> list, Object... pairs) {
        Map<String, Object> item = Backend.json(pairs);
        item.put("id", ++feedId);
        list.add(item);
        return item;
    }

    public synchronized Market market(String kind, String name, String open, String close) {
        Market market = new Market(kind, name, open, close);
        markets.add(market);
        return market;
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

    private static long lastId;
    /** The challenge tutorial's video link that user/challenge-help.php gives, "" when none is set. */
    public String challengeHelpUrl = "";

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
