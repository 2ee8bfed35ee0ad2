package app.images;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * {@link LinkedHashMap} that evicts its eldest entry once it holds more than {@link #MAX_SIZE} entries.
 */
public final class BoundedLinkedHashMap extends LinkedHashMap {
    private static final int MAX_SIZE = 20;

    @Override
    public final boolean removeEldestEntry(Map.Entry eldest) {
        // Checked after each put, so adding a 21st entry drops the eldest.
        return size() > MAX_SIZE;
    }

    /**
     * With access order true, eviction drops the least recently used entry.
     */
    public BoundedLinkedHashMap(int initialCapacity, float loadFactor,
                                boolean isAccessOrderedQueue) {
        super(initialCapacity, loadFactor, isAccessOrderedQueue);
    }
}
