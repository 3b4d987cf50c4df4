package brarerex.net.sports.adapter;

import brarerex.net.sports.bean.ShoppingCart;

/**
 * Told by NotOrdersAdapter when a row's selection or number changes.
 */
public interface CartChangeListener {
    /**
     * Called after the change is applied, for both selection and number.
     */
    void onCartChanged(ShoppingCart cart);
}
