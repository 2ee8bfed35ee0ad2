package sync;

/** Stand-in for firebase-components' deferred-provider handler that waits for a value. */
public final class Waiter {
}
