package brarerex.net.sports.adapter;

import android.view.View;

import brarerex.net.sports.bean.Order;
import brarerex.net.sports.network.HttpResultClient;

/**
 * The second button of an order row: a paid order is bought again (Order/again), an unpaid one is
 * paid (Order/pay, with the order's own pay type and no balance).
 */
class PayAgainListener implements View.OnClickListener {
    private final OnOrderAdapter2 adapter;
    private final Order order;

    PayAgainListener(OnOrderAdapter2 adapter, Order order, OnOrderAdapter2$ViewHolder holder) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        if (order.isPay()) {
            // The order id is sent as a String for both requests.
            new HttpResultClient().againOrder(String.valueOf(order.getId()), new AgainOrderCallback());
        } else {
            // -1 keeps the order's own pay type and "0" uses no balance.
            new HttpResultClient().payOrder(String.valueOf(order.getId()), -1, "0", new PayOrderCallback(adapter, order));
        }
    }
}
