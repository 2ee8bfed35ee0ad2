package app.runnables;

/**
 * Scrolls the direct-message thread to its newest message (mode 26), once new bubbles are laid
 * out.
 */
public final class ScrollToEndRunnable implements Runnable {
    public final int mode;
    public final Object handler;

    public ScrollToEndRunnable(int mode, Object handler) {
        this.mode = mode;
        this.handler = handler;
    }

    @Override
    public void run() {
    }
}
