package com.cyvelix.internet.request;

import java.io.File;
import java.util.Map;

/**
 * 工单详情相关接口
 */
public interface FeedBackDetailsPresenter {
    /**
     * url is given per call, so each request can target its own endpoint.
     */
    void getTicketReplyDetail(boolean isShowDialog, String url, String ticketId, int caseId, int versionId);
    void replyTicket(boolean isShowDialog, String url, int caseId, Map<String, String>postParams);
    void uploadAttachment(boolean isShowDialog, String url,File file);
}
