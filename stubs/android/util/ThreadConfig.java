package util;

import android.os.StrictMode;

/** Stand-in for a thread factory's settings: the priority and StrictMode policy of its threads. */
public final class ThreadConfig {
    public final int priority;
    public final StrictMode.ThreadPolicy policy;

    public ThreadConfig(int priority, StrictMode.ThreadPolicy policy) {
        this.priority = priority;
        this.policy = policy;
    }
}
