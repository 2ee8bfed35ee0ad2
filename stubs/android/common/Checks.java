package common;

/** Stand-in for play-services' Preconditions.checkState. */
public final class Checks {
    public static void checkState(String message, boolean state) {
        if (!state) throw new IllegalStateException(message);
    }
}
