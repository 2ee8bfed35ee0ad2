package server;

import static server.Backend.json;

/**
 * Stand-in for the app's backend (stubs/server): the wallet and profile paths. update-profile.php
 * stores on the user whichever profile fields the request carries (a field sent as "" is left
 * as it was).
 */
final class WalletPaths {
    static void add(Backend backend) {
        Store store = backend.store;
        backend.add("update-profile.php", call -> {
            Store.User user = store.byAppToken(call.text("user"), call.text("token"));
            if (user == null) return json("status", false, "message", "Invalid session, please login again");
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
    }

    /** The request's value of field, or old when the request leaves it empty. */
    private static String carried(Backend.Call call, String field, String old) {
        String value = call.text(field);
        return value.isEmpty() ? old : value;
    }
}
