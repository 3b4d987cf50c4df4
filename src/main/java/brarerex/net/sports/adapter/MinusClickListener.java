package brarerex.net.sports.adapter;

import android.view.View;
import android.widget.EditText;

import brarerex.net.sports.bean.ShoppingCart;

/**
 * Minus of a cart row: one less, down to 1; the field's watcher passes it on.
 */
class MinusClickListener implements View.OnClickListener {
    private final ShoppingCart cart;
    private final EditText editText;

    MinusClickListener(NotOrdersAdapter adapter, ShoppingCart cart, EditText editText) {
        this.cart = cart;
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        // At 1 the tap does nothing, so the count never drops below 1 from here; the field is set,
        // not the item.
        if (cart.getNumber() > 1) {
            editText.setText(String.valueOf(cart.getNumber() - 1));
        }
    }
}
