package B1;

import java.util.concurrent.Executor;

/** Stand-in for the executor type of play-services' task listeners. */
public interface TaskExecutor extends Executor {
}
