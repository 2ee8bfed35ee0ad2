package w1;

/** Stand-in for Firebase Analytics' log client component. */
public final class h0_2 extends l0.b_2 {
}
