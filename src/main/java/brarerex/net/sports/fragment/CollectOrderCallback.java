package brarerex.net.sports.fragment;

/**
 * Answer of Products/Colpladd: the selected rows moved to the favourites, so the cart (NotOrdersFragment)
 * reloads without them.
 */
class CollectOrderCallback extends ReloadCallback {
    /**
     * ReloadCallback does all the work; only the fragment type differs from CollectionCallback.
     */
    CollectOrderCallback(NotOrdersFragment fragment) { super(fragment); }
}
