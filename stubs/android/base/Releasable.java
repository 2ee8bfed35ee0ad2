package base;

/** Stand-in for a play-services runnable wrapper that frees its resource after running. */
public interface Releasable {
    void release();
}
