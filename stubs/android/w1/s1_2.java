package w1;

import android.os.Looper;

/** Stand-in for Firebase Analytics' session manager: its measurement instance (j). */
public final class s1_2 {
    public final Object j;

    public s1_2(n0_2 measurement) {
        this.j = measurement;
    }

    /** The session work runs on the main thread here. */
    public void g() {
        if (Looper.myLooper() != Looper.getMainLooper()) throw new IllegalStateException("Not on the main thread");
    }

    public void k() {
        g();
    }
}
