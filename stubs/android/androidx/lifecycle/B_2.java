package androidx.lifecycle;

/** Stand-in for a merged holder whose field j carries the object a queued task works on. */
public final class B_2 {
    public final Object j;

    public B_2(Object j) {
        this.j = j;
    }
}
