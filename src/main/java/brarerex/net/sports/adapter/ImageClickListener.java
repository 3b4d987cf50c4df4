package brarerex.net.sports.adapter;

import android.view.View;

import de.greenrobot.event.EventBus;

import brarerex.net.sports.bean.Commod;
import brarerex.net.sports.bean.ShoppingCart;
import brarerex.net.sports.event.EventMessage;

/**
 * The picture of a cart row opens its product (event 10).
 */
class ImageClickListener implements View.OnClickListener {
    private final ShoppingCart cart;

    ImageClickListener(NotOrdersAdapter adapter, ShoppingCart cart) {
        this.cart = cart;
    }

    @Override
    public void onClick(View v) {
        Commod commod = new Commod();
        commod.setProduct_id(String.valueOf(cart.getId()));
        EventMessage message = new EventMessage();
        message.setType(10);
        message.setData(commod);
        EventBus.getDefault().post(message);
    }
}
