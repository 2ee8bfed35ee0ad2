package app.handlers;

/** ToggleListener under the name the realtime service's callback implements. */
public interface ToggleCallback extends ToggleListener {
}
