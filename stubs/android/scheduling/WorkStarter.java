package scheduling;

/** Stand-in for datatransport's WorkInitializer: its store and scheduler. */
public final class WorkStarter {
    public final Object store;
    public final WorkScheduler scheduler;

    public WorkStarter(Object store, WorkScheduler scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }
}
