/*
 * LookFeedBackContact passes next_page as page, and passes 0 with an empty list on an error reply.
 */
package com.cyvelix.internet.presenter.response;

import com.cyvelix.model.Requester;

import java.util.List;

public interface LookFeedBackResponseAPI extends ResponseAPI {

    void onSuccess(int resultCode,int page, String resultMessage, List<Requester> requesterList);
}
