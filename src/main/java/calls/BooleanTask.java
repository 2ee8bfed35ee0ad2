package calls;

import app.handlers.AudioRouter;
import app.handlers.JsCallBridge;

/**
 * A call-page step that carries a flag; mode 3 turns the call's speaker on or off.
 */
public final class BooleanTask implements Runnable {
    public final int mode;
    public final Object target;
    public final boolean value;

    public BooleanTask(int mode, Object target, boolean value) {
        this.mode = mode;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        AudioRouter router = ((JsCallBridge) target).activity.audioController;
        if (router != null) {
            router.currentSpeakerOn = value;
            router.scheduleApply();
        }
    }
}
