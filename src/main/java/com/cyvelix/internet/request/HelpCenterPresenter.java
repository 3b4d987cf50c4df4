package com.cyvelix.internet.request;

/**
 * 帮助中心相关接口
 */
public interface HelpCenterPresenter {
    /**
     * keyword is the search text; the same signature appears in other presenters.
     */
    void searchDocument(boolean isShowDialog, String dialogMessage, String keyword);
    void getTicketCategoriesList(boolean isShowDialog, String dialogMessage , int page, int pageSize);
}
