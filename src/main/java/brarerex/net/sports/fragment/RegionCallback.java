/*
 * Stores the region list for the picker's current level on the fragment and shows it. The first
 * answer creates the adapter and attaches it and the row click listener to the list view; later
 * answers only replace the adapter's data. Server failures show a toast.
 */
package brarerex.net.sports.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import brarerex.net.sports.adapter.RegionAdapter;
import brarerex.net.sports.bean.Region;
import brarerex.net.sports.common.SportsApplication;
import brarerex.net.sports.network.ResultCallBack;

/**
 * Answer of Customer/pca: the region picker lists the regions of its current level.
 */
class RegionCallback extends ResultCallBack {
    private final RegionFragment fragment;

    RegionCallback(RegionFragment fragment) {
        // The anonymous TypeToken subclass keeps the generic List<Region> type, so the answer is
        // parsed as a list.
        super(new TypeToken<List<Region>>() {
        }.getType());
        this.fragment = fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void logicOk(Object obj) {
        // Kept on the fragment because RegionItemClickListener looks up the tapped row in this
        // list by position.
        fragment.regions = (List<Region>) obj;
        // The adapter is null only before the first answer, so the adapter and listener are
        // attached once.
        if (fragment.regionAdapter == null) {
            fragment.regionAdapter = new RegionAdapter();
            fragment.mListView.setAdapter(fragment.regionAdapter);
            fragment.mListView.setOnItemClickListener(new RegionItemClickListener(fragment));
        }
        fragment.regionAdapter.setData(fragment.regions);
    }

    @Override
    public void logicFailure(String msg) {
    }

    @Override
    public void resultsFailure(String msg) {
        SportsApplication.showToast(msg);
    }
}
