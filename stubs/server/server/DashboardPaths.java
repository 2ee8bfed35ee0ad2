package server;

import static server.Backend.json;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's backend (stubs/server): the dashboard. dashboard.php answers the signed-in
 * user's wallet and account, the markets of the kind asked for (mode; the lists of every kind ride
 * along as game, game2, game3), the site's notice, contacts, rates and limits and the notification
 * list; get_payment_settings.php tells which ways of adding money are on; the server's root serves
 * the update's app file; user/realtime.php the posters, follows and direct messages newer than the
 * ones the app saw.
 */
final class DashboardPaths {
    static final String MAIN = "", STARLINE = "ZENVETECStarline", GALI = "Galidisswar";

    static void add(Backend backend) {
        Store store = backend.store;
        seed(store);
        backend.add("dashboard.php", call -> {
            Store.User user = store.byAppToken(call.text("username"), call.text("token"));
            if (user == null) return json("status", false, "message", "Session expired, please login again");
            Map<String, Object> reply = json("status", true, "message", "Success");
            reply.putAll(store.site);
            reply.putAll(json("game", markets(store, call.text("mode")), "game2", markets(store, GALI),
                    "game3", markets(store, STARLINE), "data", List.of(store.limits), "notificationss", store.notifications,
                    "name", user.name, "useremail", user.email, "usercall", user.mobile, "account", user.account,
                    "wallet", String.valueOf(user.wallet), "wbalance", String.valueOf(user.wallet)));
            return reply;
        });
        backend.add("", call -> {
            if (store.update != null) return store.update;
            call.status = 404;
            return json("status", false, "message", "No update");
        });
        backend.addBearer("user/realtime.php", call -> json("ok", true,
                "latest_poster_id", store.feedId, "latest_social_id", store.feedId, "latest_dm_id", store.feedId,
                "posters", newer(store.posters, null, call.text("after_poster_id")),
                "social_notifications", newer(store.socialFeed, call.user, call.text("after_social_id")),
                "direct_messages", newer(store.messageFeed, call.user, call.text("after_dm_id"))));
        backend.add("get_payment_settings.php", call ->
                json("success", true, "easy_upi_enabled", store.easyUpi, "gateway_enabled", store.gateway));
    }

    /** The items of a feed after the given id, those for user only unless user is null. */
    private static List<Map<String, Object>> newer(List<Map<String, Object>> feed, Store.User user, String after) {
        long seen = after.isEmpty() ? 0 : Long.parseLong(after);
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> item : feed) {
            if ((Long) item.get("id") > seen && (user == null || user.mobile.equals(item.get("to")))) items.add(item);
        }
        return items;
    }

    /** The markets of one kind as the rows of dashboard.php. */
    private static List<Map<String, Object>> markets(Store store, String kind) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.Market market : store.markets) {
            if (market.kind.equals(kind)) {
                rows.add(json("game_name", market.name, "open_time", market.open, "close_time", market.close, "time1", market.open, "time2", market.close,
                        "market_status", market.holiday ? "0" : "1", "result", market.result));
            }
        }
        return rows;
    }

    /** The site a fresh stand-in starts with: a few markets of each kind, its rates, limits and contacts. */
    private static void seed(Store store) {
        store.market(MAIN, "MILAN MORNING", "10:15", "11:15").result = "138-2";
        store.market(MAIN, "KALYAN", "15:45", "17:45");
        store.market(MAIN, "MAIN BAZAR", "21:35", "23:55");
        store.market(STARLINE, "STARLINE 10 AM", "09:00", "10:00");
        store.market(STARLINE, "STARLINE 9 PM", "20:00", "21:00");
        store.market(GALI, "GALI", "06:00", "23:30");
        store.market(GALI, "DESAWAR", "06:00", "05:00");
        String[] values = {"countervalue", "Markets open every day except Sunday.",
                "whatsapp", "9000000001", "call", "9000000002", "call2", "9000000003", "email", "help@example.com",
                "telegram", "", "htp", "Pick a market, a game and your digits, then submit the points.",
                "notifications", "Withdrawals are paid between 10 AM and 6 PM.", "versions", "1.0", "paytm", "market@upi",
                "digit1", "10", "digit11", "95", "digit2", "10", "digit22", "950", "panna1", "10", "panna11", "1500",
                "panna2", "10", "panna22", "3000", "panna3", "10", "panna33", "7000", "sangam1", "10", "sangam11", "10000",
                "sangam2", "10", "sangam22", "100000", "digit3", "10", "digit33", "95", "digit4", "10", "digit44", "950",
                "digit5", "10", "digit55", "950", "star1", "10", "star11", "95", "star2", "10", "star22", "1500",
                "star3", "10", "star33", "3000", "star4", "10", "star44", "7000"};
        for (int i = 0; i < values.length; i += 2) store.site.put(values[i], values[i + 1]);
        String[] limits = {"md", "100", "mad", "50000", "mw", "500", "maw", "25000", "mbt", "10", "mabt", "10000",
                "mt", "10", "mat", "10000", "wb", "0", "wot", "10:00", "wct", "18:00"};
        for (int i = 0; i < limits.length; i += 2) store.limits.put(limits[i], limits[i + 1]);
        store.notifications.add(json("Ntitle", "Welcome", "Ndesc", "Your account is ready to play.", "remark2", "Today"));
    }
}
