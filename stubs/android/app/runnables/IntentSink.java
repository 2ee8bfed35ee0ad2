package app.runnables;

import android.content.Intent;

/** Stand-in for Firebase messaging's intent handler that a queued intent is handed to. */
public interface IntentSink {
    void accept(Intent intent);
}
