package brarerex.net.sports.fragment;

import de.greenrobot.event.EventBus;

import brarerex.net.sports.bean.OnOrder;
import brarerex.net.sports.bean.Order;
import brarerex.net.sports.event.EventMessage;
import brarerex.net.sports.network.ResultCallBack;

/**
 * Answer of Order/cancel: the order leaves the list, the popup closes (event 36) and the cancelled
 * tab loads afresh when it is next shown.
 */
class CancelOrderCallback extends ResultCallBack {
    private final OnOrderFragment fragment;
    private final Order order;
    private final int position;

    CancelOrderCallback(OnOrderFragment fragment, Order order, int position) {
        super(Object.class);
        this.fragment = fragment;
        this.order = order;
        this.position = position;
    }

    @Override
    public void logicOk(Object obj) {
        // The order object itself is removed from the adapter's list; position is used separately
        // for the in-progress tab.
        fragment.orderAdapter.getOrders().remove(order);
        // A fresh OnOrder drops the cancelled tab's cached pages, so it loads again with this
        // order in it.
        fragment.cancelOrders = new OnOrder();
        EventMessage message = new EventMessage();
        message.setType(36);
        EventBus.getDefault().post(message);
        fragment.removeExecutingOrder(position);
    }

    @Override
    public void logicFailure(String msg) {
    }

    @Override
    public void resultsFailure(String msg) {
    }
}
