package brarerex.net.sports.adapter;

import android.content.Intent;

import com.pingplusplus.android.PaymentActivity;

import brarerex.net.sports.bean.Order;
import brarerex.net.sports.common.SportsApplication;
import brarerex.net.sports.network.ResultCallBack;

/**
 * Answer of Order/pay: the order keeps its charge while the Ping++ payment runs (request 101 of
 * the order list); an order the server already paid reloads the list.
 */
class PayOrderCallback extends ResultCallBack {
    private final OnOrderAdapter2 adapter;
    private final Order order;

    PayOrderCallback(OnOrderAdapter2 adapter, Order order) {
        super(Order.class);
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void logicOk(Object obj) {
        String charge = ((Order) obj).getCharge();
        // No charge means nothing is left to pay; reloading the list shows the order's new state.
        if (charge == null) {
            adapter.fragment.resetPaging();
            return;
        }
        // Kept on the order so it is still there when the result of request 101 arrives.
        order.setCharge(charge);
        Intent intent = new Intent(adapter.fragment.getActivity(), PaymentActivity.class);
        intent.putExtra(PaymentActivity.EXTRA_CHARGE, charge);
        // Started from the fragment, so its onActivityResult gets request 101.
        adapter.fragment.startActivityForResult(intent, 101);
    }

    @Override
    public void logicFailure(String msg) {
    }

    @Override
    public void resultsFailure(String msg) {
        SportsApplication.showToast(msg);
    }
}
