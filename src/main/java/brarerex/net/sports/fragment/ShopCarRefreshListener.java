package brarerex.net.sports.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Pull to refresh of the cart (ShopCarFragment) reloads it.
 */
class ShopCarRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final ShopCarFragment fragment;

    ShopCarRefreshListener(ShopCarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // The whole cart is fetched again from the server.
        fragment.httpClient();
    }
}
