package brarerex.net.sports.fragment;

import brarerex.net.sports.bean.Order;
import brarerex.net.sports.network.HttpResultClient;
import brarerex.net.sports.network.ResultCallBack;

/**
 * After a paid request 101 (pay again): the server is told that the order carrying the charge is
 * paid (Order/payok), then the list reloads from its first page.
 */
class PaymentResultTask implements Runnable {
    private final OnOrderFragment fragment;

    PaymentResultTask(OnOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The first order that carries a charge is taken as the one just paid. Only that order is
        // reported, and with no such order nothing is sent.
        for (Order order : fragment.orderAdapter.getOrders()) {
            if (order.getCharge() != null) {
                new HttpResultClient().payOk(order.getId(), new ResultCallBack(Order.class) {
                    @Override
                    public void logicOk(Object obj) {
                        // The list reloads only once the server confirms; a failure leaves it as
                        // it was.
                        fragment.resetPaging();
                    }

                    @Override
                    public void logicFailure(String msg) {
                    }

                    @Override
                    public void resultsFailure(String msg) {
                    }
                });
                return;
            }
        }
    }
}
