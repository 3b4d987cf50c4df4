package brarerex.net.sports.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import de.greenrobot.event.EventBus;

import brarerex.net.sports.bean.ShoppingCart;
import brarerex.net.sports.event.EventMessage;

/**
 * Takes a number typed (or set by plus and minus) into a cart row: the row's item gets it, the
 * server's cart is updated and the total follows.
 */
class NumberTextWatcher implements TextWatcher {
    private final NotOrdersAdapter adapter;
    private final EditText editText;
    private final ShoppingCart cart;

    NumberTextWatcher(NotOrdersAdapter adapter, EditText editText, ShoppingCart cart) {
        this.adapter = adapter;
        this.editText = editText;
        this.cart = cart;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        int number = NumberFocusListener.number(editText);
        // Zero, negative or unparsable text waits for focus to leave; an unchanged number is
        // skipped, so setting the same value sends no request.
        if (number > 0 && number != cart.getNumber()) {
            cart.setNumber(number);
            adapter.refreshCart(cart);
            cartChanged(adapter, cart);
        }
    }

    /**
     * Tells the adapter's listener and, through event 35, the cart screen that shows the total.
     */
    static void cartChanged(NotOrdersAdapter adapter, ShoppingCart cart) {
        // The listener is optional; the event is always posted.
        if (adapter.listener != null) {
            adapter.listener.onCartChanged(cart);
        }
        EventMessage message = new EventMessage();
        // Event 35 has the cart screen work the total out again.
        message.setType(35);
        EventBus.getDefault().post(message);
    }
}
