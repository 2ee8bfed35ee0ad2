package app.runnables;

/** Stand-in for the Callable that play-services' Tasks.call runs for its task. */
public interface ImageLoadCallback {
    Object get() throws Exception;
}
