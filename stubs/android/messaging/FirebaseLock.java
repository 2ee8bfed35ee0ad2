package messaging;

/** Stand-in for Firebase messaging's static token lock. */
public final class FirebaseLock {
}
