/*
 * Shows the user's shopping cart as a refreshable list, keeps a running total of the selected
 * lines, and sends the selection to the server as an order, a collection request or a removal.
 * httpClient starts the cart request, and NotOrderCallback receives this fragment to handle the
 * result. ShopCarRefreshListener receives the fragment in the same way for pull-to-refresh.
 * Selection lives in the adapter's map from ShoppingCart to Boolean, and select-all, the minimum
 * check, the selected-products list and the total all read that one map. The title's edit toggle
 * swaps the bottom bar between order controls and collect/delete controls, and an EventBus message
 * can also end edit mode.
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

public class ShopCarFragment extends BaseFragment {

    @Bind(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.notOrders_listView)
    ListView mListView;
    /**
     * Supplies the selection map that every cart action reads; while it is null, onViewClick lets
     * only the back and edit buttons through.
     */
    NotOrdersAdapter cartAdapter;

    @Bind(R.id.notOrders_allPrice)
    TextView mAllPrice;
    @Bind(R.id.notOrders_selectAll)
    Button mSelectAll;
    @Bind(R.id.notOrders_checkOrder)
    Button mCheckOrder;
    @Bind(R.id.notOrders_collection)
    Button mCollection;
    @Bind(R.id.notOrders_delete)
    Button mDelete;
    @Bind(R.id.notOrders_all)
    TextView mAll;
    @Bind(R.id.notOrders_EditLayout)
    LinearLayout mEditLayout;
    @Bind(R.id.notOrders_notEditLayout)
    LinearLayout mNotEditLayout;

    /**
     * Cart lines as loaded; updateTotal shows its size as the number of lines, so it must be set
     * before the first total is drawn.
     */
    List<ShoppingCart> shoppingCarts;

    /**
     * True while the collect/delete bar is shown. The title toggle and the -2 event each change
     * both layouts together with this flag, so the flag and the visible bar stay in step.
     */
    private boolean inEditMode = false;

    @Override
    public void httpClient() {
        // NotOrderCallback receives the fragment so it can act on the cart reply.
        new HttpResultClient().notOrder(new NotOrderCallback(this));
    }

    @Override
    protected void onInit() {
        showTitle();

        mBtnLeft.setImageResource(R.mipmap.btn_black_back);
        mTxTitle.setText(R.string.notOrders);
        mTxRight.setText(R.string.edit);

        // The fragment itself listens to these six views, and onViewClick picks the action by view
        // id.
        mBtnLeft.setOnClickListener(this);
        mTxRight.setOnClickListener(this);
        mSelectAll.setOnClickListener(this);
        mCollection.setOnClickListener(this);
        mDelete.setOnClickListener(this);
        mCheckOrder.setOnClickListener(this);

        mRefreshLayout.setColorSchemeResources(Config.REFRESHCOLOR);
        mRefreshLayout.setOnRefreshListener(new ShopCarRefreshListener(this));
    }

    @Override
    protected View onCreateView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_notorders, null);
        ButterKnife.bind(this, view);
        // Registering here pairs with the unregister in destroyView; onEventMainThread receives
        // messages only between the two.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    protected void onViewClick(View v) {
        // Until the cart has come there is nothing to select, order, collect or delete.
        if (cartAdapter == null && v.getId() != R.id.title_btnBack && v.getId() != R.id.title_txRight)
            return;
        switch (v.getId()) {
            case R.id.title_btnBack:
                getFragmentManager().popBackStack();
                break;
            case R.id.title_txRight:
                // Each press flips between the two bottom bars and swaps the title text between
                // edit and finish.
                if (inEditMode) {
                    mTxRight.setText(R.string.edit);
                    mNotEditLayout.setVisibility(View.VISIBLE);
                    mEditLayout.setVisibility(View.GONE);
                    inEditMode = false;
                } else {
                    mTxRight.setText(R.string.finish);
                    mNotEditLayout.setVisibility(View.GONE);
                    mEditLayout.setVisibility(View.VISIBLE);
                    inEditMode = true;
                }
                break;
            //全选反选
            case R.id.notOrders_selectAll:

                // The map is changed in place, and put on an existing key only replaces the value,
                // so iterating keySet while doing it is allowed. Example: {true, false, true}
                // contains a false, so every value becomes true and the on icon shows. A second
                // press finds no false and sets every value to false.
                HashMap<ShoppingCart, Boolean> selectedMap = cartAdapter.getSelectedMap();
                if (selectedMap.containsValue(false)) {
                    DisplayUtils.setDrawableLeft(getContext(), R.mipmap.radio_red_on, mSelectAll);
                    for (ShoppingCart cart : selectedMap.keySet()) {
                        if (!selectedMap.get(cart))
                            selectedMap.put(cart, true);
                    }
                } else {
                    DisplayUtils.setDrawableLeft(getContext(), R.mipmap.radio_red_off, mSelectAll);
                    for (ShoppingCart cart : selectedMap.keySet()) {
                        if (selectedMap.get(cart))
                            selectedMap.put(cart, false);
                    }
                }
                // The rows redraw from the changed map, then the totals are recomputed from the
                // same map.
                cartAdapter.notifyDataSetChanged();
                updateTotal();
                break;

            //提交订单
            case R.id.notOrders_checkOrder:

                submitCheckOrder();
                break;

            //加入收藏夹
            case R.id.notOrders_collection:

                addToCollection();
                break;

            //从购物车中删除
            case R.id.notOrders_delete:

                removeSelected();
                break;
        }
    }

    @Override
    protected void destroyView() {
        // Undoes the EventBus registration and the view binding made in onCreateView; after unbind
        // the bound fields are null.
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    /**
     * 结算提交订单
     */
    private void submitCheckOrder() {

        List<SubmitOrder> submitOrders = null;

        // Nothing is sent unless every selected line meets its minimum and at least one line is
        // selected; getSelectedProducts returns null for an empty selection.
        if (checkMinOrder()) {   //起订量
            if ((submitOrders = getSelectedProducts()) != null) {

                PrepareOrder prepareOrder = new PrepareOrder();
                prepareOrder.setToken(SportsApplication.getInstance().getCurrentUser().getToken());
                prepareOrder.setProductInfo(submitOrders);
                // Whole seconds. The same value goes into the body and into the signature input,
                // so both must come from this one variable.
                long time = System.currentTimeMillis() / 1000;
                prepareOrder.setTime(time);
                // The sign is MD5Utils' digest of a fixed prefix joined to the seconds as decimal
                // text.
                prepareOrder.setSign(MD5Utils.get32MD5Value("SIGN_SALT_PLACEHOLDER" + time));

                Gson gson = new Gson();

                // The whole PrepareOrder goes as one JSON string, and SubmitOrderCallback receives
                // the fragment to handle the reply.
                new HttpResultClient().submitOrder(getContext(), gson.toJson(prepareOrder), new SubmitOrderCallback(this));
            }
        }
    }

    /**
     * 起订量验证
     */
    private boolean checkMinOrder() {

        // Stops at the first selected line whose number is below order_min and toasts its name.
        // For example, number 2 with order_min 5 blocks the order. Unselected lines are never
        // checked, and an empty selection passes.
        for (ShoppingCart cart : cartAdapter.getSelectedMap().keySet()) {

            if (cartAdapter.getSelectedMap().get(cart)) {

                if (cart.getNumber() < cart.getOrder_min()) {

                    Toast.makeText(getActivity(), cart.getName() + "购买数量不能小于起订数", Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 收藏
     */
    private void addToCollection() {

        // An empty selection gets a hint toast here rather than no response.
        if (cartAdapter.getSelectedMap().containsValue(true)) {

            String token = SportsApplication.getInstance().getCurrentUser().getToken();

            List<SubmitOrder> products = getSelectedProducts();

            if (products != null) {

                // Joins ids with commas. Ids 7 and 9 give "7,9,", and the substring drops the last
                // comma to leave "7,9". A non-null list always holds at least one entry, so there
                // is a comma to drop.
                StringBuffer pid = new StringBuffer();

                for (SubmitOrder order : products) {
                    pid.append(order.getId() + ",");
                }
                String ids = pid.substring(0, pid.length() - 1);
                new HttpResultClient().colpladd(token, ids, new CollectionCallback(this));
            }
        } else {

            Toast.makeText(getActivity(), R.string.selectHint, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 从购物车中删除
     */
    private void removeSelected() {

        // Unlike addToCollection, an empty selection here does nothing and shows no hint.
        List<SubmitOrder> products = getSelectedProducts();

        if (products != null) {

            // Ids are joined exactly as in addToCollection: "7,9," becomes "7,9".
            StringBuffer pid = new StringBuffer();
            for (SubmitOrder order : products) {
                pid.append(order.getId() + ",");
            }

            String ids = pid.substring(0, pid.length() - 1);
            new HttpResultClient().removeCommod(ids, new RemoveCommodCallback(this));
        }
    }

    /**
     * 获取选中的商品
     */
    private List<SubmitOrder> getSelectedProducts() {

        // Copies the id and quantity of each selected line into a new SubmitOrder. The order
        // follows the HashMap's iteration, not the list's. An empty result becomes null, so every
        // caller tests for null.
        List<SubmitOrder> orders = new ArrayList();

        for (ShoppingCart cart : cartAdapter.getSelectedMap().keySet()) {

            if (cartAdapter.getSelectedMap().get(cart)) {

                SubmitOrder order = new SubmitOrder();
                order.setId(cart.getId());
                order.setNumber(cart.getNumber());
                orders.add(order);
            }
        }
        return orders.size() == 0 ? null : orders;
    }

    /**
     * EventBus calls this on the main thread for each posted EventMessage. Only type -2 is
     * handled: it leaves edit mode with the same steps as the title toggle, and does nothing if
     * edit mode is already off.
     */
    public void onEventMainThread(EventMessage message) {

        switch (message.getType()) {
            //退出编辑状态
            case -2:
                if (inEditMode) {
                    mTxRight.setText(R.string.edit);
                    mNotEditLayout.setVisibility(View.VISIBLE);
                    mEditLayout.setVisibility(View.GONE);
                    inEditMode = false;
                }
                break;
        }
    }

    /**
     * 更新合计
     */
    public void updateTotal() {

        // Sums price times quantity, and the quantity itself, over the selected lines. A line at
        // 12.5 × 2 and one at 3.0 × 4 give a total of 37.0 and a count of 6.
        int allNumber = 0;
        double totalPrice = 0;
        for (ShoppingCart cart : cartAdapter.getSelectedMap().keySet()) {

            if (cartAdapter.getSelectedMap().get(cart)) {
                totalPrice += cart.getPrice() * cart.getNumber();
                allNumber += cart.getNumber();
            }
        }

        //界面更新
        mAllPrice.setText(String.valueOf(totalPrice));
        AppUtils.spannableText(getContext(), totalPrice, mAllPrice);
        // allShop takes two numbers: the count of cart lines first, then the selected quantity.
        mAll.setText(String.format(getString(R.string.allShop), shoppingCarts.size(), allNumber));
    }
}
