package brarerex.net.sports.fragment;

import brarerex.net.sports.common.BaseFragment;
import brarerex.net.sports.common.SportsApplication;
import brarerex.net.sports.network.ResultCallBack;

/**
 * An answer after which the fragment loads its data again; a server that is not reached is told.
 */
class ReloadCallback extends ResultCallBack {
    private final BaseFragment fragment;

    ReloadCallback(BaseFragment fragment) {
        super(Object.class);
        this.fragment = fragment;
    }

    @Override
    public void logicOk(Object obj) {
        // The whole screen loads again, so it shows the server's state after the change.
        fragment.httpClient();
    }

    @Override
    public void logicFailure(String msg) {
    }

    @Override
    public void resultsFailure(String msg) {
        SportsApplication.showToast(msg);
    }
}
