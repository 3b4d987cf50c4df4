package brarerex.net.sports.adapter;

import android.view.View;
import android.widget.EditText;

import brarerex.net.sports.bean.ShoppingCart;

/**
 * When the number field of a cart row loses focus with no valid number in it, it shows the row's
 * number again.
 */
class NumberFocusListener implements View.OnFocusChangeListener {
    private final EditText editText;
    private final ShoppingCart cart;

    NumberFocusListener(NotOrdersAdapter adapter, EditText editText, ShoppingCart cart) {
        this.editText = editText;
        this.cart = cart;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The watcher already stored any positive entry, so only empty, zero, negative or
        // unparsable text differs here.
        if (!hasFocus && number(editText) != cart.getNumber()) {
            editText.setText(String.valueOf(cart.getNumber()));
        }
    }

    /**
     * The number in the field, or 0 when it holds none.
     */
    static int number(EditText editText) {
        try {
            // Surrounding spaces are allowed, e.g. " 3 " gives 3.
            return Integer.parseInt(editText.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
