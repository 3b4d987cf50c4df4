/*
 * Holds how each row of the feedback list is styled: colours and sizes for the title, date and
 * status, plus an optional per-field callback. The constructor fills in defaults, so a fresh
 * instance is usable without any setter calls. The useUserFieldUIParams flag and the callback are
 * plain stored values and change nothing inside this class.
 */
package com.cyvelix.config;

import com.cyvelix.config.api.FeedBackItemUserFieldUICallBack;

public class LookFeedBackAdapterUIConfig {

    /**
     * Null until set; the class never calls it, so any null check falls to the reader.
     */
    private FeedBackItemUserFieldUICallBack feedBackItemUserFieldUICallBack;
    //自定义feedback时是否使用自定义字段的属性
    private boolean useUserFieldUIParams;
    /**
     * Colours are stored as plain ints and the sizes as plain ints too; nothing here checks their
     * range.
     */
    private int tvTitleTextColor;
    private int tvTitleTextSize;
    private int tvDateTextColor;
    private int tvDateTextSize;
    private int tvStatusTextSize;
    private int tvStatusTextColor;

    public LookFeedBackAdapterUIConfig() {
        // Defaults: title uses the item-title colour constant at size 18, date and status both use
        // size 14. The status colour deliberately reuses the date colour constant, so status and
        // date look alike until one is changed. useUserFieldUIParams is left out and stays false.
        tvTitleTextColor = ActivityUIConfigParamData.FEED_BACK_ITEM_TITLE_TEXT_COLOR;
        tvTitleTextSize = 18;
        tvDateTextColor = ActivityUIConfigParamData.FEED_BACK_ITEM_DATE_TEXT_COLOR;
        tvDateTextSize = 14;
        tvStatusTextSize = 14;
        tvStatusTextColor = ActivityUIConfigParamData.FEED_BACK_ITEM_DATE_TEXT_COLOR;
    }

    public FeedBackItemUserFieldUICallBack getFeedBackItemUserFieldUICallBack() {
        return feedBackItemUserFieldUICallBack;
    }

    public void setFeedBackItemUserFieldUICallBack(FeedBackItemUserFieldUICallBack feedBackItemUserFieldUICallBack) {
        this.feedBackItemUserFieldUICallBack = feedBackItemUserFieldUICallBack;
    }

    public boolean isUseUserFieldUIParams() {
        return useUserFieldUIParams;
    }

    public void setUseUserFieldUIParams(boolean useUserFieldUIParams) {
        this.useUserFieldUIParams = useUserFieldUIParams;
    }

    public int getTvTitleTextColor() {
        return tvTitleTextColor;
    }

    public void setTvTitleTextColor(int tvTitleTextColor) {
        this.tvTitleTextColor = tvTitleTextColor;
    }

    public int getTvTitleTextSize() {
        return tvTitleTextSize;
    }

    public void setTvTitleTextSize(int tvTitleTextSize) {
        this.tvTitleTextSize = tvTitleTextSize;
    }

    public int getTvDateTextColor() {
        return tvDateTextColor;
    }

    public void setTvDateTextColor(int tvDateTextColor) {
        this.tvDateTextColor = tvDateTextColor;
    }

    public int getTvDateTextSize() {
        return tvDateTextSize;
    }

    public void setTvDateTextSize(int tvDateTextSize) {
        this.tvDateTextSize = tvDateTextSize;
    }

    public int getTvStatusTextSize() {
        return tvStatusTextSize;
    }

    public void setTvStatusTextSize(int tvStatusTextSize) {
        this.tvStatusTextSize = tvStatusTextSize;
    }

    public int getTvStatusTextColor() {
        return tvStatusTextColor;
    }

    public void setTvStatusTextColor(int tvStatusTextColor) {
        this.tvStatusTextColor = tvStatusTextColor;
    }


}
