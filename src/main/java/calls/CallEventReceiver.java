package calls;

import android.content.BroadcastReceiver;

/**
 * A receiver the call screens register for call events (see app.handlers.NotificationHelper).
 */
public abstract class CallEventReceiver extends BroadcastReceiver {
}
