/*
 * Flips a cart row's selection in the adapter's shared map, redraws every row, then reports the
 * change through cartChanged so the listener and total follow.
 */
package brarerex.net.sports.adapter;

import android.view.View;

import brarerex.net.sports.bean.ShoppingCart;

/**
 * Selects or unselects a cart row; the cart's total follows (event 35).
 */
class SelectClickListener implements View.OnClickListener {
    private final NotOrdersAdapter adapter;
    private final ShoppingCart cart;

    SelectClickListener(NotOrdersAdapter adapter, ShoppingCart cart) {
        this.adapter = adapter;
        this.cart = cart;
    }

    @Override
    public void onClick(View v) {
        // The cart must already be a key here, since the Boolean is unboxed.
        adapter.getSelectedMap().put(cart, !adapter.getSelectedMap().get(cart));
        adapter.notifyDataSetChanged();
        NumberTextWatcher.cartChanged(adapter, cart);
    }
}
