package A0;

import java.io.IOException;

import tasks.TaskContinuation;
import tasks.TaskResult;

/**
 * Stand-in for Firebase messaging's topic continuations. Mode 8 (Play services present) passes
 * the subscriber on; mode 9 fails as messaging does without Play services.
 */
public final class TokenCallback implements TaskContinuation {
    public final int mode;

    public TokenCallback(int mode) {
        this.mode = mode;
    }

    @Override
    public Object waitForToken(TaskResult task) throws Exception {
        if (mode == 9) throw new IOException("SERVICE_NOT_AVAILABLE");
        return task.getResult();
    }
}
