/*
 * Listener for one page of child help-center items along with the total page count.
 */
package com.cyvelix.internet.presenter.response;

import com.cyvelix.model.HelpCenterItem;

import java.util.List;

public interface HelpCenterTypeChildResponseAPI extends ResponseAPI {

    void onSuccess(int resultCode, String resultMessage, int totalPages, List<HelpCenterItem> helpCenterItemList);
}
