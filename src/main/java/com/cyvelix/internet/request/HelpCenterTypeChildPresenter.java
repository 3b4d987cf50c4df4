package com.cyvelix.internet.request;

/**
 * 帮助中心分类子ID请求相关接口
 */
public interface HelpCenterTypeChildPresenter {
    /**
     * Adds a String id to the same forumId and postId pair.
     */
    void getTicketPostByID(boolean isShowDialog, String url , String id, int forumId, int postId);
    void getTicketPostList(boolean isShowDialog, String url , int forumId, int postId);
    void searchDocument(boolean isShowDialog, String url, String keyworld);
}
