package com.cyvelix.internet.request;

/**
 * 帮助中心分类子ID请求相关接口
 */
public interface HelpCenterTypeChildPresenter {
    /**
     * Adds a forum id to the same page and pageSize pair.
     */
    void getTicketPostByID(boolean isShowDialog, String dialogMessage , String forumId, int page, int pageSize);
    void getTicketPostList(boolean isShowDialog, String dialogMessage , int page, int pageSize);
    void searchDocument(boolean isShowDialog, String dialogMessage, String keyword);
}
