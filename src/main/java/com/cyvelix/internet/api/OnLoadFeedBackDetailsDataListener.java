/*
 * Raw-reply callbacks for loading ticket replies, uploading an attachment with its file, posting a
 * reply, or failing.
 */
package com.cyvelix.internet.api;

import java.io.File;

public interface OnLoadFeedBackDetailsDataListener {
    void onLoadGetTicketReplyDetailData(String result);

    void onRequestError(String error);

    void onLoadUploadAttachmentData(String result, File uploadFile);

    void onLoadReplyTicketData(String result, int requestType);
}
