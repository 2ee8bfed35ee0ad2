package tasks;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Stand-in for play-services' Task implementation as the merged code reaches into it: completes
 * once with a result or an exception, then tells each queued listener. j, h and g are the short
 * names of isSuccessful, getResult and getException.
 */
public class TaskResult extends B1.q_2 {
    public final Object lock = new Object();
    public boolean complete;
    public boolean canceled;
    public Object result;
    public Exception exception;
    public final Queue<TaskCallback> listenerQueue = new ArrayDeque<>();

    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && !canceled && exception == null;
        }
    }

    @Override
    public boolean j() {
        return isSuccessful();
    }

    @Override
    public Object h() {
        return getResult();
    }

    @Override
    public Exception g() {
        return getException();
    }

    public Object getResult() {
        synchronized (lock) {
            if (exception != null) throw new TaskExecutionException(exception);
            return result;
        }
    }

    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    public void setResult(Object value) {
        synchronized (lock) {
            if (complete) throw new IllegalStateException("Task is already complete");
            result = value;
            complete = true;
        }
        flushListeners();
    }

    public void fail(Exception e) {
        synchronized (lock) {
            if (complete) throw new IllegalStateException("Task is already complete");
            exception = e;
            complete = true;
        }
        flushListeners();
    }

    public TaskResult addListener(TaskCallback listener) {
        synchronized (lock) {
            listenerQueue.add(listener);
        }
        flushListeners();
        return this;
    }

    public void flushListeners() {
        while (true) {
            TaskCallback listener;
            synchronized (lock) {
                if (!complete || (listener = listenerQueue.poll()) == null) return;
            }
            listener.onTaskComplete(this);
        }
    }
}
