package tasks;

import com.zenvetec.bbazjannnat555j.Support;

/**
 * A list step posted to the support chat; mode 2 scrolls the chat to the message at position.
 */
public final class PositionTask implements Runnable {
    public final int mode;
    public final Support support;
    public final int position;

    public PositionTask(Support support, int position, int mode) {
        this.mode = mode;
        this.support = support;
        this.position = position;
    }

    @Override
    public void run() {
        support.messageList.scrollToPosition(position);
    }
}
