/*
 * Runs the next attempt of a request: it passes attempt plus one, and otherwise identical
 * arguments, to ConnectionHelper.attemptRequest.
 */
package app.handlers;

import android.content.Context;

public final class RetryRunnable implements Runnable {
    public final Context context;
    public final int mode;
    public final String key;
    public final String value;
    public final String label;
    public final int attempt;
    public final ResultCallback callback;

    public RetryRunnable(int mode, int attempt, Context context, String key, String value, String label, ResultCallback callback) {
        this.context = context;
        this.mode = mode;
        this.key = key;
        this.value = value;
        this.label = label;
        this.attempt = attempt;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // For example, a runnable built with attempt 2 makes call attempt 3, so each scheduled
        // retry raises the count by exactly one.
        int nextAttempt = attempt + 1;
        Context context = this.context;
        // The callback is handed through unchanged, so the final result still reaches the original
        // caller.
        ConnectionHelper.attemptRequest(mode, nextAttempt, context, key, value, label, callback);
    }
}
