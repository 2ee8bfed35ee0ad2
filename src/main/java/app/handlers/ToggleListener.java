/*
 * Callback that reports a value together with whether it was switched on or off.
 */
package app.handlers;

public interface ToggleListener {
    void onToggle(String value, boolean enabled);
}
