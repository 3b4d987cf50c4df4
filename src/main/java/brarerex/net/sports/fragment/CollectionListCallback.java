/*
 * Receives the user's favourite products and keeps the full list on the fragment, where the search
 * box filters it. The list is shown in a fresh SearchResultAdapter whose row taps open product
 * details.
 */
package brarerex.net.sports.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import brarerex.net.sports.adapter.SearchResultAdapter;
import brarerex.net.sports.bean.Commod;
import brarerex.net.sports.common.SportsApplication;
import brarerex.net.sports.network.ResultCallBack;

/**
 * The favourites (Collectionlist): shown as product rows.
 */
class CollectionListCallback extends ResultCallBack {
    private final CollectionFragment fragment;

    CollectionListCallback(CollectionFragment fragment) {
        super(new TypeToken<List<Commod>>() {
        }.getType());
        this.fragment = fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void logicOk(Object obj) {
        // Until this is set, CollectionSearchTextWatcher ignores typing, because it returns on a
        // null commodList.
        fragment.commodList = (List<Commod>) obj;
        fragment.resultAdapter = new SearchResultAdapter(fragment.getActivity());
        fragment.resultAdapter.setItemListener(new CommodItemListener());
        fragment.resultAdapter.setCommods(fragment.commodList);
        fragment.mListView.setAdapter(fragment.resultAdapter);
    }

    @Override
    public void logicFailure(String msg) {
    }

    @Override
    public void resultsFailure(String msg) {
        // Only a transport failure shows a message; a logic failure leaves the screen unchanged
        // and silent.
        SportsApplication.showToast(msg);
    }
}
