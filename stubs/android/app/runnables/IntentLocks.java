package app.runnables;

import android.content.Intent;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Stand-in for Firebase messaging's WakeLockHolder: the intents still being handled. */
public final class IntentLocks {
    public static final Set<Intent> held = Collections.synchronizedSet(new HashSet<>());

    public static void release(Intent intent) {
        held.remove(intent);
    }
}
