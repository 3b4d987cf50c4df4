package brarerex.net.sports.adapter;

import android.view.View;

import brarerex.net.sports.bean.Order;

/**
 * Cancel of an order row: the adapter's listener asks for the reason.
 */
class CancelOrderListener implements View.OnClickListener {
    private final OnOrderAdapter2 adapter;
    private final Order order;
    private final int position;

    CancelOrderListener(OnOrderAdapter2 adapter, Order order, int position) {
        this.adapter = adapter;
        this.order = order;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The position is the one bound with the row, not read at tap time.
        adapter.listener.onCancel(order, position);
    }
}
