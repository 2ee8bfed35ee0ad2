package app.runnables;

import tasks.TaskCompleter;

/** Stand-in for Firebase messaging's pending service request: completed when handled. */
public final class PendingRequest {
    public final TaskCompleter completion = new TaskCompleter();
}
