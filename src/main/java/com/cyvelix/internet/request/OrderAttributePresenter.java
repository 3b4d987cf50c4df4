package com.cyvelix.internet.request;

/**
 * 工单字段相关接口
 */
public interface OrderAttributePresenter {
    /**
     * Loads the fields of the ticket with the given id.
     */
    void getTicketAttribute(boolean isShowDialog, String dialogMessage, String ticketId);
}
