/*
 * Raw-reply callbacks for a help-center list load, a search, or a failure.
 */
package com.cyvelix.internet.api;

public interface OnLoadHelpCenterDataListener {
    void onLoadResult(String result);

    void onLoadSearchResult(String result);

    void onRequestError(String error);
}
