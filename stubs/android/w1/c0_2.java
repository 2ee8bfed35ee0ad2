package w1;

/**
 * Stand-in for Firebase Analytics' stored session state: the foreground flag (u), last event
 * time (y), session id (z) and first-open referrer (E).
 */
public final class c0_2 {
    /** One stored value. */
    public static final class Value {
        private Object value;

        public boolean a() {
            return Boolean.TRUE.equals(value);
        }

        public void b(Object value) {
            this.value = value;
        }

        public String i() {
            return value == null ? "" : value.toString();
        }
    }

    private static final long SESSION_TIMEOUT_MS = 30 * 60 * 1000L;
    public final Value u = new Value();
    public final Value y = new Value();
    public final Value z = new Value();
    public final Value E = new Value();

    /** True when the last event lies more than the session timeout before time. */
    public boolean q(long time) {
        Object last = y.value;
        return !(last instanceof Long) || time - (Long) last > SESSION_TIMEOUT_MS;
    }

    /** Ends the session: its id and last event time are forgotten. */
    public void l() {
        y.value = null;
        z.value = null;
    }
}
