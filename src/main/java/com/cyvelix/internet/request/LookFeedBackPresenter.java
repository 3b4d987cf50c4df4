/*
 * Declares a paged ticket list request with an optional loading dialog.
 */
package com.cyvelix.internet.request;

/**
 * 我的反馈界面相关接口
 */
public interface LookFeedBackPresenter {
    void getTicketList(boolean isShowDialog, String dialogMessage, int pageNum, int pageSize);
}
