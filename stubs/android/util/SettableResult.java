package util;

import futures.ResultSink;
import tasks.TaskResult;

/** Stand-in for a settable future, over the task stand-in. */
public final class SettableResult implements ResultSink {
    public final TaskResult task = new TaskResult();

    @Override
    public void setResult(Object result) {
        task.setResult(result);
    }

    @Override
    public void setError(Exception error) {
        task.fail(error);
    }
}
