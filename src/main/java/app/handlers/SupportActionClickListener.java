/*
 * Handles the button and menu taps of the support chat screen in one listener, with the action
 * number given at construction choosing the behaviour. Each branch reads or writes state held on
 * the Support activity, such as its connected flag, the selected messages, the reply target, the
 * sending and uploading flags and the recording state. It then calls back into that activity's
 * helpers. Actions on several messages start from getSelectedMessages and usually end with
 * clearSelection. The send branch builds a JSON payload and hands it to postApi along with a
 * result callback and a second callback.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.google.android.gms.internal.measurement.PrefsStore;
import com.zenvetec.bbazjannnat555j.Support;
import com.zenvetec.bbazjannnat555j.SupportCallActivity;
import com.zenvetec.bbazjannnat555j.SupportCallHistoryActivity;
import com.zenvetec.bbazjannnat555j.SupportTicketsActivity;
import com.zenvetec.bbazjannnat555j.model.MessageModel;

import java.util.ArrayList;
import java.util.HashSet;

import org.json.JSONObject;

import alert.AlertParams;
import dialogs.AlertDialogBuilder;
import inputs.InputText;

public final class SupportActionClickListener implements View.OnClickListener {
    public final int action;
    public final Support support;

    public SupportActionClickListener(Support support, int action) {
        this.action = action;
        this.support = support;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.support.startVoiceCall();
                break;
            case 1:
                if (this.support.connected) {
                    this.support.startActivity(new Intent(this.support, SupportCallHistoryActivity.class));
                } else {
                    this.support.showToast("Support is still connecting");
                }
                break;
            case 2:
                this.support.startActivity(new Intent(this.support, SupportTicketsActivity.class));
                break;
            // The refresh button reloads messages while connected and otherwise calls reconnect,
            // so the same tap serves as a reconnect when the link is down.
            case 3:
                if (this.support.connected) {
                    this.support.loadMessages(true);
                } else {
                    this.support.reconnect();
                }
                break;
            case 4:
                this.support.clearSelection();
                break;
            case 5: {
                ArrayList selected = this.support.getSelectedMessages();
                if (!selected.isEmpty()) {
                    // Deletion asks for confirmation first, and the title changes with the count:
                    // 1 gives "Delete 1 message?" and 3 gives "Delete 3 messages?". The same
                    // selection list is passed to ActionClickListener2 for the delete itself.
                    int count = selected.size();
                    AlertDialogBuilder builder = new AlertDialogBuilder(this.support);
                    ((AlertParams) builder.params).title = "Delete " + count + (count == 1 ? " message?" : " messages?");
                    builder.setNegativeButton("Cancel", null);
                    builder.setPositiveButton("Delete for me", new ActionClickListener2(this.support, selected, 0));
                    builder.show();
                }
                break;
            }
            case 6: {
                ArrayList selected = this.support.getSelectedMessages();
                if (!selected.isEmpty()) {
                    // Unstar only when every selected message is already starred.
                    boolean allStarred = true;
                    // A null entry counts as not starred. One null, or any unstarred message,
                    // therefore makes the whole selection get starred.
                    for (int index = 0; index < selected.size(); index++) {
                        MessageModel message = (MessageModel) selected.get(index);
                        if (message == null || !PrefsStore.isStarred(this.support, message.stableKey())) {
                            allStarred = false;
                            break;
                        }
                    }
                    // The stored set is loaded, changed only for the selected keys, and written
                    // back in full under the "starred" key of support_message_local_state_v2. For
                    // example, with two selected messages of which one is starred, allStarred is
                    // false and both keys end up in the set.
                    HashSet starred = PrefsStore.messageMarks(this.support, "starred");
                    for (int index = 0; index < selected.size(); index++) {
                        MessageModel message = (MessageModel) selected.get(index);
                        if (message == null) {
                            continue;
                        }
                        String key = message.stableKey();
                        if (allStarred) {
                            starred.remove(key);
                        } else {
                            starred.add(key);
                        }
                    }
                    this.support.getSharedPreferences("support_message_local_state_v2", Context.MODE_PRIVATE).edit()
                            .putStringSet("starred", starred).apply();
                    this.support.showToast(allStarred ? "Unstarred" : "Starred");
                    this.support.clearSelection();
                }
                break;
            }
            case 7: {
                ArrayList selected = this.support.getSelectedMessages();
                // A reply needs exactly one selected message with a positive id and a type other
                // than call. Its id is kept in replyToMessageId, which the send branch later adds
                // to the payload as reply_to_id.
                if (selected.size() != 1) {
                    this.support.showToast("Select one message to reply");
                } else {
                    MessageModel message = (MessageModel) selected.get(0);
                    if (message != null && message.getId() > 0L && !"call".equals(message.getMessageType())) {
                        this.support.replyToMessageId = message.getId();
                        TextView senderView = this.support.replySenderText;
                        if (senderView != null) {
                            senderView.setText("user".equals(message.getSender()) ? "You" : "Support");
                        }
                        TextView previewView = this.support.replyPreviewText;
                        if (previewView != null) {
                            // A missing type counts as text. When the trimmed text is empty, the
                            // preview falls back by type: image shows Photo, the three audio types
                            // show Voice note, and file shows its file name or Attachment.
                            String type = message.getMessageType() != null ? message.getMessageType() : "text";
                            String text = message.getMessage() != null ? message.getMessage().trim() : "";
                            String preview;
                            if (!TextUtils.isEmpty(text)) {
                                preview = text;
                            } else if ("image".equals(type)) {
                                preview = "Photo";
                            } else if ("voice".equals(type) || "voice_note".equals(type) || "audio".equals(type)) {
                                preview = "Voice note";
                            } else if ("file".equals(type)) {
                                preview = TextUtils.isEmpty(message.getFileName()) ? "Attachment" : message.getFileName();
                            } else if ("call".equals(type)) {
                                preview = "Voice call";
                            } else {
                                preview = "Message";
                            }
                            // Previews longer than 90 characters are cut. A 120-character message
                            // shows its first 90 characters followed by an ellipsis.
                            previewView.setText(preview.length() > 90 ? preview.substring(0, 90) + "\u2026" : preview);
                        }
                        View replyBar = this.support.replyBar;
                        if (replyBar != null) {
                            replyBar.setVisibility(View.VISIBLE);
                        }
                        this.support.clearSelection();
                        View input = this.support.messageInput;
                        if (input != null) {
                            input.requestFocus();
                            this.support.focusInput();
                        }
                    } else {
                        this.support.showToast("This item cannot be replied to");
                    }
                }
                break;
            }
            case 8: {
                ArrayList selected = this.support.getSelectedMessages();
                // Reacting follows the same one-message, positive-id and not-a-call rules as
                // replying.
                if (selected.size() != 1) {
                    this.support.showToast("Select one message to react");
                } else {
                    MessageModel message = (MessageModel) selected.get(0);
                    if (message != null && message.getId() > 0L && !"call".equals(message.getMessageType())) {
                        String[] reactions = {"\ud83d\udc4d", "\u2764\ufe0f", "\ud83d\ude02", "\ud83d\ude2e",
                                "\ud83d\ude22", "\ud83d\ude4f", "\u2705"};
                        AlertDialogBuilder builder = new AlertDialogBuilder(this.support);
                        AlertParams params = (AlertParams) builder.params;
                        params.title = "React to message";
                        // The listener gets the same array of seven reaction strings that the
                        // dialog shows as its items.
                        MessageDialogListener listener = new MessageDialogListener(this.support, message, reactions, 0);
                        params.items = reactions;
                        params.itemClickListener = listener;
                        builder.show();
                    } else {
                        this.support.showToast("This item cannot be reacted to");
                    }
                }
                break;
            }
            case 9: {
                ArrayList selected = this.support.getSelectedMessages();
                if (!selected.isEmpty()) {
                    // Plain text messages and call entries are joined with blank lines, so two
                    // texts "hi" and "ok" become "hi", a blank line, then "ok". Images and other
                    // types add nothing to the text.
                    StringBuilder forwardText = new StringBuilder();
                    for (int index = 0; index < selected.size(); index++) {
                        MessageModel message = (MessageModel) selected.get(index);
                        if ("text".equals(message.getMessageType()) && !TextUtils.isEmpty(message.getMessage())) {
                            if (forwardText.length() > 0) {
                                forwardText.append("\n\n");
                            }
                            forwardText.append(message.getMessage());
                            continue;
                        }
                        if ("call".equals(message.getMessageType())) {
                            if (forwardText.length() > 0) {
                                forwardText.append("\n\n");
                            }
                            forwardText.append("Voice call");
                        }
                    }
                    // When nothing can be collected as text, no share sheet opens; a toast is
                    // shown and the selection is cleared.
                    if (forwardText.length() == 0) {
                        this.support.showToast("Open the photo to save or share it safely");
                        this.support.clearSelection();
                    } else {
                        // If the chooser cannot be opened, the failure is swallowed. The selection
                        // is cleared either way.
                        try {
                            Intent intent = new Intent("android.intent.action.SEND");
                            intent.setType("text/plain");
                            intent.putExtra("android.intent.extra.TEXT", forwardText.toString());
                            this.support.startActivity(Intent.createChooser(intent, "Forward"));
                        } catch (Exception ignored) {
                        }
                        this.support.clearSelection();
                    }
                }
                break;
            }
            case 10: {
                // Zeroing the reply target cancels the pending reply, because the send branch adds
                // reply_to_id only for ids above zero.
                this.support.replyToMessageId = 0L;
                View replyBar = this.support.replyBar;
                if (replyBar != null) {
                    replyBar.setVisibility(View.GONE);
                }
                TextView previewView = this.support.replyPreviewText;
                if (previewView != null) {
                    previewView.setText("");
                }
                break;
            }
            case 11:
                // With a recording that is both running and locked, the send button finishes the
                // voice note instead of sending typed text.
                if (this.support.recording && this.support.lockedRecording) {
                    this.support.finishRecording(true);
                } else if (this.support.hasInputText()) {
                    String messageText = InputText.readTrimmed(this.support.messageInput);
                    // Text is sent only when it is non-empty, no send or upload is in progress,
                    // and the connection is up. Setting sending to true right away makes further
                    // taps fail this check while the flag stays set.
                    if (!messageText.isEmpty() && !this.support.sending && !this.support.uploading && this.support.connected) {
                        // The keyboard state is captured before the input is cleared, so focus can
                        // be restored the same way afterwards.
                        boolean keyboardWasOpen = this.support.isImeVisible();
                        this.support.sending = true;
                        // The input is emptied before the request is made. On failure the catch
                        // block puts the text back only if the field is still empty, so anything
                        // typed in the meantime is not overwritten.
                        this.support.messageInput.setText(StringResourceTable.of(""));
                        this.support.messageInput.requestFocus();
                        this.support.updateSendButtons();
                        if (keyboardWasOpen) {
                            this.support.focusInput();
                        }
                        try {
                            JSONObject payload = Support.buildAction("send");
                            payload.put("message", messageText);
                            if (this.support.replyToMessageId > 0L) {
                                payload.put("reply_to_id", this.support.replyToMessageId);
                            }
                            // Both callbacks receive the sent text and the earlier keyboard state.
                            this.support.postApi("user/messages.php", payload, new SendResultConsumer(this.support, messageText, keyboardWasOpen), new SupportConnectRunnable(this.support, messageText, keyboardWasOpen));
                        } catch (Exception e) {
                            this.support.sending = false;
                            EditText input = this.support.messageInput;
                            if (input != null && TextUtils.isEmpty(input.getText().toString())) {
                                this.support.messageInput.setText(messageText);
                                this.support.messageInput.setSelection(this.support.messageInput.getText().length());
                                this.support.messageInput.requestFocus();
                                if (keyboardWasOpen) {
                                    this.support.focusInput();
                                }
                            }
                            this.support.updateSendButtons();
                            this.support.showToast("Unable to send message");
                        }
                    }
                }
                break;
            case 12:
                // This works like a back action: with no selected messages it closes the screen,
                // and otherwise it only clears the selection.
                if (this.support.selectedKeys.isEmpty()) {
                    this.support.finish();
                } else {
                    this.support.clearSelection();
                }
                break;
            case 13:
                // Image picking is allowed only while connected and not uploading. The pick is
                // limited to JPEG, PNG and WebP, and the result comes back to the activity under
                // request code 7311.
                if (!this.support.uploading && this.support.connected) {
                    Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                    intent.addCategory("android.intent.category.OPENABLE");
                    intent.setType("image/*");
                    intent.putExtra("android.intent.extra.MIME_TYPES", new String[]{"image/jpeg", "image/png", "image/webp"});
                    intent.addFlags(1);
                    this.support.startActivityForResult(intent, 7311);
                }
                break;
            case 14:
                this.support.handleMicButton();
                break;
            case 15:
                if (this.support.messageInput != null) {
                    // A fixed emoji string is inserted at the cursor. Math.max turns the -1 that
                    // getSelectionStart returns when there is no cursor into 0, since inserting at
                    // a negative index would throw.
                    this.support.messageInput.getText().insert(Math.max(0, this.support.messageInput.getSelectionStart()), "\ud83d\ude0a");
                    this.support.messageInput.requestFocus();
                    try {
                        InputMethodManager inputMethodManager = (InputMethodManager) this.support.getSystemService("input_method");
                        if (inputMethodManager != null && this.support.messageInput != null) {
                            inputMethodManager.showSoftInput(this.support.messageInput, 1);
                        }
                    } catch (Exception ignored) {
                    }
                }
                break;
            case 16:
                // The overflow menu items are added with titles only and no ids. Taps on them go
                // to SupportMenuItemClickListener.
                PopupMenu popupMenu = new PopupMenu(this.support, view);
                popupMenu.getMenu().add("Call history");
                popupMenu.getMenu().add("Support tickets");
                popupMenu.getMenu().add("Media & files");
                popupMenu.getMenu().add("Queue status");
                popupMenu.getMenu().add("Send diagnostics");
                popupMenu.getMenu().add("Rate support");
                popupMenu.getMenu().add("Refresh");
                popupMenu.setOnMenuItemClickListener(new SupportMenuItemClickListener(this.support, 0));
                popupMenu.show();
                break;
            case 17:
                // Returning to a call works only when activeCallId is positive. The call id, the
                // audio type and the current support server index are passed to the call screen.
                if (this.support.activeCallId > 0L) {
                    Intent callIntent = new Intent(this.support, SupportCallActivity.class);
                    callIntent.putExtra("call_id", this.support.activeCallId);
                    callIntent.putExtra("call_type", "audio");
                    callIntent.putExtra("support_server_index", SupportServerStore.getServerIndex(this.support));
                    callIntent.addFlags(537001984);
                    this.support.startActivity(callIntent);
                }
                break;
            default:
                // Any other action value cancels an active recording by calling
                // finishRecording(false) and shows a toast. With no recording running, it does
                // nothing.
                if (this.support.recording) {
                    this.support.finishRecording(false);
                    this.support.showToast("Voice note cancelled");
                }
                break;
        }
    }
}
