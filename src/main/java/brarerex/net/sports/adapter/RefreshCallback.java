package brarerex.net.sports.adapter;

import brarerex.net.sports.common.SportsApplication;
import brarerex.net.sports.network.ResultCallBack;

/**
 * Answer of Cart/updateCart: the new number is already shown; a refusal is told by HttpResult.
 */
class RefreshCallback extends ResultCallBack {

    RefreshCallback(NotOrdersAdapter adapter) {
        super(Object.class);
    }

    @Override
    public void logicOk(Object obj) {
    }

    @Override
    public void logicFailure(String msg) {
    }

    @Override
    public void resultsFailure(String msg) {
        SportsApplication.showToast(msg);
    }
}
