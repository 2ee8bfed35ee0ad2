package com.zenvetec.bbazjannnat555j;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.Store;
import server.SupportPaths;

/**
 * The support jobs from the profile's entry: the chat, tickets, calls the user starts and calls
 * support starts, with their notifications.
 */
public class SupportJobsTest extends AppTest {

    /** Opens the chat from the signed-in user's profile, connected and loaded. */
    static Support chat() throws Exception {
        Profile profile = open(Profile.class);
        click(profile, R.id.btnMyProfileLedger);
        Support chat = (Support) next();
        await(() -> chat.messagesLoaded);
        return chat;
    }

    /** The chat's row at position, laid out as on a phone. */
    static View row(Support chat, int position) {
        chat.messageList.measure(0, 0);
        chat.messageList.layout(0, 0, 720, 1400);
        return chat.messageList.findViewHolderForAdapterPosition(position).itemView;
    }

    static Map<String, Object> last(Store.User user) {
        synchronized (backend.store) {
            Map<String, Object> last = null;
            for (Map<String, Object> message : backend.store.messages) {
                if (user.mobile.equals(message.get("mobile"))) last = message;
            }
            return last;
        }
    }

    /** Waits for the poll to bring support's ringing call: its notification is posted. */
    static void ringing(long callId) {
        NotificationManager notifications = app().getSystemService(NotificationManager.class);
        await(() -> shadowOf(notifications).getNotification(26000 + (int) (callId % 9000)) != null);
    }

    /** Support's calls with other tests' users end: it is free again. */
    static void endCalls() {
        synchronized (backend.store) {
            backend.store.messages.forEach(m -> m.replace("call_status", "accepted", "ended"));
        }
    }

    @Test
    public void chatLoadsAndSendsATypedMessageButNotAnEmptyOne() throws Exception {
        Store.User user = signedIn(0);
        synchronized (backend.store) {
            SupportPaths.message(backend.store, user, "admin", "text", "Welcome to support");
        }
        Support chat = chat();
        assertEquals("Welcome to support", chat.messages.get(0).getMessage());

        type(chat, R.id.typing, "   ");
        click(chat, R.id.submit);
        assertEquals("Welcome to support", last(user).get("message"));

        type(chat, R.id.typing, "My deposit is missing");
        click(chat, R.id.submit);
        await(() -> chat.messages.size() == 2);
        assertEquals("My deposit is missing", chat.messages.get(1).getMessage());
        assertEquals("user", last(user).get("sender_type"));
        assertEquals("", chat.messageInput.getText().toString());
        // Each row shows its text, and no voice note's duration.
        View welcome = row(chat, 0).findViewById(R.id.time_text);
        assertTrue(welcome.isShown() && welcome.getHeight() > 0);
        TextView sent = row(chat, 1).findViewById(R.id.time_voice);
        assertTrue(sent.isShown() && "My deposit is missing".equals(sent.getText().toString()));
        assertFalse(row(chat, 1).findViewById(R.id.amount_voice).isShown());
        // Text shows as typed, not read as markup.
        type(chat, R.id.typing, "Is 5<b>10 paid?");
        click(chat, R.id.submit);
        await(() -> chat.messages.size() == 3);
        assertEquals("Is 5<b>10 paid?", ((TextView) row(chat, 2).findViewById(R.id.time_voice)).getText().toString());
    }

    @Test
    public void theStandInSeesTheUserTypingUntilAFewSecondsAfterTheLastKey() throws Exception {
        Store.User user = signedIn(0);
        Support chat = chat();
        StringBuilder draft = new StringBuilder();
        await(() -> {
            chat.messageInput.setText(draft.append('a'));
            return user.supportTyping;
        });
        await(() -> !user.supportTyping);
    }

    @Test
    public void ticketsAreListedAndCreatedButNotWithoutAnIssue() throws Exception {
        Store.User user = signedIn(0);
        Support chat = chat();
        click(chat, R.id.call_info);
        SupportTicketsActivity tickets = (SupportTicketsActivity) next();
        await(() -> "No support tickets".equals(tickets.statusView.getText().toString()));

        click(tickets, R.id.startCallButton);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.ticketSubmitButton).performClick();
        idle(300);
        assertNotNull(((EditText) dialog.findViewById(R.id.ticketIssueInput)).getError());

        ((EditText) dialog.findViewById(R.id.ticketIssueInput)).setText("Withdrawal pending for two days");
        dialog.findViewById(R.id.ticketSubmitButton).performClick();
        await(() -> "1 support ticket".equals(tickets.statusView.getText().toString()));
        ViewGroup card = (ViewGroup) tickets.ticketsContainer.getChildAt(0);
        assertTrue(((TextView) card.getChildAt(3)).getText().toString().matches("Updated \\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        synchronized (backend.store) {
            assertEquals("Withdrawal pending for two days", backend.store.tickets.get(backend.store.tickets.size() - 1).get("subject"));
        }
    }

    @Test
    public void aCallFromTheChatOpensTheCallPageUnlessSupportIsBusy() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Store.User other = signedIn(0);
        Store.User user = signedIn(0);
        Support chat = chat();
        synchronized (backend.store) {
            SupportPaths.ring(backend.store, other, "user").put("call_status", "accepted");
        }
        click(chat, R.id.call);
        await(() -> !chat.callStarting);
        assertEquals("Support is busy on another call. Please try again shortly.", toast());
        assertEquals(null, last(user));

        endCalls();
        await(() -> chat.callButton.isEnabled());
        click(chat, R.id.call);
        await(() -> !chat.callStarting);
        assertEquals("ringing", last(user).get("call_status"));
        SupportCallActivity call = (SupportCallActivity) next();
        assertEquals(last(user).get("call_id"), call.callId);
        assertEquals("outgoing", call.callDirection);
        assertTrue(new String(call.postData).contains("&call_id=" + call.callId + "&call_type=audio"));
        assertNotNull(shadowOf(app().getSystemService(NotificationManager.class)).getNotification(43000 + (int) (call.callId % 9000)));
    }

    @Test
    public void anIncomingCallRingsAndIsAcceptedOrRejected() throws Exception {
        Store.User user = signedIn(0);
        chat();
        long callId;
        synchronized (backend.store) {
            callId = (Long) SupportPaths.ring(backend.store, user, "admin").get("call_id");
        }
        ringing(callId);
        NotificationManager notifications = app().getSystemService(NotificationManager.class);
        UserIncomingCallActivity incoming = (UserIncomingCallActivity) next();
        assertEquals(callId, incoming.callId);
        click(incoming, R.id.accept);
        long accepted = callId;
        await(() -> shadowOf(notifications).getNotification(26000 + (int) (accepted % 9000)) == null);
        assertEquals("accepted", last(user).get("call_status"));
        SupportCallActivity call = (SupportCallActivity) next();
        assertEquals("incoming", call.callDirection);

        synchronized (backend.store) {
            callId = (Long) SupportPaths.ring(backend.store, user, "admin").get("call_id");
        }
        ringing(callId);
        UserIncomingCallActivity second = (UserIncomingCallActivity) next();
        click(second, R.id.reject);
        await(() -> "rejected".equals(last(user).get("call_status")));
        endCalls();
    }

    @Test
    public void callHistoryListsTheChatsCallsAndTheOngoingCallIsEndedFromItsNotification() throws Exception {
        Store.User user = signedIn(0);
        synchronized (backend.store) {
            SupportPaths.ring(backend.store, user, "admin").put("call_status", "missed");
            SupportPaths.ring(backend.store, user, "user").put("call_status", "accepted");
        }
        Support chat = chat();
        click(chat, R.id.camera_button);
        SupportCallHistoryActivity history = (SupportCallHistoryActivity) next();
        await(() -> history.entries.size() == 2);
        assertEquals("Outgoing voice call", history.entries.get(0).getTitle());
        assertEquals("Missed voice call", history.entries.get(1).getTitle());

        long callId = (Long) last(user).get("call_id");
        NotificationManager notifications = app().getSystemService(NotificationManager.class);
        app.net.NotificationHelper.showOngoingCallNotification(app(), callId, true, 0L);
        shadowOf(notifications).getNotification(43000 + (int) (callId % 9000)).actions[0].actionIntent.send();
        await(() -> "ended".equals(last(user).get("call_status")));
        await(() -> shadowOf(notifications).getNotification(43000 + (int) (callId % 9000)) == null);
    }

    @Test
    public void theChatStartsTheRealtimeServiceWithItsChannelsAndNotification() throws Exception {
        signedIn(0);
        chat();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(SupportRealtimeService.class.getName(), started.getComponent().getClassName());
        SupportRealtimeService service = Robolectric.buildService(SupportRealtimeService.class, started).create().get();
        NotificationManager notifications = app().getSystemService(NotificationManager.class);
        for (String channel : new String[]{"ratan_support_connection_v6", "ratan_support_messages_v6", "ratan_support_calls_v8", "ratan_support_ongoing_calls_v2"}) {
            assertNotNull(channel, notifications.getNotificationChannel(channel));
        }
        assertEquals(8117, shadowOf(service).getLastForegroundNotificationId());
        service.onDestroy();
    }
}
