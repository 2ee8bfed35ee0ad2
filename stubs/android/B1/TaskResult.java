package B1;

/** Stand-in for play-services' Task as the login screen chains it, with short-named listeners. */
public class TaskResult extends tasks.TaskResult {
    public TaskResult addListener(d_2 listener) {
        addListener(new tasks.TaskCallback() {
            @Override
            public void onTaskComplete(tasks.TaskResult task) {
                listener.e(TaskResult.this);
            }
        });
        return this;
    }
}
