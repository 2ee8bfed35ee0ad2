package B1;

import tasks.TaskCallback;
import tasks.TaskContinuation;

/**
 * Stand-in for play-services' continuation listener: when its task completes, runs the
 * continuation on the executor and completes the target with what it returns or throws.
 */
public final class TaskListenerImpl implements TaskCallback {
    public final TaskExecutor executor;
    public final TaskContinuation continuation;
    public final tasks.TaskResult target;

    public TaskListenerImpl(TaskExecutor executor, TaskContinuation continuation, tasks.TaskResult target) {
        this.executor = executor;
        this.continuation = continuation;
        this.target = target;
    }

    @Override
    public void onTaskComplete(tasks.TaskResult task) {
        executor.execute(() -> {
            try {
                target.setResult(continuation.waitForToken(task));
            } catch (Exception e) {
                target.fail(e);
            }
        });
    }
}
