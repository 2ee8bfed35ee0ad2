package com.zenvetec.bbazjannnat555j;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import server.Store;
import server.SupportPaths;

/** The chat's tools: reactions and replies, presence and offline, the menu's queue, diagnostics and rating. */
public class SupportChatToolsTest extends AppTest {

    private static ListView list(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = list(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static Dialog pick(Dialog dialog, int item) {
        list(dialog.getWindow().getDecorView()).performItemClick(null, item, 0);
        idle(300);
        return dialog;
    }

    private static void press(Dialog dialog) {
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(300);
    }

    private static void menu(Support chat, int item) {
        click(chat, R.id.retry_text);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(item));
        idle(300);
    }

    private static Map<String, Object> report(Store.User user, String kind) {
        synchronized (backend.store) {
            for (Map<String, Object> report : backend.store.supportReports) {
                if (user.mobile.equals(report.get("mobile")) && kind.equals(report.get("kind"))) return report;
            }
        }
        return null;
    }

    @Test
    public void aSelectedMessageGetsAReactionAndAReply() throws Exception {
        Store.User user = signedIn(0);
        Map<String, Object> welcome;
        synchronized (backend.store) {
            welcome = SupportPaths.message(backend.store, user, "admin", "text", "Welcome");
        }
        Support chat = SupportJobsTest.chat();
        SupportJobsTest.row(chat, 0).performLongClick();
        click(chat, R.id.action_forward);
        pick(ShadowDialog.getLatestDialog(), 0);
        await(() -> "\ud83d\udc4d".equals(chat.messages.get(0).getReactionSummary()));
        assertEquals("\ud83d\udc4d", welcome.get("reaction_summary"));
        assertTrue(chat.selectedKeys.isEmpty());

        chat.messageList.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        click(chat, R.id.action_edit);
        assertEquals("Welcome", chat.replyPreviewText.getText().toString());
        type(chat, R.id.typing, "Thanks");
        click(chat, R.id.submit);
        await(() -> chat.messages.size() == 2);
        assertEquals(welcome.get("id"), SupportJobsTest.last(user).get("reply_to_id"));
    }

    @Test
    public void presenceShowsTypingAndLastSeenAndLeavingSendsOffline() {
        SupportJobsTest.endCalls();
        Store.User user = signedIn(0);
        Map<String, Object> welcome;
        synchronized (backend.store) {
            welcome = SupportPaths.message(backend.store, user, "admin", "text", "Welcome");
        }
        ActivityController<Support> screen = Robolectric.buildActivity(Support.class, new Intent(app(), Support.class)).setup();
        Support chat = screen.get();
        await(() -> chat.messagesLoaded);
        assertTrue(user.supportOnline);
        synchronized (backend.store) {
            backend.store.supportTyping = true;
        }
        await(() -> "typing…".equals(chat.statusText.getText().toString()));
        synchronized (backend.store) {
            backend.store.supportTyping = false;
            backend.store.supportOnline = false;
        }
        try {
            await(() -> ("last seen " + welcome.get("created_at")).equals(chat.statusText.getText().toString()));
        } finally {
            synchronized (backend.store) {
                backend.store.supportOnline = true;
            }
        }
        screen.pause().stop();
        await(() -> !user.supportOnline);
    }

    @Test
    public void theMenuShowsTheQueueSendsDiagnosticsAndARating() throws Exception {
        Store.User user = signedIn(0);
        Support chat = SupportJobsTest.chat();
        type(chat, R.id.typing, "Hello");
        click(chat, R.id.submit);
        await(() -> chat.messages.size() == 1);

        menu(chat, 3);
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString().startsWith("Status: open\nQueue position: "));
        menu(chat, 4);
        await(() -> "Diagnostics sent to support".equals(toast()));
        assertTrue(((String) report(user, "diagnostics").get("body")).contains("\"support_ready\":true"));

        menu(chat, 5);
        press(pick(ShadowDialog.getLatestDialog(), 2));
        press(ShadowDialog.getLatestDialog());
        await(() -> "Feedback sent. Thank you".equals(toast()));
        assertTrue(((String) report(user, "csat").get("body")).contains("\"rating\":3"));
    }
}
