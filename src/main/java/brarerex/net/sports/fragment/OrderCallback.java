package brarerex.net.sports.fragment;

import android.content.Intent;

import com.pingplusplus.android.PaymentActivity;

import de.greenrobot.event.EventBus;

import brarerex.net.sports.bean.Order;
import brarerex.net.sports.event.EventMessage;
import brarerex.net.sports.network.ResultCallBack;

/**
 * Answer of Order/create: an order paid online starts its Ping++ payment (request 103 of the
 * activity, which opens the success page when it is paid); any other opens the success page
 * (event 12) on the order.
 */
class OrderCallback extends ResultCallBack {
    private final ReceivingInformationFragment fragment;

    OrderCallback(ReceivingInformationFragment fragment) {
        super(Order.class);
        this.fragment = fragment;
    }

    @Override
    public void logicOk(Object obj) {
        Order order = (Order) obj;
        // The id is stored in both branches, before any payment starts.
        fragment.orderId = order.getId();
        // A charge comes only with an online payment; without one, the order goes straight to the
        // success page.
        if (order.getCharge() != null) {
            Intent intent = new Intent(fragment.getActivity(), PaymentActivity.class);
            intent.putExtra(PaymentActivity.EXTRA_CHARGE, order.getCharge());
            // Started from the activity, not the fragment, so the result of request 103 arrives in
            // the activity's onActivityResult.
            fragment.getActivity().startActivityForResult(intent, 103);
        } else {
            EventMessage message = new EventMessage();
            message.setType(12);
            message.setData(order.getId());
            EventBus.getDefault().post(message);
        }
    }

    /**
     * Failures show nothing; the screen stays as it was.
     */
    @Override
    public void logicFailure(String msg) {
    }

    @Override
    public void resultsFailure(String msg) {
    }
}
