package events;

import h.BaseScreen;

/**
 * A ScreenEvent bound to its screen, ready to be posted to the screen's dispatcher.
 */
public final class ScreenEventWrapper implements Runnable {
    public final ScreenEvent event;
    public final BaseScreen screen;

    public ScreenEventWrapper(ScreenEvent event, BaseScreen screen) {
        this.event = event;
        this.screen = screen;
    }

    @Override
    public void run() {
        event.dispatch(screen);
    }
}
