package brarerex.net.sports.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Pull to refresh of the order list reloads the current tab from its first page.
 */
class OrderRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final OnOrderFragment fragment;

    OrderRefreshListener(OnOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // Restarting at the first page lets the refreshed rows replace the list rather than extend
        // it.
        fragment.resetPaging();
    }
}
