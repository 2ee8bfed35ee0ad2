/*
 * Handles the JSON result of sending a support message. On both paths it first clears the sending
 * flag and finally refreshes the send buttons. When "ok" is true it clears the reply state and
 * refocuses the input; otherwise it puts the unsent draft back and shows the error.
 */
package app.handlers;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvetec.bbazjannnat555j.Support;

import java.util.function.Consumer;

import org.json.JSONObject;

public final class SendResultConsumer implements Consumer {
    /**
     * draft is the text that was sent, kept so it can be restored on failure; advanceFocus decides
     * whether focusInput is also called.
     */
    public final boolean advanceFocus;
    public final String draft;
    public final Support support;

    public SendResultConsumer(Support support, String draft, boolean advanceFocus) {
        this.support = support;
        this.advanceFocus = advanceFocus;
        this.draft = draft;
    }

    @Override
    public final void accept(Object value) {
        Support support = this.support;
        boolean advanceFocus = this.advanceFocus;
        String draft = this.draft;
        JSONObject result = (JSONObject) value;
        // This is cleared first so that updateSendButtons at the end sees the send as finished,
        // whichever branch runs; a value that is not a JSONObject fails the cast above before this
        // point.
        support.sending = false;
        // A missing "ok" key counts as failure, because optBoolean returns false for it.
        if (result.optBoolean("ok")) {
            support.replyToMessageId = 0L;
            View view = support.replyBar;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            TextView textView = support.replyPreviewText;
            if (textView != null) {
                textView.setText("");
            }
            support.sendTyping(false);
            View input = support.messageInput;
            if (input != null) {
                input.requestFocus();
                // The caret goes to the end of the current text, or to 0 when getText returns
                // null.
                support.messageInput.setSelection(support.messageInput.getText() != null ? support.messageInput.getText().length() : 0);
                if (advanceFocus && !support.isImeVisible()) {
                    support.focusInput();
                }
            }
        } else {
            EditText editText = support.messageInput;
            // The draft is put back only into an empty field, so anything typed while the send was
            // pending is kept.
            if (editText != null && TextUtils.isEmpty(editText.getText().toString())) {
                // restore the unsent text so it is not lost
                support.messageInput.setText(draft);
                support.messageInput.setSelection(support.messageInput.getText().length());
                support.messageInput.requestFocus();
                if (advanceFocus) {
                    support.focusInput();
                }
            }
            // When the result has no "error" string, the fallback text "Message not sent" is
            // shown.
            support.showReply(result.optString("error", "Message not sent"));
        }
        support.updateSendButtons();
    }
}
