package runnables;

import app.handlers.AudioRouter;

/**
 * A task run later on a handler; mode 17 applies the audio router's call route.
 */
public final class DeferredTask implements Runnable {
    public final int mode;
    public final Object target;

    public DeferredTask(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void run() {
        ((AudioRouter) target).applyCommunicationRoute();
    }
}
