/*
 * Adds a single accessor, getState, returning a StateStore, to the r_2 contract.
 */
package app.state;

import androidx.lifecycle.r_2;

import store.StateStore;

public interface ScopedState extends r_2 {
    StateStore getState();
}
