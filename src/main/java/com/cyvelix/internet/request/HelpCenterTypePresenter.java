package com.cyvelix.internet.request;

/**
 * 帮助中心分类相关接口
 */
public interface HelpCenterTypePresenter {
    /**
     * Adds a category id to the same page and pageSize pair.
     */
    void getTicketForumByID(boolean isShowDialog, String dialogMessage , String categoryId, int page, int pageSize);
    void getTicketForumList(boolean isShowDialog, String dialogMessage , int page, int pageSize);
    void searchDocument(boolean isShowDialog, String dialogMessage, String keyword);
}
