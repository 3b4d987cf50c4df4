/*
 * Listener for forum item lists and search results; both callbacks carry the result code, message,
 * total pages and the items.
 */
package com.cyvelix.internet.presenter.response;

import com.cyvelix.model.HelpCenterItem;

import java.util.List;

public interface HelpCenterTypeResponseAPI extends ResponseAPI {

    void onLoadTicketForum(int resultCode, String resultMessage, int totalPages, List<HelpCenterItem> helpCenterItemList);
    void onSearchSuccess(int resultCode, String resultMessage, int totalPages, List<HelpCenterItem> helpCenterItemList);
}
