/*
 * Shows the user's orders in three tabs: 1 executing, 2 complete and 3 cancelled. Each tab is
 * backed by its own OnOrder, which holds that tab's loaded orders and page state. currentTab
 * decides which OnOrder httpClient takes its page and page size from, and that number is sent as
 * the order type. Tab clicks show cached orders or request them, slide the indicator view under
 * the chosen tab, and set whether pulling for more is allowed. Loading more and a successful
 * payment go through delayed tasks that are given this fragment.
 */
package brarerex.net.sports.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import brarerex.net.sports.R;
import brarerex.net.sports.adapter.OnOrderAdapter2;
import brarerex.net.sports.bean.OnOrder;
import brarerex.net.sports.common.BaseFragment;
import brarerex.net.sports.common.Config;
import brarerex.net.sports.common.SportsApplication;
import brarerex.net.sports.event.EventMessage;
import brarerex.net.sports.network.HttpResultClient;
import brarerex.net.sports.utils.DisplayUtils;
import brarerex.net.sports.view.ActionPopupWindow;
import brarerex.net.sports.view.XListView;
import brarerex.net.sports.view.XListViewFooter;
import brarerex.net.sports.view.XListViewLoadListener;
import brarerex.net.sports.view.XListViewRefreshListener;

public class OnOrderFragment extends BaseFragment implements XListViewRefreshListener, XListViewLoadListener {


    @Bind(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.onOrder_executing)
    TextView mExecuting;
    @Bind(R.id.onOrder_complete)
    TextView mComplete;
    @Bind(R.id.onOrder_cancel)
    TextView mCancel;
    @Bind(R.id.onOrder_moveView)
    View mMoveView;
    @Bind(R.id.onOrder_listView)
    XListView mListView;
    @Bind(R.id.onOrder_emptyLayout)
    RelativeLayout mEmptyLayout;

    OnOrderAdapter2 orderAdapter;

    //当前标签
    int currentTab;
    int pendingCount;
    //进行
    int executingCount;

    /**
     * Event 36 resets and dismisses this popup when one is held and leaves it alone when null.
     */
    ActionPopupWindow popupWindow;

    //进行中的订单
    OnOrder executingOrders;
    //完成的订单
    OnOrder completeOrders;
    //取消的订单
    OnOrder cancelOrders;

    /**
     * Reloads the current tab from page 1 in a single request that covers the pages already
     * loaded. The orders are cleared, the page size grows, and page returns to 1. For example,
     * page 3 with size 10 becomes page 1 with size 40 and savePage 3; from page 1 the size goes
     * back to 10. A tab number outside 1 to 3 changes nothing but still sends the request.
     */
    public void resetPaging() {
        switch (currentTab) {
            case 1:
                executingOrders.setOrders(new ArrayList<>());
                if (executingOrders.getPage() == 1) {
                    executingOrders.setPageNumber(10);
                } else {
                    executingOrders.setPageNumber((executingOrders.getPage() + 1) * executingOrders.getPageNumber());
                    System.out.println(executingOrders.getPageNumber());
                }
                executingOrders.setSavePage(executingOrders.getPage());
                executingOrders.setPage(1);
                break;
            case 2:
                completeOrders.setOrders(new ArrayList<>());
                if (completeOrders.getPage() == 1) {
                    completeOrders.setPageNumber(10);
                } else {
                    completeOrders.setPageNumber((completeOrders.getPage() + 1) * completeOrders.getPageNumber());
                }
                completeOrders.setSavePage(completeOrders.getPage());
                completeOrders.setPage(1);
                break;
            case 3:
                cancelOrders.setOrders(new ArrayList<>());
                if (cancelOrders.getPage() == 1) {
                    cancelOrders.setPageNumber(10);
                } else {
                    cancelOrders.setPageNumber((cancelOrders.getPage() + 1) * cancelOrders.getPageNumber());
                }
                cancelOrders.setSavePage(cancelOrders.getPage());
                cancelOrders.setPage(1);
                break;
        }
        httpClient();
    }

    /**
     * Runs after an executing order is removed. It lowers the executing label's count and
     * reattaches the adapter so the list redraws. A position of -1 reloads the current tab from
     * the server; any other position scrolls toward the item just before it.
     */
    public void removeExecutingOrder(int position) {
        --executingCount;
        mListView.setAdapter(orderAdapter);
        mExecuting.setText(getString(R.string.executing) + "(" + executingCount + ")");
        if (position == -1) {
            httpClient();
        } else {
            mListView.smoothScrollToPosition(position - 1);
        }
    }

    @Override
    protected View onCreateView(LayoutInflater inflater) {
        // Registration here pairs with the unregister in destroyView, while view unbinding happens
        // in onDestroyView.
        EventBus.getDefault().register(this);
        View view = inflater.inflate(R.layout.fragment_onorder, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    protected void onInit() {
        showTitle();
        mTxTitle.setText(R.string.orders);
        mExecuting.setOnClickListener(this);
        mComplete.setOnClickListener(this);
        mCancel.setOnClickListener(this);
        // Each call, including the one made for event -1, replaces all three OnOrder objects and
        // resets the tab and both counts. All cached orders and page state are dropped.
        executingOrders = new OnOrder();
        completeOrders = new OnOrder();
        cancelOrders = new OnOrder();
        mExecuting.setText(R.string.executing);
        mComplete.setText(R.string.complete);
        currentTab = 1;
        executingCount = 0;
        pendingCount = 0;

        // A global layout listener is called after layout passes, when measured widths such as
        // mExecuting's are available; it is given this fragment.
        mMoveView.getViewTreeObserver().addOnGlobalLayoutListener(new MoveViewLayoutListener(this));

        mRefreshLayout.setColorSchemeResources(Config.REFRESHCOLOR);
        mRefreshLayout.setOnRefreshListener(new OrderRefreshListener(this));

        // Pull-up loading starts enabled with a normal footer; tab clicks later set it from each
        // tab's isPull.
        mListView.setPullLoadEnable(true, XListViewFooter.STATE_NORMAL);
        mListView.setXListViewListener(this);
        mListView.setOnScrollListener(this);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        //判断是否拉到列表尾部
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                && view.getLastVisiblePosition() == view.getCount() - 1
                && mListView.pullLoadEnabled) {
            // This fires only when scrolling stops with the last row showing, for example position
            // 24 of 25 rows, and only while pull-load is enabled. The footer shows loading at
            // once, and LoadMoreTask runs 100 ms later on a Handler of the calling thread.
            mListView.startLoadMore();
            new Handler().postDelayed(new LoadMoreTask(this), 100);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onRefresh(View view) {
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    protected void onViewClick(View view) {
        // The cast needs mMoveView's parent to be a LinearLayout. Each case acts only when the tab
        // changes. It recolours the labels, then shows the tab's cached orders, or shows the empty
        // layout and requests them when there are none. Finally it sets pull-up loading from that
        // tab's isPull.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mMoveView.getLayoutParams();
        switch (view.getId()) {
            case R.id.onOrder_executing:
                if (currentTab != 1) {
                    currentTab = 1;
                    mExecuting.setTextColor(getResources().getColor(R.color.appStyleColor));
                    mComplete.setTextColor(getResources().getColor(R.color.appBlack));
                    mCancel.setTextColor(getResources().getColor(R.color.appBlack));
                    if (executingOrders.getOrders().size() == 0) {
                        mListView.setVisibility(View.GONE);
                        mEmptyLayout.setVisibility(View.VISIBLE);
                        httpClient();
                    } else {
                        mListView.setVisibility(View.VISIBLE);
                        mEmptyLayout.setVisibility(View.GONE);
                        orderAdapter.setOrders(executingOrders.getOrders());
                        mListView.setAdapter(orderAdapter);
                    }
                    //判断是否需要上啦
                    if (executingOrders.isPull()) {
                        mListView.setPullLoadEnable(true, XListViewFooter.STATE_NORMAL);
                    } else {
                        mListView.setPullLoadEnable(false, XListViewFooter.STATE_NO_MORE);
                        // Disabling also puts a fixed no-more-items hint in the footer; the
                        // adapter is notified only once it exists.
                        mListView.footerView.hintView.setText("没有更多商品");
                        if (orderAdapter != null)
                            orderAdapter.notifyDataSetChanged();
                    }
                    // Margins are multiples of w, mExecuting's measured width, which is used as
                    // the width of every tab. With w = 300, tab 1 gets 60 left and 660 right, tab
                    // 2 gets 360 and 360, and tab 3 gets 660 and 60. The margin sum stays 720 each
                    // time.
                    layoutParams.leftMargin = mExecuting.getMeasuredWidth() / 5;
                    layoutParams.rightMargin = mExecuting.getMeasuredWidth() * 2 + mExecuting.getMeasuredWidth() / 5;
                    mMoveView.setLayoutParams(layoutParams);
                }
                break;
            case R.id.onOrder_complete:
                if (currentTab != 2) {
                    currentTab = 2;
                    mExecuting.setTextColor(getResources().getColor(R.color.appBlack));
                    mComplete.setTextColor(getResources().getColor(R.color.appStyleColor));
                    mCancel.setTextColor(getResources().getColor(R.color.appBlack));
                    if (completeOrders.getOrders().size() == 0) {
                        mListView.setVisibility(View.GONE);
                        mEmptyLayout.setVisibility(View.VISIBLE);
                        httpClient();
                    } else {
                        mListView.setVisibility(View.VISIBLE);
                        mEmptyLayout.setVisibility(View.GONE);
                        orderAdapter.setOrders(completeOrders.getOrders());
                        mListView.setAdapter(orderAdapter);
                    }
                    //判断是否需要上啦
                    if (completeOrders.isPull()) {
                        mListView.setPullLoadEnable(true, XListViewFooter.STATE_NORMAL);
                    } else {
                        mListView.setPullLoadEnable(false, XListViewFooter.STATE_NO_MORE);
                        mListView.footerView.hintView.setText("没有更多商品");
                        if (orderAdapter != null)
                            orderAdapter.notifyDataSetChanged();
                    }
                    layoutParams.leftMargin = mExecuting.getMeasuredWidth() + mExecuting.getMeasuredWidth() / 5;
                    layoutParams.rightMargin = mExecuting.getMeasuredWidth() + mExecuting.getMeasuredWidth() / 5;
                    mMoveView.setLayoutParams(layoutParams);
                }
                break;
            case R.id.onOrder_cancel:
                if (currentTab != 3) {
                    currentTab = 3;
                    mExecuting.setTextColor(getResources().getColor(R.color.appBlack));
                    mComplete.setTextColor(getResources().getColor(R.color.appBlack));
                    mCancel.setTextColor(getResources().getColor(R.color.appStyleColor));
                    if (cancelOrders.getOrders().size() == 0) {
                        mListView.setVisibility(View.GONE);
                        mEmptyLayout.setVisibility(View.VISIBLE);
                        httpClient();
                    } else {
                        mListView.setVisibility(View.VISIBLE);
                        mEmptyLayout.setVisibility(View.GONE);
                        orderAdapter.setOrders(cancelOrders.getOrders());
                        mListView.setAdapter(orderAdapter);
                    }
                    //判断是否需要上啦
                    if (cancelOrders.isPull()) {
                        mListView.setPullLoadEnable(true, XListViewFooter.STATE_NORMAL);
                    } else {
                        mListView.setPullLoadEnable(false, XListViewFooter.STATE_NO_MORE);
                        mListView.footerView.hintView.setText("没有更多商品");
                        if (orderAdapter != null)
                            orderAdapter.notifyDataSetChanged();
                    }
                    layoutParams.leftMargin = mExecuting.getMeasuredWidth() * 2 + mExecuting.getMeasuredWidth() / 5;
                    layoutParams.rightMargin = mExecuting.getMeasuredWidth() / 5;
                    mMoveView.setLayoutParams(layoutParams);
                }
                break;
        }
    }

    @Override
    public void httpClient() {
        // The defaults of page 1 and 10 per page apply only when currentTab is outside 1 to 3.
        // Otherwise the tab's OnOrder supplies both values, so changes made by resetPaging take
        // effect here.
        int page = 1;
        int numberPerPage = 10;
        switch (currentTab) {
            case 1:
                page = executingOrders.getPage();
                numberPerPage = executingOrders.getPageNumber();
                break;
            case 2:
                page = completeOrders.getPage();
                numberPerPage = completeOrders.getPageNumber();
                break;
            case 3:
                page = cancelOrders.getPage();
                numberPerPage = cancelOrders.getPageNumber();
                break;
        }
        new HttpResultClient().order(page, numberPerPage, currentTab, new OnOrderCallback(this));
    }

    public void onEventMainThread(EventMessage event) {
        switch (event.getType()) {
            // Event 36 restores full window opacity, resets and dismisses any held popup, and
            // clears the shared shown flag in Config.
            case 36:
                DisplayUtils.backgroundAlpha(getActivity(), 1f);
                if (popupWindow != null) {
                    popupWindow.reset();
                    popupWindow.dismiss();
                }
                Config.PopupWindowIsShow = false;
                break;
            case -1:
                // -1 also follows a 1004 answer, which has cleared the user: nothing to reload.
                if (SportsApplication.getInstance().getCurrentUser() == null) {
                    break;
                }
                // onInit resets every tab first, so this reload fetches the executing tab from its
                // fresh OnOrder.
                onInit();
                httpClient();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 101 with RESULT_OK and a pay_result of success, in any letter case,
        // leads on. PaymentResultTask then runs 300 ms later on a Handler of this thread.
        if (requestCode == 101) {
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getExtras().getString("pay_result");
                /* 判断resultCode是RESULT_OK，判断交易状态 */
                if (result.equalsIgnoreCase("success")) {
                    new Handler().postDelayed(new PaymentResultTask(this), 300);
                }
            }
        }
    }

    @Override
    protected void destroyView() {
        // Only unregisters from EventBus; view unbinding is done separately in onDestroyView.
        EventBus.getDefault().unregister(this);
    }
}
