package server;

import static server.Backend.json;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's backend (stubs/server): the support paths, Bearer-checked. The tickets
 * of user/tickets.php: an empty body lists the caller's tickets, action "create" opens one.
 */
final class SupportPaths {
    static void add(Backend backend) {
        Store store = backend.store;
        backend.addBearer("user/tickets.php", call -> {
            if ("create".equals(call.text("action"))) {
                String subject = call.text("subject").trim();
                if (subject.isEmpty()) return json("ok", false, "error", "Subject is required");
                String number = "T" + (1000 + store.tickets.size() + 1);
                store.tickets.add(json("ticket_no", number, "mobile", call.user.mobile, "subject", subject,
                        "category", call.text("category").isEmpty() ? "general" : call.text("category"),
                        "priority", call.text("priority").isEmpty() ? "normal" : call.text("priority"),
                        "status", "open", "updated_at", String.valueOf(System.currentTimeMillis() / 1000)));
                return json("ok", true, "ticket_no", number);
            }
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> ticket : store.tickets) {
                if (call.user.mobile.equals(ticket.get("mobile"))) mine.add(ticket);
            }
            return json("ok", true, "tickets", mine);
        });
    }
}
