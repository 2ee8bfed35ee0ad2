package app.runnables;

import app.handlers.UnsafeTextFilter;
import app.handlers.WebViewBridge;

/**
 * Work posted to a view's thread. Mode 22 flags the field whose edit UnsafeTextFilter dropped;
 * any other mode closes the screen of a WebViewBridge whose page asked to close.
 */
public final class PostedTask implements Runnable {
    public final int mode;
    public final Object target;

    public PostedTask(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void run() {
        switch (mode) {
            case 22:
                ((UnsafeTextFilter) target).editText.setError("This text is not allowed");
                return;
            default:
                ((WebViewBridge) target).listener.finish();
                return;
        }
    }
}
