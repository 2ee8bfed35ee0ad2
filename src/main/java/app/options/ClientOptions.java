package app.options;

/**
 * Options a client is built with.
 */
public interface ClientOptions {
}
