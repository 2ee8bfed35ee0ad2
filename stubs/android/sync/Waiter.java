package sync;

import values.ValueRef;

/** Stand-in for firebase-components' deferred-provider handler that waits for a value. */
public final class Waiter {
    /**
     * Receives the value once it is provided. This is the slot's first handler, which nothing
     * chains onto here, so it has no consumer to pass the value to.
     */
    public void handle(ValueRef ref) {
    }
}
