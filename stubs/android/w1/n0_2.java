package w1;

/**
 * Stand-in for Firebase Analytics' measurement instance: collection consent (H), its logger (o),
 * session state (n) and event logger (v). The static checks fail for a missing component.
 */
public final class n0_2 {
    public Boolean H;
    public final T_2 o = new T_2();
    public final c0_2 n = new c0_2();
    public final N0_2 v = new N0_2();

    public n0_2() {
        v.j = this;
    }

    /** Whether data collection is on: on unless turned off. */
    public boolean b() {
        return H == null || H;
    }

    public c0_2 q() {
        return n;
    }

    public static void j(c0_2 component) {
        if (component == null) throw new IllegalStateException("Component not created");
    }

    public static void k(N0_2 component) {
        if (component == null) throw new IllegalStateException("Component not created");
    }

    public static void l(T_2 component) {
        if (component == null) throw new IllegalStateException("Component not created");
    }
}
