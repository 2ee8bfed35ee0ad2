/*
 * Starts or extends message selection on a long press. With no Support screen it returns false, so
 * the press is not consumed; a null message is consumed with no change. If nothing is selected
 * yet, the message's stableKey is added directly; otherwise its selection is toggled. Both cases
 * then refresh the selection bar and the whole adapter.
 */
package app.images;

import android.view.View;

import com.zenvetec.bbazjannnat555j.Support;
import com.zenvetec.bbazjannnat555j.model.MessageModel;

import app.callback.ResponseCallback;

public final class SupportLongClickListener implements View.OnLongClickListener {
    public final MessageAdapter holder;
    public final MessageModel message;

    public SupportLongClickListener(MessageAdapter holder, MessageModel message) {
        this.holder = holder;
        this.message = message;
    }

    @Override
    public final boolean onLongClick(View v) {
        Support holderRef = holder.support;
        if (holderRef == null) {
            return false;
        }
        if (message == null) {
            return true;
        }
        Support support = holderRef;
        if (support.selectedKeys.isEmpty()) {
            support.selectedKeys.add(message.stableKey());
        } else {
            Support.toggleSelection(support, message);
        }
        support.updateSelectionBar();
        support.messageAdapter.notifyDataSetChanged();
        return true;
    }
}
