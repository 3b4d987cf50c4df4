/*
 * Holds the look of a help center article details screen, covering title visibility and text and
 * the content title's and date's colors and sizes. The class is Serializable, and each accessor is
 * a plain field read or write.
 */
package com.cyvelix.config;

import java.io.Serializable;

public class HelpCenterTypeDetailsActivityUIConfig implements Serializable{

    /**
     * Fixed serialization version stamp; keep it stable for stored instances to read back.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Starts true, so the title shows unless hidden.
     */
    private boolean isTvTitleVisible = true;
    private String tvTitleText;
    /**
     * Content title starts at size 22 with the label color constant, and the date starts at 16
     * with the feedback date color constant.
     */
    private int tvContentTitleTextColor = ActivityUIConfigParamData.USER_FILED_LABEL_TEXT_COLOR;
    private int tvContentTitleTextSize = 22;
    private int tvDateTextColor = ActivityUIConfigParamData.FEED_BACK_ITEM_DATE_TEXT_COLOR;
    private int tvDateTextSize = 16;
    public int getTvContentTitleTextColor() {
        return tvContentTitleTextColor;
    }
    public void setTvContentTitleTextColor(int tvContentTitleTextColor) {
        this.tvContentTitleTextColor = tvContentTitleTextColor;
    }
    public int getTvContentTitleTextSize() {
        return tvContentTitleTextSize;
    }
    public void setTvContentTitleTextSize(int tvContentTitleTextSize) {
        this.tvContentTitleTextSize = tvContentTitleTextSize;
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
    public boolean isTvTitleVisible() {
        return isTvTitleVisible;
    }
    public void setTvTitleVisible(boolean isTvTitleVisible) {
        // The parameter shadows the field of the same name, so the assignment only reaches the
        // field through this.
        this.isTvTitleVisible = isTvTitleVisible;
    }
    public String getTvTitleText() {
        return tvTitleText;
    }
    public void setTvTitleText(String tvTitleText) {
        this.tvTitleText = tvTitleText;
    }
     
}
