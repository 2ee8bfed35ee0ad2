package server;

import static server.Backend.json;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the app's backend (stubs/server): the wallet and profile paths. update-profile.php
 * stores on the user whichever profile fields the request carries (a field sent as "" is left as
 * it was); pay/index.php records a deposit, credited only when the UPI app's answer (tid) reports
 * success; payment.php takes withdrawals from the wallet and lists the user's deposits,
 * withdrawals and passbook; filterss.php lists the user's bids (Store.bids).
 */
final class WalletPaths {
    private static final String SESSION = "Session expired, please login again";

    static void add(Backend backend) {
        Store store = backend.store;
        backend.add("update-profile.php", call -> {
            Store.User user = store.byAppToken(call.text("user"), call.text("token"));
            if (user == null) return json("status", false, "message", SESSION);
            user.gpay = carried(call, "gpay", user.gpay);
            user.phonepe = carried(call, "phonepe", user.phonepe);
            user.paytm = carried(call, "paytm", user.paytm);
            user.bankname = carried(call, "bankname", user.bankname);
            user.accountno = carried(call, "accountno", user.accountno);
            user.ifsc = carried(call, "ifsc", user.ifsc);
            user.name = carried(call, "name", user.name);
            user.email = carried(call, "email", user.email);
            user.password = carried(call, "password", user.password);
            return json("status", true, "message", "Profile updated successfully");
        });
        backend.add("pay/index.php", call -> {
            Store.User user = store.byAppToken(call.text("mobile"), call.text("token"));
            if (user == null) return json("status", false, "message", SESSION);
            int amount = amount(call);
            if (amount <= 0) return json("status", false, "message", "Invalid amount");
            boolean paid = call.text("tid").toLowerCase(Locale.ROOT).contains("status=success");
            Store.Payment deposit = record(store, user, "deposit", amount, call.text("orderid"), paid ? "success" : "pending");
            if (paid) user.wallet = deposit.walletAfter = user.wallet + amount;
            return json("status", true, "message", paid ? "Points added to your wallet" : "Deposit request is pending");
        });
        backend.add("payment.php", call -> {
            Store.User user = store.byAppToken(call.text("mobile"), call.text("token"));
            if (user == null) return json("status", false, "message", SESSION);
            // The history and passbook body (PaymentSendData) names the list in mode; the
            // membership body sends type "withdraw" for a request and "" for the statement.
            if (call.body.has("mode")) return list(rows(store, user, call.text("mode"), ""));
            if (!"withdraw".equals(call.text("type"))) return list(rows(store, user, "withdraw", ""));
            int amount = amount(call);
            if (amount <= 0) return json("status", false, "message", "Invalid amount");
            if (amount > user.wallet) return json("status", false, "message", "Insufficient wallet balance");
            if (call.text("tid").isEmpty()) return json("status", false, "message", "Select a withdraw method");
            Store.Payment withdrawal = record(store, user, "withdraw", amount, call.text("tid"), "pending");
            user.wallet = withdrawal.walletAfter = user.wallet - amount;
            return json("status", true, "message", "Withdraw request submitted");
        });
        // Bid history: mode is the list (bid, sbid for starline, gbid for Gali Desawar) and typef
        // the market chosen in the filter, "" for all.
        backend.add("filterss.php", call -> {
            Store.User user = store.byAppToken(call.text("mobile"), call.text("token"));
            if (user == null) return json("status", false, "message", SESSION);
            return list(rows(store, user, call.text("mode"), call.text("typef")));
        });
    }

    /** The request's value of field, or old when the request leaves it empty. */
    private static String carried(Backend.Call call, String field, String old) {
        String value = call.text(field);
        return value.isEmpty() ? old : value;
    }

    private static int amount(Backend.Call call) {
        try {
            return Integer.parseInt(call.text("amount").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Store.Payment record(Store store, Store.User user, String mode, int amount, String method, String status) {
        Store.Payment payment = new Store.Payment();
        payment.mobile = user.mobile;
        payment.mode = mode;
        payment.amount = amount;
        payment.method = method;
        payment.status = status;
        payment.walletBefore = payment.walletAfter = user.wallet;
        payment.time = System.currentTimeMillis();
        store.payments.add(payment);
        return payment;
    }

    /**
     * The user's rows of one list, newest first: "deposit" or "withdraw" (mode is the method
     * there), "bid", "sbid" or "gbid" (of market, when given), "" the passbook of every wallet
     * movement (mode is its kind).
     */
    private static List<Map<String, Object>> rows(Store store, Store.User user, String mode, String market) {
        List<Map<String, Object>> rows = new ArrayList<>();
        List<Long> times = new ArrayList<>();
        for (Store.Payment p : store.payments) {
            if (!p.mobile.equals(user.mobile)) continue;
            boolean deposit = "deposit".equals(p.mode);
            if (mode.isEmpty() ? p.walletBefore != p.walletAfter : mode.equals(p.mode)) {
                insert(rows, times, p.time, row(p.amount, (deposit ? "Add fund, order " : "Withdraw to ") + p.method, p.time,
                        deposit ? "received" : "paid", p.status, mode.isEmpty() ? p.mode : p.method, p.walletBefore, p.walletAfter));
            }
        }
        for (Store.Bid bid : store.bids) {
            String kind = "games_gali.php".equals(bid.path) ? "gbid" : "starline".equals(bid.kind) ? "sbid" : "bid";
            if (bid.mobile.equals(user.mobile) && (mode.isEmpty() || mode.equals(kind) && (market.isEmpty() || market.equals(bid.market)))) {
                insert(rows, times, bid.time, row(bid.points, (bid.market + " " + bid.session).trim() + " : " + bid.number, bid.time,
                        "paid", "success", "bid", bid.walletBefore, bid.walletAfter));
            }
        }
        return rows;
    }

    private static void insert(List<Map<String, Object>> rows, List<Long> times, long time, Map<String, Object> row) {
        int i = 0;
        while (i < times.size() && times.get(i) >= time) i++;
        rows.add(i, row);
        times.add(i, time);
    }

    private static Map<String, Object> row(int amount, String remark, long time, String type, String status, String mode, int before, int after) {
        Date date = new Date(time);
        return json("amount", String.valueOf(amount), "remark", remark,
                "date", new SimpleDateFormat("dd/MM/yyyy", Locale.ROOT).format(date),
                "time", new SimpleDateFormat("hh:mm a", Locale.ROOT).format(date), "type", type, "status", status,
                "mode", mode, "bamount", String.valueOf(before), "aamount", String.valueOf(after));
    }

    /** A list reply; an empty one is answered as no data, as the screens expect. */
    private static Object list(List<Map<String, Object>> rows) {
        return rows.isEmpty() ? json("status", false, "message", "No Data Found")
                : json("status", true, "message", "Success", "data", rows);
    }
}
