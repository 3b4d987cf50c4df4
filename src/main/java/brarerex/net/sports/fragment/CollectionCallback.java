package brarerex.net.sports.fragment;

/**
 * Answer of Products/Colpladd: the selected rows moved to the favourites, so the cart (ShopCarFragment)
 * reloads without them.
 */
class CollectionCallback extends ReloadCallback {
    /**
     * ReloadCallback does all the work; only the fragment type differs from CollectOrderCallback.
     */
    CollectionCallback(ShopCarFragment fragment) { super(fragment); }
}
