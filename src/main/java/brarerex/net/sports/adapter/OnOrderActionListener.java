package brarerex.net.sports.adapter;

import brarerex.net.sports.bean.Order;

/**
 * Told by OnOrderAdapter2 when an order of the list is to be cancelled.
 */
public interface OnOrderActionListener {
    /**
     * position is the row's bound position, as the adapter passed it.
     */
    void onCancel(Order order, int position);
}
