/*
 * Stores the monthly sales returned by the server on the fragment, hands them to the fragment's
 * adapter and sets that adapter on the recycler view; failures leave the screen as it was.
 */
package brarerex.net.sports.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import brarerex.net.sports.bean.SaleDetail;
import brarerex.net.sports.network.ResultCallBack;

/**
 * tcSale answered: the months of sales go into the list.
 */
class SaleDetailCallback extends ResultCallBack {
    private final SaleDetailFragment fragment;

    SaleDetailCallback(SaleDetailFragment fragment) {
        super(new TypeToken<List<SaleDetail>>() {
        }.getType());
        this.fragment = fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void logicOk(Object obj) {
        // Kept on the fragment as the unfiltered source that SaleSearchTextWatcher reads.
        fragment.saleDetails = (List<SaleDetail>) obj;
        fragment.adapter.setSaleDetails(fragment.saleDetails);
        fragment.mRecyclerView.setAdapter(fragment.adapter);
    }

    @Override
    public void logicFailure(String msg) {
    }

    @Override
    public void resultsFailure(String msg) {
    }
}
