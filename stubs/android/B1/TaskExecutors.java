package B1;

/** Stand-in for play-services' TaskExecutors, over the served one. */
public final class TaskExecutors {
    public static final TaskExecutor mainThread = com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD::execute;
}
