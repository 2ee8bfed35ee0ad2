package server;

import static server.Backend.json;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the app's backend (stubs/server): the support paths, Bearer-checked. Tickets
 * (user/tickets.php), the chat (user/messages.php: list, send, send_file, presence, offline,
 * react), the queue, diagnostics and ratings, and the voice calls (user/calls.php, call/signal.php),
 * whose entries stand in the chat as messages of type "call", and their call room page.
 */
public final class SupportPaths {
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
                        "status", "open", "updated_at", now()));
                return json("ok", true, "ticket_no", number);
            }
            return json("ok", true, "tickets", mine(store.tickets, call.user));
        });
        backend.addBearer("user/messages.php", call -> messages(backend, call));
        backend.addBearer("user/media.php", call -> {
            Map<String, Object> message = find(store, call.user, call.text("id"), null);
            if (message == null) {
                call.status = 404;
                return json("ok", false, "error", "not_found");
            }
            call.type = (String) message.get("file_mime");
            return store.media.get((Long) message.get("id"));
        });
        backend.addBearer("user/queue.php", call -> {
            // Waiting: users whose last chat message is their own; assigned once support answered.
            List<String> waiting = new ArrayList<>();
            boolean assigned = false;
            for (Map<String, Object> message : store.messages) {
                if ("call".equals(message.get("message_type"))) continue;
                waiting.remove(message.get("mobile"));
                if ("user".equals(message.get("sender_type"))) waiting.add((String) message.get("mobile"));
                else if (call.user.mobile.equals(message.get("mobile"))) assigned = true;
            }
            int position = waiting.indexOf(call.user.mobile) + 1;
            return json("ok", true, "status", assigned ? "in_progress" : "open", "assigned", assigned,
                    "queue_position", position, "ahead", Math.max(0, position - 1));
        });
        backend.addBearer("user/diagnostics.php", call -> report(store, call, "diagnostics"));
        backend.addBearer("user/csat.php", call -> {
            int rating = call.body.has("rating") ? call.body.get("rating").getAsInt() : 0;
            if (!"submit".equals(call.text("action")) || rating < 1 || rating > 5) {
                return json("ok", false, "error", "Rating must be 1 to 5");
            }
            return report(store, call, "csat");
        });
        backend.addBearer("user/calls.php", call -> calls(store, call));
        // The call room page that SupportCallActivity posts its form to (role, token, call_id,
        // call_type): it reports the call's state to the app's "AndroidCall" bridge.
        backend.add("web/call-room.php", call -> {
            Store.User user = store.sessions.get(call.text("token"));
            Map<String, Object> entry = user == null ? null : find(store, user, call.text("call_id"), "call");
            String status = entry == null ? "ended" : (String) entry.get("call_status");
            String script = "ringing".equals(status) ? "AndroidCall.startRingback();"
                    : "accepted".equals(status) ? "AndroidCall.stopRingback();AndroidCall.callConnected();" : "AndroidCall.finishCall();";
            return "<html><body><p id=\"status\">" + status + "</p><script>" + script + "</script></body></html>";
        });
        backend.addBearer("call/signal.php", call -> {
            Map<String, Object> entry = find(store, call.user, call.text("call_id"), "call");
            if (entry == null || !"end".equals(call.text("action"))) return json("ok", false, "error", "Call not found");
            // An answered call ends; one still ringing is missed.
            entry.replace("call_status", "accepted", "ended");
            entry.replace("call_status", "ringing", "missed");
            return json("ok", true, "call_id", entry.get("call_id"), "status", entry.get("call_status"));
        });
    }

    private static Object messages(Backend backend, Backend.Call call) {
        Store store = backend.store;
        Store.User user = call.user;
        switch (call.text("action")) {
            case "list": {
                user.supportOnline = true;
                long after = call.body.has("after_id") ? call.body.get("after_id").getAsLong() : 0;
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> message : mine(store.messages, user)) {
                    if ((Long) message.get("id") > after) list.add(message);
                }
                return json("ok", true, "messages", list, "presence", presence(store, user));
            }
            case "send": {
                String text = call.text("message").trim();
                if (text.isEmpty()) return json("ok", false, "error", "Message is required");
                Map<String, Object> message = message(store, user, "user", "text", text);
                if (call.body.has("reply_to_id")) message.put("reply_to_id", call.body.get("reply_to_id").getAsLong());
                return json("ok", true, "id", message.get("id"));
            }
            case "send_file": {
                byte[] bytes;
                try {
                    bytes = Base64.getDecoder().decode(call.text("file_base64"));
                } catch (IllegalArgumentException e) {
                    bytes = new byte[0];
                }
                if (bytes.length == 0) return json("ok", false, "error", "File is required");
                String mime = call.text("file_mime");
                String type = mime.startsWith("audio/") ? "voice" : mime.startsWith("image/") ? "image" : "file";
                Map<String, Object> message = message(store, user, "user", type, call.text("message"));
                long id = (Long) message.get("id");
                store.media.put(id, bytes);
                message.put("media_url", backend.url() + "user/media.php?id=" + id);
                message.put("file_name", call.text("file_name"));
                message.put("file_mime", mime);
                if (call.body.has("voice_duration")) message.put("voice_duration_seconds", call.body.get("voice_duration").getAsInt());
                return json("ok", true, "id", id);
            }
            case "presence":
                user.supportOnline = true;
                user.supportTyping = "1".equals(call.text("typing"));
                return json("ok", true, "presence", presence(store, user));
            case "offline":
                user.supportOnline = false;
                user.supportTyping = false;
                return json("ok", true);
            case "react": {
                Map<String, Object> message = find(store, user, call.text("message_id"), null);
                String emoji = call.text("emoji");
                if (message == null || emoji.isEmpty()) return json("ok", false, "error", "Message not found");
                message.put("reaction_summary", emoji);
                return json("ok", true);
            }
            default:
                return json("ok", false, "error", "Unknown action");
        }
    }

    /** Calls: the user's create (ringing, unless support is on a call), poll, accept and reject. */
    private static Object calls(Store store, Backend.Call call) {
        Store.User user = call.user;
        String action = call.text("action");
        if ("create".equals(action)) {
            if (busy(store, user)) return json("ok", false, "busy", true, "error", "Support is busy on another call");
            Map<String, Object> entry = ring(store, user, "user");
            return json("ok", true, "call_id", entry.get("call_id"));
        }
        if ("poll".equals(action)) {
            Map<String, Object> current = null;
            for (Map<String, Object> entry : mine(store.messages, user)) {
                if ("call".equals(entry.get("message_type"))
                        && ("ringing".equals(entry.get("call_status")) || "accepted".equals(entry.get("call_status")))) {
                    current = entry;
                }
            }
            return json("ok", true, "admin_busy", busy(store, user), "call", current == null ? null
                    : json("id", current.get("call_id"), "status", current.get("call_status"), "initiator", current.get("call_initiator")));
        }
        if (!"accept".equals(action) && !"reject".equals(action)) return json("ok", false, "error", "Unknown action");
        Map<String, Object> entry = find(store, user, call.text("call_id"), "call");
        if (entry == null || !"ringing".equals(entry.get("call_status"))) return json("ok", false, "error", "Call is no longer ringing");
        entry.put("call_status", "accept".equals(action) ? "accepted" : "rejected");
        return json("ok", true, "call_id", entry.get("call_id"), "status", entry.get("call_status"));
    }

    /** A new ringing call of user started by initiator ("user" or "admin"), as a chat entry. */
    public static Map<String, Object> ring(Store store, Store.User user, String initiator) {
        Map<String, Object> entry = message(store, user, initiator, "call", "");
        entry.put("call_id", entry.get("id"));
        entry.put("call_status", "ringing");
        entry.put("call_initiator", initiator);
        entry.put("call_duration", 0);
        return entry;
    }

    /** A new chat message of user's conversation, from sender ("user" or "admin"). */
    public static Map<String, Object> message(Store store, Store.User user, String sender, String type, String text) {
        Map<String, Object> message = json("id", (long) store.messages.size() + 1, "mobile", user.mobile,
                "sender_type", sender, "message_type", type, "message", text,
                "created_at", now(),
                "reply_to_id", 0L, "reaction_summary", "");
        store.messages.add(message);
        return message;
    }

    /** Support is busy while it is in a call with another user. */
    private static boolean busy(Store store, Store.User user) {
        for (Map<String, Object> entry : store.messages) {
            if ("accepted".equals(entry.get("call_status")) && !user.mobile.equals(entry.get("mobile"))) return true;
        }
        return false;
    }

    /** Support's presence; offline, it was last seen when it last wrote to the user. */
    private static Map<String, Object> presence(Store store, Store.User user) {
        String seen = "";
        for (Map<String, Object> message : mine(store.messages, user)) {
            if ("admin".equals(message.get("sender_type"))) seen = (String) message.get("created_at");
        }
        return json("admin_online", store.supportOnline ? 1 : 0, "admin_typing", store.supportTyping ? 1 : 0,
                "admin_busy", busy(store, user) ? 1 : 0, "admin_last_seen", store.supportOnline ? "" : seen);
    }

    /** The user's message with the given id (of the given type, when not null), or null. */
    private static Map<String, Object> find(Store store, Store.User user, String id, String type) {
        for (Map<String, Object> message : mine(store.messages, user)) {
            if (String.valueOf(message.get("id")).equals(id) && (type == null || type.equals(message.get("message_type")))) {
                return message;
            }
        }
        return null;
    }

    private static Object report(Store store, Backend.Call call, String kind) {
        Map<String, Object> report = json("kind", kind, "mobile", call.user.mobile, "body", call.body.toString());
        store.supportReports.add(report);
        return json("ok", true);
    }

    /** The time now as the support paths send it. */
    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    private static List<Map<String, Object>> mine(List<Map<String, Object>> rows, Store.User user) {
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            if (user.mobile.equals(row.get("mobile"))) mine.add(row);
        }
        return mine;
    }
}
