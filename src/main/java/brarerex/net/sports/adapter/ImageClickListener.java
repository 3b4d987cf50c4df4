package brarerex.net.sports.adapter;

import android.view.View;

import de.greenrobot.event.EventBus;

import brarerex.net.sports.bean.ShoppingCart;
import brarerex.net.sports.event.EventMessage;

/**
 * The picture of a cart row opens its product (event 10 with the product id).
 */
class ImageClickListener implements View.OnClickListener {
    private final ShoppingCart cart;

    ImageClickListener(NotOrdersAdapter adapter, ShoppingCart cart) {
        this.cart = cart;
    }

    @Override
    public void onClick(View v) {
        EventMessage message = new EventMessage();
        message.setType(10);
        // Sent as a String, like OrderGoodsClickListener's product id, so event 10 always gets one
        // type.
        message.setData(String.valueOf(cart.getId()));
        EventBus.getDefault().post(message);
    }
}
