package brarerex.net.sports.fragment;

/**
 * Answer of Cart/delCart: the cart (ShopCarFragment) reloads without the deleted rows.
 */
class RemoveCommodCallback extends ReloadCallback {
    /**
     * Nothing is removed locally; the reload drops the deleted rows.
     */
    RemoveCommodCallback(ShopCarFragment fragment) { super(fragment); }
}
