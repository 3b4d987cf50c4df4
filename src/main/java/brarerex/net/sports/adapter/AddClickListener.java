package brarerex.net.sports.adapter;

import android.view.View;
import android.widget.EditText;

import brarerex.net.sports.bean.ShoppingCart;

/**
 * Plus of a cart row: one more; the field's watcher passes it on.
 */
class AddClickListener implements View.OnClickListener {
    private final ShoppingCart cart;
    private final EditText editText;

    AddClickListener(NotOrdersAdapter adapter, ShoppingCart cart, EditText editText) {
        this.cart = cart;
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        // Only the field is set; its watcher updates the item and the server, so the count changes
        // once.
        editText.setText(String.valueOf(cart.getNumber() + 1));
    }
}
