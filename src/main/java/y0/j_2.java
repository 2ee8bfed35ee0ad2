package y0;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** SwipeRefreshLayout's refresh listener under its short names. */
public interface j_2 extends SwipeRefreshLayout.OnRefreshListener {
    void i();

    @Override
    default void onRefresh() {
        i();
    }
}
