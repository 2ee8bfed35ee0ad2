package w1;

/** Stand-in for Firebase Analytics' consent states. */
public enum x0_2 {
    UNINITIALIZED,
    DENIED,
    GRANTED
}
