package brarerex.net.sports.fragment;

import brarerex.net.sports.network.ResultCallBack;

/**
 * Answer of Cart/delCart: the cart (ShopCarFragment) reloads without the deleted rows.
 */
class RemoveCommodCallback extends ResultCallBack {
    private final ShopCarFragment fragment;

    RemoveCommodCallback(ShopCarFragment fragment) {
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
    }
}
