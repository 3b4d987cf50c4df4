/*
 * Holds the top bar and contact-us styling for a help center category screen. It covers title and
 * contact-us text sizes, colors and visibility, the contact-us text, and a callback for the
 * top-right button. The class is Serializable, so an instance can be written out whole, and every
 * accessor is a plain read or write.
 */
package com.cyvelix.config;

import com.cyvelix.config.api.HelpCenterTypeTopRightBtnCallBack;

import java.io.Serializable;

public class HelpCenterTypeActivityUIConfig implements Serializable{

    /**
     * Fixed serialization version stamp; changing it makes instances serialized under the old
     * value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Because the class is Serializable, writing an instance out throws NotSerializableException
     * when this field holds an object whose class is not Serializable; a null value serializes
     * fine.
     */
    private  HelpCenterTypeTopRightBtnCallBack helpCenterTypeTopRightBtnCallBack;
    /**
     * Title text starts at 22 and contact-us text at 20.
     */
    private int tvTitleTextSize = 22;
    private int tvConnectUsTextSize = 20;
    /**
     * Both flags start true, so title and contact-us text show until hidden.
     */
    private boolean tvTitleVisible = true;
    private boolean tvConnectUsVisible = true;
    /**
     * Both colors start at -1 rather than the int default of 0.
     */
    private int tvTitleTextColor = -1;
    private int tvConnectUsTextColor = -1;
    /**
     * Null until set.
     */
    private String tvConnectUsText;
    public HelpCenterTypeTopRightBtnCallBack getHelpCenterTypeTopRightBtnCallBack() {
        return helpCenterTypeTopRightBtnCallBack;
    }
    public void setHelpCenterTypeTopRightBtnCallBack(
            HelpCenterTypeTopRightBtnCallBack helpCenterTypeTopRightBtnCallBack) {
        this.helpCenterTypeTopRightBtnCallBack = helpCenterTypeTopRightBtnCallBack;
    }
    public int getTvTitleTextSize() {
        return tvTitleTextSize;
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
