package com.cyvelix.internet.request;

import java.io.File;
import java.util.Map;

/**
 * 工单详情相关接口
 */
public interface FeedBackDetailsPresenter {
    /**
     * dialogMessage is the text of the loading dialog shown while the request runs.
     */
    void getTicketReplyDetail(boolean isShowDialog, String dialogMessage, String ticketId, int page, int pageSize);
    void replyTicket(boolean isShowDialog, String dialogMessage, int requestType, Map<String, String>postParams);
    void uploadAttachment(boolean isShowDialog, String dialogMessage,File file);
}
