package compat;

/**
 * Q.ApplyInsetsListener under the name ActionDispatcher implements.
 */
public interface InsetsListener extends Q.ApplyInsetsListener {
}
