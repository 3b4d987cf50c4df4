/*
 * Reports the answer to a row's add-to-cart request: success shows a toast through the adapter's
 * activity, a server that is not reached shows its message, and a refusal does nothing here.
 */
package brarerex.net.sports.adapter;

import android.widget.Toast;

import brarerex.net.sports.R;
import brarerex.net.sports.common.SportsApplication;
import brarerex.net.sports.network.ResultCallBack;

/**
 * The answer to adding a row's product to the cart.
 */
class AddCarCallback extends ResultCallBack {
    private final SearchResultAdapter adapter;

    AddCarCallback(SearchResultAdapter adapter) {
        // The answer's data is typed as plain Object, since logicOk never reads it.
        super(Object.class);
        this.adapter = adapter;
    }

    @Override
    public void logicOk(Object obj) {
        Toast.makeText(adapter.activity, R.string.addedToCart, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void logicFailure(String msg) {
    }

    @Override
    public void resultsFailure(String msg) {
        SportsApplication.showToast(msg);
    }
}
