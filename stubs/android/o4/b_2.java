package o4;

import android.util.Log;

/** Stand-in for Firebase Analytics' log sink of one level: formatted lines to Logcat. */
public final class b_2 {
    public final int priority;

    public b_2(int priority) {
        this.priority = priority;
    }

    public void b(String message) {
        Log.println(priority, "FA", message);
    }

    public void c(Object arg, String message) {
        b(message + ": " + arg);
    }

    public void d(Object arg1, Object arg2, String message) {
        b(message + ": " + arg1 + ", " + arg2);
    }

    public void e(String message, Object arg1, Object arg2, Object arg3) {
        b(message + ": " + arg1 + ", " + arg2 + ", " + arg3);
    }
}
