/*
 * Routes a tap on a support chat message by an action code set at construction. Action 0 toggles
 * the message's selection only while the MessageAdapter is in selection mode, and action 1 always
 * toggles it. Action 2 and any other value first offer the tap to handleLongPress and act only
 * when it returns false. Action 2 then opens SupportCallActivity for an audio call with the
 * message's call id and the support server index, and any other value reopens Support asking it to
 * start a voice call.
 */
package app.images;

import android.content.Intent;
import android.view.View;

import com.zenvetec.bbazjannnat555j.Support;
import com.zenvetec.bbazjannnat555j.SupportCallActivity;
import com.zenvetec.bbazjannnat555j.model.MessageModel;

import app.handlers.ConnectionHelper;

public final class SupportActionClickListener implements View.OnClickListener {
    public final int action;
    public final MessageAdapter holder;
    public final MessageModel message;

    public SupportActionClickListener(MessageAdapter holder, MessageModel message, int action) {
        this.action = action;
        this.holder = holder;
        this.message = message;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                // Outside selection mode, action 0 ignores the tap.
                if (holder.isSelectionMode()) {
                    Support.toggleSelection(holder.support, message);
                }
                break;
            case 1:
                Support.toggleSelection(holder.support, message);
                break;
            case 2:
                if (!holder.handleLongPress(message)) {
                    Intent intent = new Intent(holder.support, SupportCallActivity.class);
                    intent.putExtra("call_id", message.getCallId());
                    intent.putExtra("call_type", "audio");
                    intent.putExtra("support_server_index", ConnectionHelper.getSupportServerIndex(holder.support));
                    // addFlags keeps any flags already on the intent and ORs these raw values in.
                    intent.addFlags(537001984);
                    holder.support.startActivity(intent);
                }
                break;
            default:
                if (!holder.handleLongPress(message)) {
                    Intent intent = new Intent(holder.support, Support.class);
                    intent.putExtra("start_voice_call", true);
                    intent.addFlags(603979776);
                    holder.support.startActivity(intent);
                }
                break;
        }
    }
}
