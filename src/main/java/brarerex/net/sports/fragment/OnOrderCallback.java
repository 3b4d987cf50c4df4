package brarerex.net.sports.fragment;

import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import brarerex.net.sports.R;
import brarerex.net.sports.adapter.OnOrderAdapter2;
import brarerex.net.sports.bean.OnOrder;
import brarerex.net.sports.bean.Order;
import brarerex.net.sports.network.AsyncHttpResponseHandler;
import brarerex.net.sports.network.HttpResult;
import brarerex.net.sports.view.XListViewFooter;

/**
 * Answer of Order/index for the tab that asked: its orders grow by the page, its tab shows the
 * count (the answer's total), and more can be pulled while fewer than that are shown. A reload
 * from page 1 (resetPaging) goes on from the pages it covered. Shown when the tab is still the
 * current one.
 */
class OnOrderCallback implements AsyncHttpResponseHandler {
    private final OnOrderFragment fragment;
    private final int tab;
    private final int page;

    OnOrderCallback(OnOrderFragment fragment) {
        this.fragment = fragment;
        // The tab is fixed when the request is made, so a late answer still fills the tab that
        // asked, even after the user has switched tabs.
        this.tab = fragment.currentTab;
        // The page asked for is recorded, so a failure can step back to the page before.
        this.page = tab == 0 ? 1 : tabOrders(fragment, tab).getPage();
    }

    /**
     * The orders of a tab: 1 in progress, 2 complete, 3 cancelled.
     */
    static OnOrder tabOrders(OnOrderFragment fragment, int tab) {
        // Any tab other than 1 or 2 gets the cancelled orders.
        return tab == 1 ? fragment.executingOrders : tab == 2 ? fragment.completeOrders : fragment.cancelOrders;
    }

    @Override
    public void onSuccess(byte[] data) {
        // tab 0: asked before the list was set up (resetPaging of a new fragment); it loads itself
        if (tab == 0) {
            return;
        }
        // The spinner stops on any answer, even one that reports no success.
        fragment.mRefreshLayout.setRefreshing(false);
        HttpResult<List<Order>> result = new Gson().fromJson(new String(data),
                new TypeToken<HttpResult<List<Order>>>() {
                }.getType());
        if (!result.isSuccess()) {
            return;
        }
        OnOrder orders = tabOrders(fragment, tab);
        // Each answer adds to the tab's orders; nothing here clears them.
        orders.getOrders().addAll(result.getContent());
        // After a reload from page 1 that covered savePage pages, page becomes savePage + 1 with
        // 10 per page; e.g. savePage 3 leaves page 4. Resetting savePage to 1 makes this happen
        // only once.
        if (orders.getPage() == 1 && orders.getSavePage() > 1) {
            orders.setPage(orders.getSavePage() + 1);
            orders.setPageNumber(10);
            orders.setSavePage(1);
        }
        // More can be pulled while fewer orders are held than the total; e.g. 20 of 25 allows
        // another pull.
        orders.setPull(orders.getOrders().size() < result.getTotal());

        TextView tabView = tab == 1 ? fragment.mExecuting : tab == 2 ? fragment.mComplete : fragment.mCancel;
        int name = tab == 1 ? R.string.executing : tab == 2 ? R.string.complete : R.string.cancelled;
        // The tab shows its name followed by the total in brackets, e.g. "(25)".
        tabView.setText(fragment.getString(name) + "(" + result.getTotal() + ")");
        if (tab == 1) {
            fragment.executingCount = result.getTotal();
        }

        // Counts update for every tab, but the list only for the current one.
        if (tab != fragment.currentTab) {
            return;
        }
        if (fragment.orderAdapter == null) {
            fragment.orderAdapter = new OnOrderAdapter2(fragment);
            fragment.orderAdapter.setListener(new OrderActionHandler(fragment));
        }
        fragment.orderAdapter.setOrders(orders.getOrders());
        // The adapter is set only once; later answers only notify it.
        if (fragment.mListView.getAdapter() == null) {
            fragment.mListView.setAdapter(fragment.orderAdapter);
        } else {
            fragment.orderAdapter.notifyDataSetChanged();
        }
        boolean empty = orders.getOrders().isEmpty();
        fragment.mListView.setVisibility(empty ? View.GONE : View.VISIBLE);
        fragment.mEmptyLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
        if (orders.isPull()) {
            fragment.mListView.setPullLoadEnable(true, XListViewFooter.STATE_NORMAL);
        } else {
            fragment.mListView.setPullLoadEnable(false, XListViewFooter.STATE_NO_MORE);
        }
    }

    @Override
    public void onFailure() {
        if (tab == 0) {
            return;
        }
        fragment.mRefreshLayout.setRefreshing(false);
        // A failed page after the first is undone, so the next pull asks for that page again.
        if (page > 1) {
            tabOrders(fragment, tab).setPage(page - 1);
            fragment.mListView.setPullLoadEnable(true, XListViewFooter.STATE_NORMAL);
        }
    }
}
