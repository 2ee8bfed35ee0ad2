package values;

/** Stand-in for firebase-components' Provider: gives its value. */
public interface ValueRef {
    Object get();
}
