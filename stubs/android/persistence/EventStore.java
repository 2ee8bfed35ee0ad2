package persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.runnables.RowCallback;
import functions.SelectorFunction;
import metrics.DropReason;

/**
 * Stand-in for datatransport's SQLiteEventStore. No transport runs on this device, so the store
 * has no database and queries find nothing.
 */
public final class EventStore {
    public final Clock clock = System::currentTimeMillis;
    public final Config config = new Config();

    /** Stand-in for datatransport's Clock. */
    public interface Clock {
        long getTime();
    }

    /** Stand-in for datatransport's EventStoreConfig. */
    public static final class Config {
        public long maxAgeMillis = 7L * 24 * 60 * 60 * 1000;
    }

    public static Object readCursor(Cursor cursor, RowCallback callback) {
        try {
            return null;
        } finally {
            cursor.close();
        }
    }

    public SQLiteDatabase database() {
        throw new IllegalStateException("No event store on this device");
    }

    public void recordDropped(int count, DropReason reason, String transportName) {
        throw new IllegalStateException("No event store on this device");
    }

    public Object runQuery(SelectorFunction query) {
        return java.util.Collections.emptyList();
    }
}
