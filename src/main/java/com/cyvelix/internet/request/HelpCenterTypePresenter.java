package com.cyvelix.internet.request;

/**
 * 帮助中心分类相关接口
 */
public interface HelpCenterTypePresenter {
    /**
     * Adds a String id to the same forumId and postId pair.
     */
    void getTicketForumByID(boolean isShowDialog, String url , String id, int forumId, int postId);
    void getTicketForumList(boolean isShowDialog, String url , int forumId, int postId);
    void searchDocument(boolean isShowDialog, String url, String keyworld);
}
