package app.runnables;

import android.view.View;

import app.handlers.DirectMessageHandler;

/**
 * Scrolls the direct-message thread to its newest message (mode 26), once new bubbles are laid
 * out.
 */
public final class ScrollToEndRunnable implements Runnable {
    public final int mode;
    public final DirectMessageHandler handler;

    public ScrollToEndRunnable(int mode, DirectMessageHandler handler) {
        this.mode = mode;
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.activity.messageScroll.fullScroll(View.FOCUS_DOWN);
    }
}
