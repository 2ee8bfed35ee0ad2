package w1;

import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for Firebase Analytics' event logger. There is no analytics backend here: events and
 * user properties go to Logcat. j is the measurement instance.
 */
public final class N0_2 {
    public Object j;

    public void l(String origin, String name, Bundle params, boolean fromApp, boolean fromListener, long time) {
        Log.d("FA", origin + " event " + name + " " + params + " at " + time);
    }

    public void o(long time, Bundle params, String origin, String name) {
        l(origin, name, params, true, false, time);
    }

    public void r(long time, Long value, String origin, String name) {
        Log.d("FA", origin + " property " + name + " = " + value + " at " + time);
    }

    public void y() {
        Log.d("FA", "default consent applied");
    }
}
