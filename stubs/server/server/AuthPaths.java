package server;

import static server.Backend.json;

/**
 * Stand-in for the app's backend (stubs/server): the paths of the way in. The mobile check
 * (logins.php), login (login.php), registration (resgiter.php), password reset (forgot.php) and
 * the session tokens of the JSON paths (user/auth.php for support, v17/user/auth.php for the
 * social screens), all answered from the Store.
 */
final class AuthPaths {
    static void add(Backend backend) {
        Store store = backend.store;
        backend.add("logins.php", call -> {
            boolean known = store.users.containsKey(call.text("username"));
            return json("status", known, "message", known ? "Registered number" : "Number not registered");
        });
        backend.add("login.php", call -> {
            Store.User user = store.users.get(call.text("username"));
            if (user == null || !user.password.equals(call.text("password"))) {
                return json("status", false, "message", "Invalid mobile number or password");
            }
            user.token = store.newToken();
            return json("status", true, "message", "Login successful", "token", user.token, "mpin", user.mpin,
                    "account", user.account, "gpay", user.gpay, "phonepay", user.phonepe, "paytm", user.paytm,
                    "bankname", user.bankname, "accountno", user.accountno, "ifsc", user.ifsc, "branch", user.branch);
        });
        backend.add("resgiter.php", call -> {
            String mobile = call.text("mobile");
            if (mobile.isEmpty() || call.text("name").isEmpty() || call.text("password").isEmpty()) {
                return json("status", false, "message", "All fields are required");
            }
            Store.User user = store.register(mobile, call.text("name"), call.text("password"), call.text("mpin"));
            if (user == null) return json("status", false, "message", "Mobile number already registered");
            user.token = store.newToken();
            return json("status", true, "message", "Registration successful", "token", user.token);
        });
        // Without a code, password is the registered number that gets a 6-digit code (the reset
        // screen asks for six). With one (confirm), name is the new password of the user the code
        // was issued to.
        backend.add("forgot.php", call -> {
            String code = call.text("confirm");
            if (code.isEmpty()) {
                String mobile = call.text("password");
                if (!store.users.containsKey(mobile)) return json("status", false, "message", "Mobile number not registered");
                store.resetCodes.put(mobile, store.newCode());
                return json("status", true, "message", "Verification code sent");
            }
            String mobile = null;
            for (java.util.Map.Entry<String, String> pending : store.resetCodes.entrySet()) {
                if (pending.getValue().equals(code)) mobile = pending.getKey();
            }
            if (mobile == null || call.text("name").isEmpty()) return json("status", false, "message", "Invalid verification code");
            store.resetCodes.remove(mobile);
            store.users.get(mobile).password = call.text("name");
            return json("status", true, "message", "Password changed successfully");
        });
        backend.add("user/auth.php", call -> session(store, call, "support_token"));
        backend.add("v17/user/auth.php", call -> session(store, call, "token"));
    }

    /** A new session token for the user whose app token is given, under key. */
    private static Object session(Store store, Backend.Call call, String key) {
        if (!store.users.containsKey(call.text("username"))) {
            call.status = 404;
            return json("ok", false, "error", "user_not_found");
        }
        Store.User user = store.byAppToken(call.text("username"), call.text("token"));
        if (user == null) {
            call.status = 401;
            return json("ok", false, "error", "invalid_login_session");
        }
        if (!"Active".equals(user.account)) {
            call.status = 403;
            return json("ok", false, "error", "account_inactive");
        }
        String token = store.newToken();
        store.sessions.put(token, user);
        return json("ok", true, key, token);
    }
}
