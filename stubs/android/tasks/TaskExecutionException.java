package tasks;

/** Stand-in for play-services' RuntimeExecutionException: a task's failure, rethrown. */
public final class TaskExecutionException extends RuntimeException {
    public TaskExecutionException(Exception cause) {
        super(cause);
    }
}
