package brarerex.net.sports.fragment;

import brarerex.net.sports.bean.OnOrder;

/**
 * Loads the next page of the order list's current tab.
 */
class LoadMoreTask implements Runnable {
    private final OnOrderFragment fragment;

    LoadMoreTask(OnOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        OnOrder orders = OnOrderCallback.tabOrders(fragment, fragment.currentTab);
        // The page advances before the request; OnOrderCallback steps it back if the request
        // fails.
        orders.setPage(orders.getPage() + 1);
        fragment.httpClient();
    }
}
