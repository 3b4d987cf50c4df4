/*
 * Listener for creating a ticket and for attachment uploads, which return the uploaded list
 * together with the source File.
 */
package com.cyvelix.internet.presenter.response;

import com.cyvelix.model.Attachment;

import java.io.File;
import java.util.List;

public interface FeedBackResponseAPI extends ResponseAPI {

    void loadCreateTicketData(int resultCode, String resultMessage);

    void loadUploadAttachmentData(int resultCode, String resultMessage, List<Attachment> uploadFileList, File file);
}
