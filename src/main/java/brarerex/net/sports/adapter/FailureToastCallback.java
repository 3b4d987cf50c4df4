package brarerex.net.sports.adapter;

import brarerex.net.sports.common.SportsApplication;
import brarerex.net.sports.network.ResultCallBack;

/**
 * An answer whose row already shows the change; a refusal is told by HttpResult, a server that is
 * not reached by a toast.
 */
class FailureToastCallback extends ResultCallBack {

    FailureToastCallback() {
        super(Object.class);
    }

    /**
     * Empty: the row already shows the change, so success and refusal add nothing here.
     */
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
