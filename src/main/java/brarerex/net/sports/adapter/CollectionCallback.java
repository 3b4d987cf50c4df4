package brarerex.net.sports.adapter;

import brarerex.net.sports.common.SportsApplication;
import brarerex.net.sports.network.ResultCallBack;

/**
 * The answer to collecting a row's product; a refusal is shown by HttpResult.
 */
class CollectionCallback extends ResultCallBack {
    private final SearchResultAdapter adapter;

    CollectionCallback(SearchResultAdapter adapter) {
        super(Object.class);
        this.adapter = adapter;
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
