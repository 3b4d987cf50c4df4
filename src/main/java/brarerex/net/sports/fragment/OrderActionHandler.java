/*
 * Opens a bottom popup of cancel reasons for one order, dims the activity and sets the shared
 * Config popup flag. The popup's confirm button calls back into onClick here, which sends the
 * cancel request with the chosen reason. onCancel must run before onClick, because onClick reads
 * the order, list position and reasons adapter that onCancel stores. The answer goes to a
 * CancelOrderCallback built with the same fragment, order and position.
 */
package brarerex.net.sports.fragment;

import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import java.util.Arrays;

import brarerex.net.sports.R;
import brarerex.net.sports.adapter.OnOrderActionListener;
import brarerex.net.sports.adapter.OrderCancelAdapter;
import brarerex.net.sports.bean.Order;
import brarerex.net.sports.common.Config;
import brarerex.net.sports.network.HttpResultClient;
import brarerex.net.sports.utils.DisplayUtils;
import brarerex.net.sports.view.ActionPopupWindow;

/**
 * Cancel of an order in the order list: the popup of reasons opens (back closes it, event 36);
 * its sure cancels the order with the chosen reason (Order/cancel).
 */
class OrderActionHandler implements OnOrderActionListener, View.OnClickListener {
    private final OnOrderFragment fragment;
    /**
     * These three fields are set by onCancel for the popup now open and read by onClick; a later
     * onCancel replaces them.
     */
    private OrderCancelAdapter reasons;
    private Order order;
    private int position;

    OrderActionHandler(OnOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(Order order, int position) {
        this.order = order;
        this.position = position;
        reasons = new OrderCancelAdapter();
        // A new adapter is made for each popup and filled from the cancelReasons string array.
        reasons.setData(Arrays.asList(fragment.getResources().getStringArray(R.array.cancelReasons)));
        fragment.popupWindow = new ActionPopupWindow(fragment.getActivity(), reasons, this);
        fragment.popupWindow.showAtLocation(fragment.getView(), Gravity.BOTTOM, 0, 0);
        Config.PopupWindowIsShow = true;
        // Dims the activity to half opacity behind the popup.
        DisplayUtils.backgroundAlpha(fragment.getActivity(), 0.5f);
    }

    @Override
    public void onClick(View v) {
        // -1 means no reason is picked yet, so a hint toast shows and no request is sent.
        if (reasons.getSelectedPosition() == -1) {
            Toast.makeText(fragment.getActivity(), R.string.cancelReasonHint, Toast.LENGTH_SHORT).show();
            return;
        }
        // The order id is sent as a string with the picked reason, and the list position goes on
        // to the callback.
        new HttpResultClient().cancelOrder(String.valueOf(order.getId()), reasons.getItem(reasons.getSelectedPosition()),
                new CancelOrderCallback(fragment, order, position));
    }
}
