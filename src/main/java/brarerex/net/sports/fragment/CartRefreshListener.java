package brarerex.net.sports.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Pull to refresh of the cart (NotOrdersFragment) reloads it.
 */
class CartRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final NotOrdersFragment fragment;

    CartRefreshListener(NotOrdersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // This only starts the reload; nothing here stops the refresh spinner.
        fragment.httpClient();
    }
}
