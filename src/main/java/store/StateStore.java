package store;

/**
 * The state a ScopedState exposes.
 */
public interface StateStore {
}
