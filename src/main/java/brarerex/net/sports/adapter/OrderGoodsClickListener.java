package brarerex.net.sports.adapter;

import android.view.View;

import de.greenrobot.event.EventBus;

import brarerex.net.sports.bean.Commod;
import brarerex.net.sports.event.EventMessage;

/**
 * A goods row of an order opens its product (event 10 with the product id).
 */
class OrderGoodsClickListener implements View.OnClickListener {
    private final Commod commod;

    OrderGoodsClickListener(OnOrderAdapter2 adapter, Commod commod) {
        this.commod = commod;
    }

    @Override
    public void onClick(View v) {
        EventMessage message = new EventMessage();
        message.setType(10);
        // product_id is a String, the same form ImageClickListener sends for event 10.
        message.setData(commod.getProduct_id());
        EventBus.getDefault().post(message);
    }
}
