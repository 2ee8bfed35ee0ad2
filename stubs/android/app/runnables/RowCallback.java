package app.runnables;

import java.util.HashMap;

import persistence.EventStore;

/** Stand-in for a datatransport cursor reader: the store, a map and a builder it fills. */
public final class RowCallback {
    public final EventStore store;
    public final HashMap map;
    public final ReportBuilder builder;
    public final int kind;

    public RowCallback(EventStore store, HashMap map, ReportBuilder builder, int kind) {
        this.store = store;
        this.map = map;
        this.builder = builder;
        this.kind = kind;
    }
}
