/*
 * Raw-reply callbacks for a forum load, a search, or a failure.
 */
package com.cyvelix.internet.api;

public interface OnLoadHelpCenterTypeDataListener {
    void onLoadTicketForum(String result);

    void onLoadSearchResult(String result);

    void onRequestError(String error);
}
