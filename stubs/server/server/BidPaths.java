package server;

import static server.Backend.json;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the app's backend (stubs/server): the bid paths. Each records the bids of one
 * submission for the user of the app token and takes their points from the wallet; a submission
 * past the balance is refused whole. The numbers come in the four panna/digit fields as lists
 * ("3,7"); amount is one value for each number or a list beside them; Gali Desawar and the
 * new-game grid send "number-amount" items instead.
 */
final class BidPaths {
    static void add(Backend backend) {
        Store store = backend.store;
        for (String path : new String[]{"game.php", "games.php", "gamesnew.php", "games2.php", "gamess.php", "games_gali.php"}) {
            backend.add(path, call -> place(store, call, path));
        }
    }

    private static Object place(Store store, Backend.Call call, String path) {
        Store.User user = store.byAppToken(call.text("mobile"), call.text("token"));
        if (user == null) return json("status", false, "message", "Session expired, please login again");
        if (!"Active".equals(user.account)) return json("status", false, "message", "Account inactive");
        List<String[]> parts = new ArrayList<>();
        boolean paired = true;
        int count = 0;
        for (String field : new String[]{"openpanna", "closepanna", "opendigit", "closedigit"}) {
            String value = call.text(field).trim();
            if (value.isEmpty()) continue;
            String[] items = value.split(",");
            for (String item : items) paired &= item.indexOf('-') > 0;
            parts.add(items);
            count = Math.max(count, items.length);
        }
        String[] amounts = call.text("amount").split(",");
        if (count == 0) return json("status", false, "message", "No bid");
        // number, amount: each "number-amount" item on its own, else the i-th item of every field
        // (a sangam's panna and digit) with the i-th amount or the one amount.
        List<String[]> entries = new ArrayList<>();
        if (paired) {
            for (String[] items : parts) {
                for (String item : items) entries.add(item.trim().split("-", 2));
            }
        } else {
            if (amounts.length != 1 && amounts.length != count) return json("status", false, "message", "Invalid amount");
            for (int i = 0; i < count; i++) {
                StringBuilder number = new StringBuilder();
                for (String[] items : parts) {
                    if (i >= items.length) continue;
                    if (number.length() > 0) number.append('-');
                    number.append(items[i].trim());
                }
                entries.add(new String[]{number.toString(), amounts[amounts.length == 1 ? 0 : i]});
            }
        }
        List<Store.Bid> placed = new ArrayList<>();
        int total = 0;
        for (String[] entry : entries) {
            int points;
            try {
                points = Integer.parseInt(entry[1].trim());
            } catch (NumberFormatException e) {
                points = 0;
            }
            if (points <= 0 || entry[0].isEmpty()) return json("status", false, "message", "Invalid amount");
            Store.Bid bid = new Store.Bid();
            bid.mobile = user.mobile;
            bid.path = path;
            bid.market = call.text("game");
            bid.gtype = call.text("gtype");
            bid.session = call.text("timetype");
            bid.number = entry[0];
            bid.points = points;
            bid.kind = call.text("subdomain");
            bid.time = System.currentTimeMillis();
            placed.add(bid);
            total += points;
        }
        if (total > user.wallet) return json("status", false, "message", "Insufficient balance");
        for (Store.Bid bid : placed) {
            bid.walletBefore = user.wallet;
            user.wallet -= bid.points;
            bid.walletAfter = user.wallet;
            store.bids.add(bid);
        }
        return json("status", true, "message", "Bid placed successfully", "wallet", String.valueOf(user.wallet));
    }
}
