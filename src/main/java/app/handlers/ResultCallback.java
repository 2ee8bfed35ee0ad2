/*
 * Reports the end of an operation as a text label and a success flag.
 */
package app.handlers;

public interface ResultCallback {
    void onResult(String label, boolean success);
}
