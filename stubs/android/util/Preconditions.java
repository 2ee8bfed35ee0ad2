package util;

/** Stand-in for Play services' Preconditions.checkNotNull. */
public final class Preconditions {
    public static <T> T checkNotNull(T value) {
        if (value == null) throw new NullPointerException("null reference");
        return value;
    }
}
