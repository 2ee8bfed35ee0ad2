package androidx.lifecycle;

/**
 * Marker super-interface of app.state.ScopedState.
 */
public interface r_2 {
}
