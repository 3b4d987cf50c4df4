/*
 * Holds the same set of values as the category screen config for a child category screen. These
 * are title and contact-us text sizes, colors and visibility, the contact-us text, and a top-right
 * button callback. The class is Serializable, and each accessor reads or writes one field with no
 * checks.
 */
package com.cyvelix.config;

import com.cyvelix.config.api.HelpCenterTypeChildTopRightBtnCallBack;

import java.io.Serializable;

public class HelpCenterTypeChildActivityUIConfig implements Serializable{

    /**
     * Fixed serialization version stamp; previously serialized instances only read back while it
     * stays the same.
     */
    private static final long serialVersionUID = 1L;
    
    /**
     * Serializing an instance throws NotSerializableException if this field holds a
     * non-Serializable object; null is fine.
     */
    private HelpCenterTypeChildTopRightBtnCallBack helpCenterTypeChildTopRightBtnCallBack;
    /**
     * Starts at 22 for the title and 20 for contact-us text.
     */
    private int tvTitleTextSize = 22;
    private int tvConnectUsTextSize = 20;
    private boolean tvTitleVisible = true;
    private boolean tvConnectUsVisible = true;
    /**
     * Both colors start at -1, not the int default of 0.
     */
    private int tvTitleTextColor = -1;
    private int tvConnectUsTextColor = -1;
    /**
     * Null until set.
     */
    private String tvConnectUsText;
    public int getTvTitleTextSize() {
        return tvTitleTextSize;
    }
    public HelpCenterTypeChildTopRightBtnCallBack getHelpCenterTypeChildTopRightBtnCallBack() {
        return helpCenterTypeChildTopRightBtnCallBack;
    }
    public void setHelpCenterTypeChildTopRightBtnCallBack(
            HelpCenterTypeChildTopRightBtnCallBack helpCenterTypeChildTopRightBtnCallBack) {
        this.helpCenterTypeChildTopRightBtnCallBack = helpCenterTypeChildTopRightBtnCallBack;
    }
    public void setTvTitleTextSize(int tvTitleTextSize) {
        this.tvTitleTextSize = tvTitleTextSize;
    }
    public int getTvConnectUsTextSize() {
        return tvConnectUsTextSize;
    }
    public void setTvConnectUsTextSize(int tvConnectUsTextSize) {
        this.tvConnectUsTextSize = tvConnectUsTextSize;
    }
    public boolean isTvTitleVisible() {
        return tvTitleVisible;
    }
    public void setTvTitleVisible(boolean tvTitleVisible) {
        this.tvTitleVisible = tvTitleVisible;
    }
    public boolean isTvConnectUsVisible() {
        return tvConnectUsVisible;
    }
    public void setTvConnectUsVisible(boolean tvConnectUsVisible) {
        this.tvConnectUsVisible = tvConnectUsVisible;
    }
    public int getTvTitleTextColor() {
        return tvTitleTextColor;
    }
    public void setTvTitleTextColor(int tvTitleTextColor) {
        this.tvTitleTextColor = tvTitleTextColor;
    }
    public int getTvConnectUsTextColor() {
        return tvConnectUsTextColor;
    }
    public void setTvConnectUsTextColor(int tvConnectUsTextColor) {
        this.tvConnectUsTextColor = tvConnectUsTextColor;
    }
    public String getTvConnectUsText() {
        return tvConnectUsText;
    }
    public void setTvConnectUsText(String tvConnectUsText) {
        this.tvConnectUsText = tvConnectUsText;
    }
    

}
