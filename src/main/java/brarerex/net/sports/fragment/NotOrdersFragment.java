/*
 * Lists cart items, lets the user select them, and sends the selected ones to the server to be
 * removed, collected or ordered. Selection lives in the adapter's map from each ShoppingCart to a
 * Boolean. updateTotal, getSelectedOrders, validateMinQuantity and the select-all button all read
 * or write that map, so cartAdapter must exist before any of them run. Clicks reach onViewClick,
 * and server answers go to callback objects that are given this fragment. EventBus registration is
 * made with the view and undone in destroyView.
 */
package brarerex.net.sports.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import brarerex.net.sports.R;
import brarerex.net.sports.adapter.NotOrdersAdapter;
import brarerex.net.sports.bean.PrepareOrder;
import brarerex.net.sports.bean.ShoppingCart;
import brarerex.net.sports.bean.SubmitOrder;
import brarerex.net.sports.common.BaseFragment;
import brarerex.net.sports.common.Config;
import brarerex.net.sports.common.SportsApplication;
import brarerex.net.sports.event.EventMessage;
import brarerex.net.sports.network.HttpResultClient;
import brarerex.net.sports.utils.AppUtils;
import brarerex.net.sports.utils.DisplayUtils;
import brarerex.net.sports.utils.MD5Utils;

public class NotOrdersFragment extends BaseFragment {

    @Bind(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.notOrders_listView)
    ListView mListView;
    @Bind(R.id.notOrders_allPrice)
    TextView mAllPrice;
    @Bind(R.id.notOrders_all)
    TextView mAll;
    @Bind(R.id.notOrders_selectAll)
    Button mSelectAll;
    @Bind(R.id.notOrders_checkOrder)
    Button mCheckOrder;
    @Bind(R.id.notOrders_notEditLayout)
    LinearLayout mNotEditLayout;
    @Bind(R.id.notOrders_collection)
    Button mCollection;
    @Bind(R.id.notOrders_delete)
    Button mDelete;
    @Bind(R.id.notOrders_EditLayout)
    LinearLayout mEditLayout;

    /**
     * True while the edit bar is shown instead of the normal bar. Only the title's right button
     * flips it, and event type -2 clears it.
     */
    private boolean editMode = false;

    NotOrdersAdapter cartAdapter;
    List<ShoppingCart> cartList;

    /**
     * Joins the selected ids into one comma string and asks the server to remove them. With
     * nothing selected, getSelectedOrders gives null and no request goes out.
     */
    private void removeSelected() {
        //得到选中的数据
        List<SubmitOrder> submitOrders = getSelectedOrders();
        if (submitOrders != null) {
            StringBuffer stringBuffer = new StringBuffer();
            for (SubmitOrder submitOrder : submitOrders) {
                stringBuffer.append(submitOrder.getId() + ",");
            }
            // Strips the trailing comma: ids 3 and 7 build "3,7," and become "3,7". The list is
            // never empty here, so the buffer holds at least one id and one comma.
            String ids = stringBuffer.substring(0, stringBuffer.length() - 1);
            //删除购物车数据
            new HttpResultClient().removeCommod(ids, new RemoveCommodityCallback(this));
        }
    }

    /**
     * Rebuilds the footer from the selection map. Each selected item adds price times quantity to
     * the total and its quantity to the count. For example, selected items at 2.5 x 4 and 10 x 1
     * give a total of 20.0 and a count of 5. cartList.size() still counts every item, selected or
     * not.
     */
    public void updateTotal() {
        double total = 0;
        int number = 0;
        Set<ShoppingCart> set = cartAdapter.getSelectedMap().keySet();
        for (ShoppingCart key : set) {
            if (cartAdapter.getSelectedMap().get(key)) {
                total += key.getPrice() * key.getNumber();
                number += key.getNumber();
            }
        }

        mAllPrice.setText(String.valueOf(total));
        AppUtils.spannableText(getContext(), total, mAllPrice);
        mAll.setText(String.format(getString(R.string.allShop), cartList.size(), number));
    }

    /**
     * Makes one SubmitOrder, holding id and quantity, per selected item. It returns null rather
     * than an empty list when nothing is selected, which is why callers test for null. Entries
     * follow the HashMap's key order, not the list order.
     */
    private List<SubmitOrder> getSelectedOrders() {
        List<SubmitOrder> submitOrders = new ArrayList<SubmitOrder>();
        Set<ShoppingCart> set = cartAdapter.getSelectedMap().keySet();
        for (ShoppingCart key : set) {
            if (cartAdapter.getSelectedMap().get(key)) {
                SubmitOrder submitOrder = new SubmitOrder();
                submitOrder.setId(key.getId());
                submitOrder.setNumber(key.getNumber());
                submitOrders.add(submitOrder);
            }
        }
        if(submitOrders.size()==0){
            submitOrders=null;
        }
        return submitOrders;
    }

    private void collectSelected() {
        //判断是否有选中数据
        if (!cartAdapter.getSelectedMap().containsValue(true)) {
            Toast.makeText(getActivity(), R.string.selectHint, Toast.LENGTH_SHORT).show();
        } else {
            //得到id串
            String token = SportsApplication.getInstance().getCurrentUser().getToken();
            List<SubmitOrder> submitOrders = getSelectedOrders();
            if (submitOrders != null) {
                StringBuffer stringBuffer = new StringBuffer();
                for (SubmitOrder submitOrder : submitOrders) {
                    stringBuffer.append(submitOrder.getId() + ",");
                }
                String ids = stringBuffer.substring(0, stringBuffer.length() - 1);
                new HttpResultClient().colpladd(token, ids, new CollectOrderCallback(this));
            }
        }
    }

    /**
     * Orders only when every selected item meets its minimum quantity and at least one item is
     * selected. getSelectedOrders builds a new list on each call; the second list is the one sent.
     */
    private void checkoutOrder() {
        if (validateMinQuantity() && getSelectedOrders() != null) {
            PrepareOrder prepareOrder = new PrepareOrder();
            prepareOrder.setToken(SportsApplication.getInstance().getCurrentUser().getToken());
            prepareOrder.setProductInfo(getSelectedOrders());
            // The time is in whole seconds, and the same value is appended to the fixed string
            // before hashing. Time and sign must therefore come from this one reading.
            long currentTime = System.currentTimeMillis() / 1000;
            prepareOrder.setTime(currentTime);
            prepareOrder.setSign(MD5Utils
                    .get32MD5Value("SIGN_KEY_PLACEHOLDER" + currentTime));
            new HttpResultClient().submitOrder(getContext(), new Gson().toJson(prepareOrder), new SubmitOrderCallback(this));
        }
    }

    /**
     * Checks only selected items and stops at the first whose quantity is below its order_min,
     * with a toast naming it. Returns true when nothing is selected.
     */
    private boolean validateMinQuantity() {
        Set<ShoppingCart> shoppingCarts = cartAdapter.getSelectedMap().keySet();
        for (ShoppingCart key : shoppingCarts) {
            if (cartAdapter.getSelectedMap().get(key)) {
                if (key.getNumber() < key.getOrder_min()) {
                    Toast.makeText(getActivity(), key.getName() + "购买数量不能小于起订数",
                            Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    protected View onCreateView(LayoutInflater inflater) {
        // Inflated without a parent, then bound, which fills every @Bind field. The EventBus
        // registration here pairs with the unregister in destroyView.
        View view = inflater.inflate(R.layout.fragment_notorders, null);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    protected void onInit() {
        showTitle();
        mTxTitle.setText(R.string.notOrders);
        mTxRight.setText(R.string.edit);
        mTxRight.setOnClickListener(this);
        mSelectAll.setOnClickListener(this);
        mCollection.setOnClickListener(this);
        mDelete.setOnClickListener(this);
        mCheckOrder.setOnClickListener(this);
        mRefreshLayout.setColorSchemeResources(Config.REFRESHCOLOR);
        mRefreshLayout.setOnRefreshListener(new CartRefreshListener(this));
    }

    @Override
    protected void onViewClick(View view) {
        // Until the cart has come there is nothing to select, order, collect or delete.
        if (cartAdapter == null && view.getId() != R.id.title_btnBack && view.getId() != R.id.title_txRight)
            return;
        switch (view.getId()) {
            case R.id.title_btnBack:
                getFragmentManager().popBackStack();
                break;
            // Select all works as a toggle. If any item is unselected, every item becomes
            // selected; only when all are selected are they all cleared. An empty map takes the
            // clearing branch. Values are replaced on existing keys, so the map's structure does
            // not change while its key set is walked.
            case R.id.notOrders_selectAll:
                HashMap<ShoppingCart, Boolean> map = cartAdapter.getSelectedMap();
                if (map.containsValue(false)) {
                    DisplayUtils.setDrawableLeft(getContext(), R.mipmap.radio_red_on, mSelectAll);
                    Set<ShoppingCart> shoppingCartSet = map.keySet();
                    for (ShoppingCart shoppingCart : shoppingCartSet) {
                        if (!map.get(shoppingCart)) {
                            map.put(shoppingCart, true);
                        }
                    }
                } else {
                    DisplayUtils.setDrawableLeft(getContext(), R.mipmap.radio_red_off, mSelectAll);
                    Set<ShoppingCart> shoppingCartSet = map.keySet();
                    for (ShoppingCart shoppingCart : shoppingCartSet) {
                        if (map.get(shoppingCart)) {
                            map.put(shoppingCart, false);
                        }
                    }
                }
                // The list redraws its marks from the map, and the footer totals are rebuilt from
                // it.
                cartAdapter.notifyDataSetChanged();
                updateTotal();
                break;
            case R.id.notOrders_checkOrder:
                checkoutOrder();
                break;
            case R.id.notOrders_collection:
                collectSelected();
                break;
            case R.id.notOrders_delete:
                removeSelected();
                break;
            case R.id.title_txRight:
                if (editMode) {
                    mTxRight.setText(R.string.edit);
                    mNotEditLayout.setVisibility(View.VISIBLE);
                    mEditLayout.setVisibility(View.GONE);
                    editMode = false;
                } else {
                    mTxRight.setText(R.string.finish);
                    mNotEditLayout.setVisibility(View.GONE);
                    mEditLayout.setVisibility(View.VISIBLE);
                    editMode = true;
                }
                break;
        }
    }

    @Override
    public void httpClient() {
        new HttpResultClient().notOrder(new NotOrderCallback(this));
    }

    @Override
    protected void destroyView() {
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    /**
     * Event type -2 leaves edit mode with the same steps the right title button uses; in normal
     * mode it does nothing.
     */
    public void onEventMainThread(EventMessage event) {
        switch (event.getType()) {
            case -2:
                if (editMode) {
                    mTxRight.setText(R.string.edit);
                    mNotEditLayout.setVisibility(View.VISIBLE);
                    mEditLayout.setVisibility(View.GONE);
                    editMode = false;
                }
                break;
        }
    }
}
