/*
 * Holds how each order-attribute row is styled: label and value colours and sizes, plus an
 * optional per-field callback. The constructor sets defaults, so a new instance can be used
 * without any setter calls.
 */
package com.cyvelix.config;

import com.cyvelix.config.api.OrderAttributeItemUserFieldUICallBack;

public class OrderAttributeAdapterUIConfig {

    /**
     * Null until set; readers must check for null before calling it.
     */
    private OrderAttributeItemUserFieldUICallBack orderAttributeItemUserFieldUICallBack;
    private int tvLabelTextColor;
    private int tvLabelTextSize;
    private int tvValueTextSize;
    private int tvValueTextColor;

    /**
     * Defaults: label at size 18 with the user-field label colour, value at size 16 with the
     * colour constant that the feedback list uses for its dates, so changing that constant changes
     * both screens.
     */
    public OrderAttributeAdapterUIConfig() {
        tvLabelTextColor = ActivityUIConfigParamData.USER_FILED_LABEL_TEXT_COLOR;
        tvLabelTextSize = 18;
        tvValueTextSize = 16;
        tvValueTextColor = ActivityUIConfigParamData.FEED_BACK_ITEM_DATE_TEXT_COLOR;
    }

    public OrderAttributeItemUserFieldUICallBack getOrderAttributeItemUserFieldUICallBack() {
        return orderAttributeItemUserFieldUICallBack;
    }

    public void setOrderAttributeItemUserFieldUICallBack(OrderAttributeItemUserFieldUICallBack orderAttributeItemUserFieldUICallBack) {
        this.orderAttributeItemUserFieldUICallBack = orderAttributeItemUserFieldUICallBack;
    }

    public int getTvLabelTextColor() {
        return tvLabelTextColor;
    }

    public void setTvLabelTextColor(int tvLabelTextColor) {
        this.tvLabelTextColor = tvLabelTextColor;
    }

    public int getTvLabelTextSize() {
        return tvLabelTextSize;
    }

    public void setTvLabelTextSize(int tvLabelTextSize) {
        this.tvLabelTextSize = tvLabelTextSize;
    }

    public int getTvValueTextSize() {
        return tvValueTextSize;
    }

    public void setTvValueTextSize(int tvValueTextSize) {
        this.tvValueTextSize = tvValueTextSize;
    }

    public int getTvValueTextColor() {
        return tvValueTextColor;
    }

    public void setTvValueTextColor(int tvValueTextColor) {
        this.tvValueTextColor = tvValueTextColor;
    }

}
