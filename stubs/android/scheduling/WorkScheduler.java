package scheduling;

import transport.TransportTarget;

/** Stand-in for datatransport's WorkScheduler. */
public interface WorkScheduler {
    void schedule(TransportTarget target, int attempt, boolean force);
}
