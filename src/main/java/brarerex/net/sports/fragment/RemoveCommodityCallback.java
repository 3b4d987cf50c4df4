package brarerex.net.sports.fragment;

/**
 * Answer of Cart/delCart: the cart (NotOrdersFragment) reloads without the deleted rows.
 */
class RemoveCommodityCallback extends ReloadCallback {
    /**
     * Same as the other cart screen; only the fragment type differs.
     */
    RemoveCommodityCallback(NotOrdersFragment fragment) { super(fragment); }
}
