package com.cyvelix.internet.request;

/**
 * 工单字段相关接口
 */
public interface OrderAttributePresenter {
    /**
     * Takes two separate URL strings, url and mUrl, as arguments.
     */
    void getTicketAttribute(boolean isShowDialog, String url, String mUrl);
}
