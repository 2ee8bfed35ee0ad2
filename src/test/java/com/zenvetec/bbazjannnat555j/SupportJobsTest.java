package com.zenvetec.bbazjannnat555j;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.junit.Test;

import server.Store;

/** The support chat: messages load, a typed message is sent and listed, an empty one is not sent. */
public class SupportJobsTest extends AppTest {

    private long count(Store.User user) {
        synchronized (backend.store) {
            return backend.store.messages.stream().filter(m -> user.mobile.equals(m.get("mobile"))).count();
        }
    }

    @Test
    public void chatLoadsAndSendsATypedMessage() {
        Store.User user = signedIn(0);
        synchronized (backend.store) {
            backend.store.messages.add(Map.of("id", (long) backend.store.messages.size() + 1, "mobile", user.mobile,
                    "sender_type", "admin", "message_type", "text", "message", "Welcome to support"));
        }
        Support chat = open(Support.class);
        await(() -> chat.messagesLoaded);
        assertEquals("Welcome to support", chat.messages.get(0).getMessage());

        type(chat, R.id.typing, "   ");
        click(chat, R.id.submit);
        assertEquals(1, count(user));

        type(chat, R.id.typing, "My deposit is missing");
        click(chat, R.id.submit);
        await(() -> chat.messages.size() == 2);
        assertEquals("My deposit is missing", chat.messages.get(1).getMessage());
        assertEquals("user", chat.messages.get(1).getSender());
    }
}
