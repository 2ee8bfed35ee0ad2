package tasks;

/**
 * Stand-in for play-services' OnCompleteListener. Implementers override one of the two names;
 * the task calls onTaskComplete.
 */
public interface TaskCallback {
    default void onTaskComplete(TaskResult task) {
        onResultReceived(task);
    }

    default void onResultReceived(TaskResult task) {
    }
}
