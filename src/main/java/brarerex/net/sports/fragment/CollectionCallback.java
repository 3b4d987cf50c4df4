package brarerex.net.sports.fragment;

import brarerex.net.sports.common.SportsApplication;
import brarerex.net.sports.network.ResultCallBack;

/**
 * Answer of Products/Colpladd: the selected rows moved to the favourites, so the cart (ShopCarFragment)
 * reloads without them.
 */
class CollectionCallback extends ResultCallBack {
    private final ShopCarFragment fragment;

    CollectionCallback(ShopCarFragment fragment) {
        super(Object.class);
        this.fragment = fragment;
    }

    @Override
    public void logicOk(Object obj) {
        fragment.httpClient();
    }

    @Override
    public void logicFailure(String msg) {
    }

    @Override
    public void resultsFailure(String msg) {
        SportsApplication.showToast(msg);
    }
}
