package com.cyvelix.internet.request;

/**
 * 帮助中心相关接口
 */
public interface HelpCenterPresenter {
    /**
     * keyworld is the search text; the same signature appears in other presenters.
     */
    void searchDocument(boolean isShowDialog, String url, String keyworld);
    void getTicketCategoriesList(boolean isShowDialog, String url , int forumId, int postId);
}
