/*
 * Ticks the user's saved sub-categories once the server answers. ResultCallBack parses the content
 * as a list of strings, and logicOk walks every sub-category of the fragment's products before
 * redrawing its adapter. Both failure callbacks do nothing, so the ticks stay as they were.
 */
package brarerex.net.sports.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import brarerex.net.sports.bean.MainProduct;
import brarerex.net.sports.bean.MainProduct.MainProductSubclass;
import brarerex.net.sports.network.ResultCallBack;

/**
 * getusercate: ticks the sub-categories the user has saved (a list of cat_ids).
 */
class UserProductCallback extends ResultCallBack {
    private final MainProductFragment fragment;

    UserProductCallback(MainProductFragment fragment) {
        super(new TypeToken<List<String>>() {
        }.getType());
        this.fragment = fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void logicOk(Object obj) {
        List<String> mainCats = (List<String>) obj;
        for (MainProduct product : fragment.products) {
            for (MainProductSubclass subclass : product.getData()) {
                // The flag is set either way, so a sub-category whose id is absent from the list
                // is unticked.
                subclass.setCheck(mainCats.contains(subclass.getCat_id()));
            }
        }
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void logicFailure(String msg) {
    }

    @Override
    public void resultsFailure(String msg) {
    }
}
