/*
 * Listener for request-detail work: replies posted to a request, uploaded attachments together
 * with the source File, and pages of comments with their Requester. Failures arrive through the
 * inherited onError.
 */
package com.cyvelix.internet.presenter.response;

import com.cyvelix.model.Attachment;
import com.cyvelix.model.Comment;
import com.cyvelix.model.Requester;

import java.io.File;
import java.util.List;

public interface FeedBackDetailsResponseAPI extends ResponseAPI {

    void loadReplyTicketData(int resultCode, String resultMessage, int page, Requester requester);

    void loadUploadAttachmentData(int resultCode, String resultMessage, List<Attachment> uploadFileList, File file);

    void loadTicketReplyDetailData(int resultCode, String resultMessage, int page,List<Comment> commentList, Requester requester);
}
