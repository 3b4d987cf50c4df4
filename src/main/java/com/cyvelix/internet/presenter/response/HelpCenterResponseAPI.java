/*
 * Listener for help-center item lists, with one callback for the normal load and one for search,
 * each carrying a totalPages count.
 */
package com.cyvelix.internet.presenter.response;

import com.cyvelix.model.HelpCenterItem;

import java.util.List;

public interface HelpCenterResponseAPI extends ResponseAPI {

    void onSuccess(int resultCode, String resultMessage, int totalPages, List<HelpCenterItem> helpCenterItemList);

    void onSearchSuccess(int resultCode, String resultMessage, int totalPages, List<HelpCenterItem> helpCenterItemList);
}
