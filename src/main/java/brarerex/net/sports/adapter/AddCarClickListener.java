package brarerex.net.sports.adapter;

import android.view.View;

import brarerex.net.sports.bean.CommodAttribute;
import brarerex.net.sports.bean.Commod;
import brarerex.net.sports.db.greendao.User;
import brarerex.net.sports.network.HttpResultClient;

/**
 * Add to cart of a row tapped: its minimum order of the spec the row shows goes into the cart
 * (innerCart); without a user the login screen opens.
 */
class AddCarClickListener implements View.OnClickListener {
    private final SearchResultAdapter adapter;
    private final SearchResultAdapter.ViewHolder holder;
    private final int position;
    private final Commod commod;

    AddCarClickListener(SearchResultAdapter adapter, SearchResultAdapter.ViewHolder holder, int position, Commod commod) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.commod = commod;
    }

    @Override
    public void onClick(View v) {
        User user = SearchResultAdapter.signedInUser();
        // Without a user nothing is sent from here.
        if (user == null) {
            return;
        }
        // the spec whose stock the row shows: the first in stock, else the first
        CommodAttribute goods = commod.getGoods().get(0);
        // Needs at least one spec, since get(0) above reads the fallback.
        for (CommodAttribute attr : commod.getGoods()) {
            // product_number must be an integer string; 0 means out of stock.
            if (Integer.parseInt(attr.getProduct_number()) != 0) {
                goods = attr;
                break;
            }
        }
        // The quantity is the product's order_min, e.g. order_min "5" adds 5 of the chosen spec at
        // its price.
        new HttpResultClient().addCommodInCart(user.getToken(), Integer.parseInt(goods.getGoods_id()),
                Integer.parseInt(commod.getOrder_min()), goods.getPrice(), new AddCarCallback(adapter));
    }
}
