package events;

import h.BaseScreen;

/**
 * Something that happens on a screen, delivered later through the screen's dispatcher.
 */
public interface ScreenEvent {
    void dispatch(BaseScreen screen);
}
