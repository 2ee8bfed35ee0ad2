package tasks;

/** Stand-in for play-services' TaskCompletionSource: completes its task. */
public final class TaskCompleter {
    public final TaskResult source = new TaskResult();

    public void complete(Object result) {
        source.setResult(result);
    }
}
