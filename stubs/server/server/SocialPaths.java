package server;

import static server.Backend.json;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.security.SecureRandom;

/**
 * Stand-in for the app's backend (stubs/server): the social paths, Bearer-checked with the session
 * of v17/user/auth.php. The leaderboard ranks the points users scored in a period (UTC days);
 * profiles, follows and direct messages, which a user may send once they held the daily Top 10 for
 * 7 completed days and an admin approved them; and the coin challenges, whose stakes move through
 * the wallets and whose coin the stand-in flips.
 */
final class SocialPaths {
    static final int DAYS_REQUIRED = 7;
    /** Seconds after a join before a joined challenge may be cancelled. */
    static final long CANCEL_WAIT = 300;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").withZone(ZoneOffset.UTC);
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.US);

    /** A coin challenge; a rechallenge is one too, "pending" until its opponent answers. */
    static final class Challenge {
        long id;
        Store.User creator;
        Store.User opponent;
        Store.User winner;
        int points;
        String status = "open";
        long created = now();
        long joined;
        long completed;
        String creatorSide = "";
        String opponentSide = "";
        String result = "";
        Challenge rechallenge;
    }

    static final class Message {
        long id;
        Store.User from;
        Store.User to;
        String text;
        long time = now();
        boolean read;
    }

    private final Store store;
    private final String url;
    /** Whom each user follows. */
    private final Map<Store.User, Set<Store.User>> follows = new HashMap<>();
    private final List<Message> messages = new ArrayList<>();
    private final List<Challenge> challenges = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();

    private SocialPaths(Store store, String url) {
        this.store = store;
        this.url = url;
    }

    static void add(Backend backend) {
        SocialPaths paths = new SocialPaths(backend.store, backend.url());
        backend.addBearer("v17/user/leaderboard.php", paths::leaderboard);
        backend.addBearer("v17/user/leaderboard-avatar.php", paths::uploadAvatar);
        backend.add("v17/user/avatar.php", call -> {
            Store.User user = paths.byId(call.text("user_id"));
            if (user == null || user.avatar == null) call.status = 404;
            return user == null || user.avatar == null ? json("ok", false, "error", "not_found") : user.avatar;
        });
        backend.addBearer("v17/user/social-profile.php", paths::profile);
        backend.addBearer("v17/user/social.php", paths::follow);
        backend.addBearer("v17/user/social-list.php", paths::followList);
        backend.addBearer("v17/user/direct-messages.php", paths::directMessages);
        backend.addBearer("user/challenges.php", paths::challenges);
        backend.addBearer("user/challenge-help.php", call -> json("ok", true, "youtube_url", paths.store.challengeHelpUrl));
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static Map<String, Object> error(String code) {
        return json("ok", false, "error", code);
    }

    private Store.User byId(String id) {
        for (Store.User user : store.users.values()) {
            if (String.valueOf(user.id).equals(id)) return user;
        }
        return null;
    }

    private String avatarUrl(Store.User user) {
        return user == null || user.avatar == null ? "" : url + "v17/user/avatar.php?user_id=" + user.id;
    }

    private Map<String, Object> person(Store.User user) {
        return json("id", user.id, "user_id", user.id, "display_name", user.name, "external_user_id", user.mobile, "avatar_url", avatarUrl(user));
    }

    // The leaderboard.

    /** {from, to} in epoch seconds of a period that holds the moment now. */
    private static long[] range(String period, long now) {
        LocalDate today = LocalDate.ofEpochDay(Math.floorDiv(now, 86400));
        LocalDate from = today;
        LocalDate to = today.plusDays(1);
        if ("week".equals(period)) {
            from = today.with(DayOfWeek.MONDAY);
            to = from.plusDays(7);
        } else if ("month".equals(period)) {
            from = today.withDayOfMonth(1);
            to = from.plusMonths(1);
        } else if ("all".equals(period)) {
            return new long[]{Long.MIN_VALUE, Long.MAX_VALUE};
        }
        return new long[]{from.toEpochDay() * 86400, to.toEpochDay() * 86400};
    }

    private static long score(Store.User user, long[] range) {
        long sum = 0;
        for (long[] entry : user.points) {
            if (entry[0] >= range[0] && entry[0] < range[1]) sum += entry[1];
        }
        return sum;
    }

    /** The users who scored in the range, best first (ties: the earlier registered first). */
    private List<Store.User> ranking(long[] range) {
        List<Store.User> ranked = new ArrayList<>();
        for (Store.User user : store.users.values()) {
            if (score(user, range) > 0) ranked.add(user);
        }
        ranked.sort(Comparator.comparingLong((Store.User user) -> -score(user, range)).thenComparingLong(user -> user.id));
        return ranked;
    }

    private Map<String, Object> standing(Store.User user, long[] range) {
        return json("rank", ranking(range).indexOf(user) + 1, "score_points", String.valueOf(score(user, range)));
    }

    private Object leaderboard(Backend.Call call) {
        String period = call.text("period");
        long[] range = range(period, now());
        List<Map<String, Object>> entries = new ArrayList<>();
        List<Store.User> ranked = ranking(range);
        for (int i = 0; i < ranked.size() && i < 50; i++) {
            Map<String, Object> entry = person(ranked.get(i));
            entry.putAll(json("rank", i + 1, "score_points", String.valueOf(score(ranked.get(i), range))));
            entries.add(entry);
        }
        String label = "All time";
        if (range[0] != Long.MIN_VALUE) {
            LocalDate from = LocalDate.ofEpochDay(range[0] / 86400);
            LocalDate last = LocalDate.ofEpochDay(range[1] / 86400 - 1);
            label = from.equals(last) ? DATE.format(from) : DATE.format(from) + " – " + DATE.format(last);
        }
        Map<String, Object> me = standing(call.user, range);
        me.put("user_id", call.user.id);
        return json("ok", true, "period", period, "range_label", label, "me", me, "entries", entries);
    }

    private Object uploadAvatar(Backend.Call call) {
        try {
            byte[] image = Base64.getDecoder().decode(call.text("image_base64"));
            if (image.length == 0) return error("invalid_image");
            call.user.avatar = image;
        } catch (IllegalArgumentException e) {
            return error("invalid_image");
        }
        return json("ok", true, "avatar_url", avatarUrl(call.user));
    }

    // Profiles and follows.

    /** Completed days in a row, up to yesterday, on which the user was in the daily Top 10. */
    private int qualifiedDays(Store.User user) {
        long today = Math.floorDiv(now(), 86400);
        int days = 0;
        while (days < DAYS_REQUIRED) {
            long start = (today - days - 1) * 86400;
            int rank = ranking(new long[]{start, start + 86400}).indexOf(user);
            if (rank < 0 || rank >= 10) break;
            days++;
        }
        return days;
    }

    private Map<String, Object> messaging(Store.User user) {
        int days = qualifiedDays(user);
        boolean qualified = days >= DAYS_REQUIRED;
        boolean eligible = qualified && user.messagingApproved;
        return json("eligible", eligible, "enabled", eligible, "rank_qualified", qualified, "admin_approved", user.messagingApproved,
                "days_qualified", days, "days_required", DAYS_REQUIRED, "rank", ranking(range("all", 0)).indexOf(user) + 1);
    }

    private Set<Store.User> following(Store.User user) {
        return follows.computeIfAbsent(user, key -> new HashSet<>());
    }

    private List<Store.User> followers(Store.User user) {
        List<Store.User> list = new ArrayList<>();
        for (Map.Entry<Store.User, Set<Store.User>> entry : follows.entrySet()) {
            if (entry.getValue().contains(user)) list.add(entry.getKey());
        }
        return list;
    }

    private Object profile(Backend.Call call) {
        Store.User user = call.text("user_id").isEmpty() ? call.user : byId(call.text("user_id"));
        if (user == null) return error("user_not_found");
        Map<String, Object> profile = person(user);
        profile.putAll(json("followers", followers(user).size(), "following", following(user).size(), "is_self", user == call.user,
                "viewer_follows", following(call.user).contains(user), "follows_viewer", following(user).contains(call.user)));
        long now = now();
        Map<String, Object> stats = new LinkedHashMap<>();
        for (String period : new String[]{"day", "week", "month", "all"}) stats.put(period, standing(user, range(period, now)));
        int created = 0, joined = 0, wins = 0, losses = 0;
        List<Map<String, Object>> played = new ArrayList<>();
        for (Challenge challenge : newestFirst()) {
            if (challenge.creator != user && challenge.opponent != user || "pending".equals(challenge.status)) continue;
            if (challenge.creator == user) created++; else joined++;
            if (challenge.winner == user) wins++;
            else if ("completed".equals(challenge.status)) losses++;
            played.add(challenge(challenge, call.user));
        }
        return json("ok", true, "profile", profile, "viewer_messaging", messaging(call.user), "stats", stats, "awards", new ArrayList<>(),
                "challenge_stats", json("created_count", created, "joined_count", joined, "wins_count", wins, "losses_count", losses),
                "challenges", played);
    }

    private Object follow(Backend.Call call) {
        Store.User target = byId(call.text("target_user_id"));
        if (target == null) return error("user_not_found");
        if (target == call.user) return error("cannot_follow_self");
        String action = call.text("action");
        if ("follow".equals(action) && following(call.user).add(target)) {
            // The followed user hears of it through the realtime poll.
            store.feed(store.socialFeed, "to", target.mobile, "notification_type", "follow",
                    "actor_user_id", call.user.id, "actor_name", call.user.name, "body", "started following you");
        }
        else if ("unfollow".equals(action)) following(call.user).remove(target);
        else return error("invalid_action");
        return json("ok", true, "following", following(call.user).contains(target), "followers", followers(target).size());
    }

    /** A user's followers or followings; mutual: the listed user and the list's owner follow each other. */
    private Object followList(Backend.Call call) {
        Store.User owner = byId(call.text("user_id"));
        if (owner == null) return error("user_not_found");
        boolean ofFollowing = "following".equals(call.text("type"));
        List<Map<String, Object>> users = new ArrayList<>();
        for (Store.User user : ofFollowing ? new ArrayList<>(following(owner)) : followers(owner)) {
            Map<String, Object> row = person(user);
            row.put("mutual", ofFollowing ? following(user).contains(owner) : following(owner).contains(user));
            users.add(row);
        }
        return json("ok", true, "users", users);
    }

    // Direct messages.

    private Object directMessages(Backend.Call call) {
        String action = call.text("action");
        Store.User me = call.user;
        if ("inbox".equals(action)) {
            Map<Store.User, Map<String, Object>> threads = new LinkedHashMap<>();
            for (int i = messages.size() - 1; i >= 0; i--) {
                Message message = messages.get(i);
                if (message.from != me && message.to != me) continue;
                Store.User other = message.from == me ? message.to : message.from;
                Map<String, Object> thread = threads.get(other);
                if (thread == null) {
                    thread = json("other_id", other.id, "display_name", other.name, "avatar_url", avatarUrl(other),
                            "last_message", message.text, "created_at", TIME.format(Instant.ofEpochSecond(message.time)), "unread", 0);
                    threads.put(other, thread);
                }
                if (message.to == me && !message.read) thread.put("unread", (Integer) thread.get("unread") + 1);
            }
            return json("ok", true, "messaging", messaging(me), "conversations", new ArrayList<>(threads.values()));
        }
        Store.User other = byId(call.text("target_user_id"));
        if (other == null) return error("user_not_found");
        if ("send".equals(action)) {
            String text = call.text("message").trim();
            if (other == me) return error("cannot_message_self");
            if (text.isEmpty()) return error("empty_message");
            Map<String, Object> state = messaging(me);
            if (!(Boolean) state.get("eligible")) return error((Boolean) state.get("rank_qualified") ? "messaging_not_active" : "top10_required");
            Message message = new Message();
            message.id = messages.size() + 1;
            message.from = me;
            message.to = other;
            message.text = text;
            messages.add(message);
            store.feed(store.messageFeed, "to", other.mobile, "sender_user_id", me.id, "sender_name", me.name, "message", text);
            return json("ok", true, "message_id", message.id);
        }
        long after = parse(call.text("after_id"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Message message : messages) {
            boolean between = message.from == me && message.to == other || message.from == other && message.to == me;
            if (!between || message.id <= after) continue;
            if (message.to == me) message.read = true;
            list.add(json("id", message.id, "sender_user_id", message.from.id, "message", message.text,
                    "created_at", TIME.format(Instant.ofEpochSecond(message.time))));
        }
        return json("ok", true, "messaging", messaging(me), "other_user", person(other), "messages", list);
    }

    private static long parse(String number) {
        try {
            return Long.parseLong(number.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // Coin challenges.

    private List<Challenge> newestFirst() {
        List<Challenge> list = new ArrayList<>(challenges);
        list.sort(Comparator.comparingLong((Challenge challenge) -> -challenge.id));
        return list;
    }

    private Challenge find(String id) {
        for (Challenge challenge : challenges) {
            if (String.valueOf(challenge.id).equals(id)) return challenge;
        }
        return null;
    }

    private static boolean active(Challenge challenge) {
        return "joined".equals(challenge.status) || "playing".equals(challenge.status);
    }

    private static long waitSeconds(Challenge challenge) {
        return active(challenge) ? Math.max(0, challenge.joined + CANCEL_WAIT - now()) : 0;
    }

    /** A challenge as the viewer sees it. */
    private Map<String, Object> challenge(Challenge c, Store.User viewer) {
        boolean creator = c.creator == viewer;
        boolean opponent = c.opponent != null && c.opponent == viewer;
        boolean player = creator || opponent;
        Map<String, Object> json = json("id", c.id, "creator_user_id", c.creator.id, "opponent_user_id", c.opponent == null ? 0 : c.opponent.id,
                "winner_user_id", c.winner == null ? 0 : c.winner.id, "winner_name", c.winner == null ? "" : c.winner.name,
                "challenge_points", String.valueOf(c.points), "prize_points", String.valueOf(2 * c.points), "status", c.status,
                "creator_name", c.creator.name, "creator_avatar", avatarUrl(c.creator),
                "opponent_name", c.opponent == null ? "" : c.opponent.name, "opponent_avatar", avatarUrl(c.opponent),
                "created_at", TIME.format(Instant.ofEpochSecond(c.created)), "completed_at", c.completed == 0 ? "" : TIME.format(Instant.ofEpochSecond(c.completed)),
                "result_side", c.result, "is_creator", creator, "is_opponent", opponent,
                "can_join", "open".equals(c.status) && !creator, "can_play", active(c) && player,
                "can_cancel", "open".equals(c.status) && creator || active(c) && player && waitSeconds(c) == 0,
                "cancel_wait_seconds", waitSeconds(c));
        json.put("my_side", creator ? c.creatorSide : opponent ? c.opponentSide : "");
        json.put("opponent_side", creator ? c.opponentSide : opponent ? c.creatorSide : "");
        return json;
    }

    private Map<String, Object> done(Store.User user, Challenge challenge) {
        return json("ok", true, "challenge_id", challenge.id, "wallet_balance", String.valueOf(user.wallet), "challenge", challenge(challenge, user));
    }

    private Object challenges(Backend.Call call) {
        Store.User me = call.user;
        String action = call.text("action");
        if ("list".equals(action) || "history".equals(action)) {
            boolean history = "history".equals(action);
            List<Map<String, Object>> list = new ArrayList<>();
            int played = 0, wins = 0;
            for (Challenge c : newestFirst()) {
                boolean mine = c.creator == me || c.opponent == me;
                boolean finished = "completed".equals(c.status) || "cancelled".equals(c.status);
                if (history ? mine && finished : "open".equals(c.status) || mine && active(c)) list.add(challenge(c, me));
                if (mine && "completed".equals(c.status)) {
                    played++;
                    if (c.winner == me) wins++;
                }
            }
            return json("ok", true, "wallet_balance", String.valueOf(me.wallet), "stats", json("played", played, "wins", wins, "losses", played - wins),
                    "challenges", list);
        }
        if ("create".equals(action)) {
            long points = parse(call.text("challenge_points"));
            if (points <= 0 || points > Integer.MAX_VALUE) return error("invalid_points");
            for (Challenge c : challenges) {
                if (c.creator == me && "open".equals(c.status)) return error("open_challenge_exists");
            }
            if (me.wallet < points) return error("insufficient_challenge_coins");
            return done(me, stake(me, null, (int) points, "open"));
        }
        Challenge c = find(call.text("challenge_id"));
        if (c == null || c.creator != me && c.opponent != me && !"open".equals(c.status)) return error("challenge_not_found");
        boolean creator = c.creator == me;
        switch (action) {
            case "detail": {
                Map<String, Object> reply = done(me, c);
                Challenge r = c.rechallenge;
                if (r != null) {
                    boolean pending = "pending".equals(r.status);
                    reply.put("rechallenge", json("challenge_id", r.id, "status", r.status, "pending_for_me", pending && r.opponent == me,
                            "pending_by_me", pending && r.creator == me, "requester_name", r.creator.name, "challenge_points", String.valueOf(r.points)));
                }
                return reply;
            }
            case "join":
                if (!"open".equals(c.status)) return error("challenge_unavailable");
                if (creator) return error("cannot_join_own");
                if (me.wallet < c.points) return error("insufficient_challenge_coins");
                me.wallet -= c.points;
                c.opponent = me;
                c.status = "joined";
                c.joined = now();
                return done(me, c);
            case "cancel":
                if ("open".equals(c.status) && creator) {
                    c.creator.wallet += c.points;
                } else if (active(c) && (creator || c.opponent == me)) {
                    if (waitSeconds(c) > 0) return json("ok", false, "error", "cancel_wait", "wait_seconds", waitSeconds(c));
                    c.creator.wallet += c.points;
                    c.opponent.wallet += c.points;
                } else {
                    return error("cannot_cancel");
                }
                c.status = "cancelled";
                c.completed = now();
                return done(me, c);
            case "select": {
                String side = call.text("side");
                if (!active(c) || !creator && c.opponent != me) return error("cannot_select");
                if (!"heads".equals(side) && !"tails".equals(side)) return error("invalid_side");
                if (!(creator ? c.creatorSide : c.opponentSide).isEmpty()) return error("side_locked");
                if (side.equals(creator ? c.opponentSide : c.creatorSide)) return error("side_taken");
                if (creator) c.creatorSide = side; else c.opponentSide = side;
                c.status = "playing";
                if (!c.creatorSide.isEmpty() && !c.opponentSide.isEmpty()) {
                    c.result = random.nextBoolean() ? "heads" : "tails";
                    c.winner = c.result.equals(c.creatorSide) ? c.creator : c.opponent;
                    c.winner.wallet += 2 * c.points;
                    c.status = "completed";
                    c.completed = now();
                }
                return done(me, c);
            }
            case "rechallenge": {
                if (!"completed".equals(c.status)) return error("cannot_rechallenge");
                if (c.rechallenge != null && "pending".equals(c.rechallenge.status)) return error("rechallenge_pending");
                if (me.wallet < c.points) return error("insufficient_challenge_coins");
                c.rechallenge = stake(me, creator ? c.opponent : c.creator, c.points, "pending");
                return done(me, c.rechallenge);
            }
            case "accept_rechallenge":
            case "decline_rechallenge":
                if (!"pending".equals(c.status) || c.opponent != me) return error("rechallenge_unavailable");
                if ("decline_rechallenge".equals(action)) {
                    c.creator.wallet += c.points;
                    c.status = "cancelled";
                    c.completed = now();
                    return done(me, c);
                }
                if (me.wallet < c.points) return error("insufficient_challenge_coins");
                me.wallet -= c.points;
                c.status = "joined";
                c.joined = now();
                return done(me, c);
            default:
                return error("invalid_action");
        }
    }

    /** A new challenge of creator's, whose stake leaves creator's wallet. */
    private Challenge stake(Store.User creator, Store.User opponent, int points, String status) {
        creator.wallet -= points;
        Challenge challenge = new Challenge();
        challenge.id = challenges.size() + 1;
        challenge.creator = creator;
        challenge.opponent = opponent;
        challenge.points = points;
        challenge.status = status;
        challenges.add(challenge);
        return challenge;
    }
}
