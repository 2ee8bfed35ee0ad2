package providers;

import java.util.HashSet;
import java.util.Set;

import values.ValueRef;

/** Stand-in for firebase-components' LazySet: providers queued until values is resolved. */
public final class DeferredList {
    public Set<Object> values;
    public final Set<ValueRef> refs = new HashSet<>();
}
