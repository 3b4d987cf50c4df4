/*
 * Handles the server's answer to a pay confirmation by writing the returned order's number and
 * creation time into two text views of OrderPostFragment; failures do nothing.
 */
package brarerex.net.sports.fragment;

import brarerex.net.sports.bean.Order;
import brarerex.net.sports.network.ResultCallBack;

/**
 * Answer of Order/payok: the success page shows the order's number and time.
 */
class PayOkCallback extends ResultCallBack {
    private final OrderPostFragment fragment;

    PayOkCallback(OrderPostFragment fragment) {
        super(Order.class);
        this.fragment = fragment;
    }

    @Override
    public void logicOk(Object obj) {
        // The parent was built with Order.class, so the result arrives as an Order.
        Order order = (Order) obj;
        fragment.mOrderID.setText(order.getOrder_sn());
        fragment.postTime.setText(order.getCreateTime());
    }

    @Override
    public void logicFailure(String msg) {
    }

    @Override
    public void resultsFailure(String msg) {
    }
}
