package guard;

/** Stand-in for datatransport's SynchronizationGuard.CriticalSection (and its runnable). */
public interface GuardedAction extends Runnable {
    Object execute();
}
