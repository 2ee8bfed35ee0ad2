package w1;

/** Stand-in for Firebase Analytics' consent-state codes: '1' granted, '0' denied. */
public final class A0_2 {
    public static x0_2 e(char code) {
        return code == '1' ? x0_2.GRANTED : code == '0' ? x0_2.DENIED : x0_2.UNINITIALIZED;
    }
}
