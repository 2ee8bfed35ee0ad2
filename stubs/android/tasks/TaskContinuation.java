package tasks;

/** Stand-in for play-services' Continuation: the next task's value from a finished task. */
public interface TaskContinuation {
    Object waitForToken(TaskResult task) throws Exception;
}
