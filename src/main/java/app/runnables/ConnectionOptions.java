package app.runnables;

/**
 * Connection settings a client is built with.
 */
public interface ConnectionOptions {
}
