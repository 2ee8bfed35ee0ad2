/*
 * Turns a chat-messages JSON response into MessageModel entries and applies them to the support
 * screen's list, adapter, scroll position and status header. A failed response only clears the
 * loading state and shows the error. A successful one builds the messages and drops those marked
 * deleted_for_me. It then either appends the new ones, when sinceId is above zero, skipping ids
 * already listed, or replaces the whole list. Afterwards it decides where to scroll, clears the
 * screen's one-shot flags, and sets the typing line and admin status from the presence object.
 */
package app.handlers;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenvetec.bbazjannnat555j.Support;
import com.zenvetec.bbazjannnat555j.model.MessageModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.function.Consumer;

import org.json.JSONArray;
import org.json.JSONObject;

import toast.ToastHelper;
import tasks.PositionTask;

// Applies a chat messages response to the support screen.
public final class ChatLoadCallback implements Consumer {
    public final Support support;
    // Above zero the response is appended to the current list, otherwise it replaces it.
    public final long sinceId;

    public ChatLoadCallback(Support support, long sinceId) {
        this.support = support;
        this.sinceId = sinceId;
    }

    @Override
    public final void accept(Object obj) {
        final Support support = this.support;
        long sinceId = this.sinceId;
        JSONObject response = (JSONObject) obj;
        // Loading state is cleared before the ok check, so both the error path and the success
        // path leave the spinner hidden.
        support.loadingMessages = false;
        support.loadingSpinner.setVisibility(View.GONE);
        // When ok is missing or false, the error text, or a default text, is shown and the current
        // list stays as it is.
        if (!response.optBoolean("ok")) {
            support.showReply(response.optString("error", "Unable to load chat"));
            return;
        }
        // SupportUiTask mode 3 counts consecutive load failures in this same field, so a
        // successful load restarts that count at 0.
        support.scrollPosition = 0;
        support.messagesLoaded = true;
        support.pinnedBar.setVisibility(View.GONE);
        ToastHelper.updateBadge(support, 0);
        // A missing messages array counts as empty; with sinceId 0 that clears the list.
        JSONArray messageArray = response.optJSONArray("messages");
        if (messageArray == null) {
            messageArray = new JSONArray();
        }
        ArrayList loaded = new ArrayList();
        for (int i = 0; i < messageArray.length(); i++) {
            JSONObject item = messageArray.optJSONObject(i);
            if (item != null) {
                String messageType = item.optString("message_type", "text");
                String text = item.optString("message", "");
                // Any sender_type other than user becomes admin. Call fields are read only for
                // call messages and have fallbacks: call_id falls back to id, and call_initiator
                // falls back to initiator and then sender_type. Voice duration reads
                // voice_duration_seconds, then voice_duration, then 0.
                MessageModel message = new MessageModel(text, "user".equals(item.optString("sender_type"))
                        ? "user"
                        : "admin",
                        messageType,
                        item.optString("media_url"),
                        item.optString("created_at"),
                        item.optString("file_name"),
                        item.optString("file_mime"),
                        item.optInt("voice_duration_seconds", item.optInt("voice_duration", 0)),
                        "call".equals(messageType) ? item.optLong("call_id", item.optLong("id", 0L)) : 0L,
                        "call".equals(messageType) ? item.optString("call_status", "") : "",
                        "call".equals(messageType) ? item.optString("call_initiator",
                                item.optString("initiator", item.optString("sender_type", ""))) : "",
                        "call".equals(messageType) ? item.optInt("call_duration", 0) : 0);
                message.setId(item.optLong("id", 0L));
                message.setReplyToId(item.optLong("reply_to_id", 0L));
                message.setReactionSummary(item.optString("reaction_summary", ""));
                // A message is dropped when its stable key is in what PrefsStore.messageMarks returns for
                // deleted_for_me. A null key always keeps the message.
                if (message.stableKey() == null
                        || !com.google.android.gms.internal.measurement.PrefsStore.messageMarks(support, "deleted_for_me").contains(message.stableKey())) {
                    loaded.add(message);
                }
            }
        }
        // Reused for each incoming message and reset to true after every skipped duplicate.
        boolean unique = true;
        // Measured before the list changes. It is true when the last visible row is within the
        // last three of the current list, or when the layout manager is not linear. Example: with
        // 10 messages, row 7 or later counts as at the bottom.
        boolean atBottom = !(support.messageList.getLayoutManager() instanceof LinearLayoutManager)
                || ((LinearLayoutManager) support.messageList.getLayoutManager()).findLastVisibleItemPosition() >= Math.max(0, support.messages.size() - 3);
        if (sinceId > 0) {
            // Length before appending, so the inserted range reported below starts here.
            int size = support.messages.size();
            Iterator it = loaded.iterator();
            while (it.hasNext()) {
                MessageModel incoming = (MessageModel) it.next();
                if (incoming != null) {
                    // Skip a message whose id is already listed, unless the listed one is a call entry.
                    if (incoming.getId() > 0) {
                        for (Object listed : support.messages) {
                            MessageModel existing = (MessageModel) listed;
                            if (existing != null
                                    && existing.getId() == incoming.getId()
                                    && !"call".equals(existing.getMessageType())) {
                                unique = false;
                                break;
                            }
                        }
                        if (!unique) {
                            unique = true;
                            continue;
                        }
                    }
                    support.messages.add(incoming);
                }
            }
            // Example: 20 listed and 3 appended gives notifyItemRangeInserted(20, 3). Nothing is
            // reported when every incoming message was a duplicate.
            int size2 = support.messages.size() - size;
            if (size2 > 0) {
                support.messageAdapter.notifyItemRangeInserted(size, size2);
            }
        } else {
            support.messages.clear();
            support.messages.addAll(loaded);
            support.messageAdapter.notifyDataSetChanged();
        }
        boolean focused = false;
        // A pending focus id scrolls to the first row with that id. It is then cleared whether or
        // not it was found, so it applies to one load only.
        if (support.focusMessageId > 0) {
            for (int i2 = 0; i2 < support.messages.size(); i2++) {
                if (support.messages.get(i2) != null
                        && ((MessageModel) support.messages.get(i2)).getId() == support.focusMessageId) {
                    support.messageList.post(new PositionTask(support, i2, 2));
                    focused = true;
                    break;
                }
            }
            support.focusMessageId = 0L;
        }
        // Without a focus target, it scrolls to the end when allowSend is set or the user was near
        // the bottom, so someone reading older messages is not pulled away.
        if (!focused && (support.allowSend || atBottom) && !support.messages.isEmpty()) {
            support.messageList.post(new SupportUiTask(support, 9));
        }
        // Cleared after every successful load, so allowSend affects only this one response's
        // scroll decision.
        support.allowSend = false;
        // 0 and 8 are VISIBLE and GONE: the reply panel shows only while the list is empty.
        support.replyPanel.setVisibility(support.messages.isEmpty() ? 0 : 8);
        JSONObject presenceObject = response.optJSONObject("presence");
        // A missing presence object counts as empty. Busy is passed as null when admin_busy is
        // absent, which keeps absent apart from false.
        JSONObject presence = presenceObject == null ? new JSONObject() : presenceObject;
        support.setTypingInput(presence.optInt("admin_typing", 0) == 1 ? "Support is typing…" : "");
        boolean adminOnline = presence.optInt("admin_online", 0) == 1;
        String str = presence.optString("admin_last_seen", "");
        support.updateStatus(adminOnline, str, presence.has("admin_busy")
                ? Boolean.valueOf(Support.parseFlag(presence, "admin_busy"))
                : null);
    }
}
