package brarerex.net.sports.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.Button;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import brarerex.net.sports.R;
import brarerex.net.sports.adapter.NotOrdersAdapter;
import brarerex.net.sports.bean.ShoppingCart;
import brarerex.net.sports.common.BaseFragment;
import brarerex.net.sports.network.ResultCallBack;
import brarerex.net.sports.utils.DisplayUtils;

/**
 * Answer of Cart/cartList for either cart screen (NotOrdersFragment, ShopCarFragment): a new
 * adapter shows the rows, all selected, and the total follows. An answer that comes before the
 * screen has its view is left, as the view asks again when it is made.
 */
class NotOrderCallback extends ResultCallBack {
    private final BaseFragment fragment;

    NotOrderCallback(BaseFragment fragment) {
        super(new TypeToken<List<ShoppingCart>>() {
        }.getType());
        this.fragment = fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void logicOk(Object obj) {
        // The tab's switch asks before its view is made; the view asks again once it is there.
        if (fragment.getView() == null) {
            return;
        }
        List<ShoppingCart> list = (List<ShoppingCart>) obj;
        // Anything that is not a NotOrdersFragment is taken as a ShopCarFragment; both take the
        // same steps on their own fields.
        if (fragment instanceof NotOrdersFragment) {
            NotOrdersFragment cart = (NotOrdersFragment) fragment;
            cart.cartList = list;
            cart.cartAdapter = show(list, cart.mListView, cart.mSelectAll, cart.mRefreshLayout);
            cart.updateTotal();
        } else {
            ShopCarFragment cart = (ShopCarFragment) fragment;
            cart.shoppingCarts = list;
            cart.cartAdapter = show(list, cart.mListView, cart.mSelectAll, cart.mRefreshLayout);
            cart.updateTotal();
        }
    }

    /**
     * A new adapter on each answer replaces the rows, rather than adding to the old ones.
     */
    private NotOrdersAdapter show(List<ShoppingCart> list, ListView listView, Button selectAll, SwipeRefreshLayout refreshLayout) {
        NotOrdersAdapter adapter = new NotOrdersAdapter();
        adapter.setData(list);
        listView.setAdapter(adapter);
        // Select-all shows its "on" mark, matching rows that start selected.
        DisplayUtils.setDrawableLeft(fragment.getContext(), R.mipmap.radio_red_on, selectAll);
        // Success stops the spinner here; failures stop it in stopRefreshing.
        refreshLayout.setRefreshing(false);
        return adapter;
    }

    @Override
    public void logicFailure(String msg) {
        stopRefreshing();
    }

    @Override
    public void resultsFailure(String msg) {
        stopRefreshing();
    }

    /**
     * Both failures only stop the spinner. With no view there is no layout to touch.
     */
    private void stopRefreshing() {
        if (fragment.getView() == null) {
            return;
        }
        // The same fragment types as in logicOk; anything that is not a NotOrdersFragment is cast
        // to ShopCarFragment.
        if (fragment instanceof NotOrdersFragment) {
            ((NotOrdersFragment) fragment).mRefreshLayout.setRefreshing(false);
        } else {
            ((ShopCarFragment) fragment).mRefreshLayout.setRefreshing(false);
        }
    }
}
