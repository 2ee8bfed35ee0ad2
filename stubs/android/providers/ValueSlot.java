package providers;

import sync.Waiter;
import values.ValueRef;

/** Stand-in for firebase-components' OptionalProvider: a value provided once, UNSET before. */
public final class ValueSlot {
    public static final ValueRef UNSET = () -> null;
    public ValueRef ref = UNSET;
    public Waiter waiter = new Waiter();
}
