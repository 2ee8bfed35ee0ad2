package refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh callback of the screens: a swipe on the SwipeRefreshLayout it is set on asks
 * the implementer to reload.
 */
public interface StatusCallback extends SwipeRefreshLayout.OnRefreshListener {
    void onRefreshRequested();

    @Override
    default void onRefresh() {
        onRefreshRequested();
    }
}
