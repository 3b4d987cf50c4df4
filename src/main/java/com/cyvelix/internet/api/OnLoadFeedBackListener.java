/*
 * Raw-reply callbacks for an attachment upload with its file, for ticket creation, or for failure.
 */
package com.cyvelix.internet.api;

import java.io.File;

public interface OnLoadFeedBackListener {
    void onUploadAttachment(String result,File uploadFile);

    void onCreateTicketSuccess(String result);

    void onRequestError(String error);
}
