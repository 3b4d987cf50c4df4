package brarerex.net.sports.fragment;

import brarerex.net.sports.network.ResultCallBack;

/**
 * indexStamp: the stored home is rendered while its stamp is the server's, otherwise the home is
 * loaded again under the new stamp.
 */
class HomeIndexStampCallback extends ResultCallBack {
    private final HomeFragment fragment;

    HomeIndexStampCallback(HomeFragment fragment) {
        super(Integer.class);
        this.fragment = fragment;
    }

    @Override
    public void logicOk(Object obj) {
        Integer stamp = (Integer) obj;
        // With no stored home the home is always loaded. Integer equals compares values, so stamps
        // above 127 still match.
        if (fragment.home != null && stamp.equals(fragment.home.getIndexStamp())) {
            fragment.renderTemplates();
        } else {
            // The server's stamp goes with the request, so the new home is stored under it.
            fragment.loadHome(stamp);
        }
    }

    @Override
    public void logicFailure(String msg) {
    }

    /**
     * The stamp is asked without the loading screen: without an answer the stored home is shown,
     * or the home is asked for, which reports the failure.
     */
    @Override
    public void resultsFailure(String msg) {
        if (fragment.home != null) {
            fragment.renderTemplates();
        } else {
            fragment.loadHome(null);
        }
    }
}
