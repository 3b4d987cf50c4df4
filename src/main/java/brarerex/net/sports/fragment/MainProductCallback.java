/*
 * One object both fills the expandable list of default categories and listens for taps on its
 * sub-categories. A tap toggles the check flag held in the shared products list. Once the groups
 * are in place, it requests the current user's own products.
 */
package brarerex.net.sports.fragment;

import android.view.View;
import android.widget.ExpandableListView;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import brarerex.net.sports.adapter.ProductAdapter;
import brarerex.net.sports.bean.MainProduct;
import brarerex.net.sports.bean.MainProduct.MainProductSubclass;
import brarerex.net.sports.common.SportsApplication;
import brarerex.net.sports.network.ResultCallBack;

/**
 * defProduct: lists the category groups, opened, with a tap ticking or unticking a sub-category;
 * then asks for the user's own to tick them.
 */
class MainProductCallback extends ResultCallBack implements ExpandableListView.OnChildClickListener {
    private final MainProductFragment fragment;

    MainProductCallback(MainProductFragment fragment) {
        super(new TypeToken<List<MainProduct>>() {
        }.getType());
        this.fragment = fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void logicOk(Object obj) {
        fragment.products = (List<MainProduct>) obj;
        fragment.adapter = new ProductAdapter();
        fragment.adapter.setProducts(fragment.products);
        fragment.mListView.setAdapter(fragment.adapter);
        fragment.mListView.setOnChildClickListener(this);
        // Every group is expanded so all sub-categories show without the user opening each group.
        for (int i = 0; i < fragment.products.size(); i++) {
            fragment.mListView.expandGroup(i);
        }
        // This runs after products and adapter are set, because the user's products are meant to
        // tick entries of this very list.
        fragment.loadUserProducts(SportsApplication.getInstance().getCurrentUser().getToken());
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // The flag lives on the model object, so the redraw that follows shows it; returning true
        // marks the click as handled.
        MainProductSubclass subclass = fragment.products.get(groupPosition).getData().get(childPosition);
        subclass.setCheck(!subclass.isCheck());
        fragment.adapter.notifyDataSetChanged();
        return true;
    }

    @Override
    public void logicFailure(String msg) {
    }

    @Override
    public void resultsFailure(String msg) {
    }
}
