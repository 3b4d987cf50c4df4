/*
 * Describes the help center screen. It holds whether the title and the bottom contact-us text are
 * shown and what they say, plus the size and color of each list item's title. It also holds three
 * callback objects, one for item fields, one for adding a search view and one for the top-right
 * button. Each accessor is a direct read or write with no checks, so unset callbacks and texts
 * read as null and both visibility flags start true.
 */
package com.cyvelix.config;

import com.cyvelix.config.api.HelpCenterAddSearchViewCallBack;
import com.cyvelix.config.api.HelpCenterItemUserFieldUICallBack;
import com.cyvelix.config.api.HelpCenterTopRightBtnCallBack;

public class HelpCenterActivityUIConfig{
    private static final long serialVersionUID = 1L;
    //Title 是否可见
    private boolean tvTitleVisible = true;
    //底部联系我们是否可见
    private boolean tvConnectUsVisible = true;
    //设置各个字段的对象
    private HelpCenterItemUserFieldUICallBack helpCenterItemUserFieldUICallBack;
    //搜索栏的自定义对象
    private HelpCenterAddSearchViewCallBack helpCenterAddSearchViewCallBack;
    //Item的Title的Size大小
    private int adapterItemTitleTextSize = 18;
    //Item的Title的Color颜色
    private int adapterItemTitleTextColor = ActivityUIConfigParamData.USER_FILED_LABEL_TEXT_COLOR;
    //右上角的按钮自定义
    private HelpCenterTopRightBtnCallBack helpCenterTopRightBtnCallBack;
    //自定义标题title文本内容
    private String tvTitleText;
    //自定义底部联系我们文本内容
    private String tvConnectUsText;

    /**
     * Null until set; the search view and top-right button callbacks below start null the same
     * way.
     */
    public HelpCenterItemUserFieldUICallBack getHelpCenterItemUserFieldUICallBack() {
        return helpCenterItemUserFieldUICallBack;
    }
    public void setHelpCenterItemUserFieldUICallBack(
            HelpCenterItemUserFieldUICallBack helpCenterItemUserFieldUICallBack) {
        this.helpCenterItemUserFieldUICallBack = helpCenterItemUserFieldUICallBack;
    }
    public HelpCenterAddSearchViewCallBack getHelpCenterAddSearchViewCallBack() {
        return helpCenterAddSearchViewCallBack;
    }
    public void setHelpCenterAddSearchViewCallBack(
            HelpCenterAddSearchViewCallBack helpCenterAddSearchViewCallBack) {
        this.helpCenterAddSearchViewCallBack = helpCenterAddSearchViewCallBack;
    }
    /**
     * Starts at 18, the same as the text sizes on the feedback detail screen.
     */
    public int getAdapterItemTitleTextSize() {
        return adapterItemTitleTextSize;
    }
    public void setAdapterItemTitleTextSize(int adapterItemTitleTextSize) {
        this.adapterItemTitleTextSize = adapterItemTitleTextSize;
    }
    /**
     * Starts from USER_FILED_LABEL_TEXT_COLOR, the same constant used for the content title color
     * on the help center details screen.
     */
    public int getAdapterItemTitleTextColor() {
        return adapterItemTitleTextColor;
    }
    public void setAdapterItemTitleTextColor(int adapterItemTitleTextColor) {
        this.adapterItemTitleTextColor = adapterItemTitleTextColor;
    }
    public HelpCenterTopRightBtnCallBack getHelpCenterTopRightBtnCallBack() {
        return helpCenterTopRightBtnCallBack;
    }
    public void setHelpCenterTopRightBtnCallBack(
            HelpCenterTopRightBtnCallBack helpCenterTopRightBtnCallBack) {
        this.helpCenterTopRightBtnCallBack = helpCenterTopRightBtnCallBack;
    }
    /**
     * Starts true, so the title is shown unless set to false.
     */
    public boolean isTvTitleVisible() {
        return tvTitleVisible;
    }
    public void setTvTitleVisible(boolean tvTitleVisible) {
        this.tvTitleVisible = tvTitleVisible;
    }
    /**
     * Starts true, so the bottom contact-us text is shown by default.
     */
    public boolean isTvConnectUsVisible() {
        return tvConnectUsVisible;
    }
    public void setTvConnectUsVisible(boolean tvConnectUsVisible) {
        this.tvConnectUsVisible = tvConnectUsVisible;
    }
    /**
     * Null until set, since no default title text is assigned.
     */
    public String getTvTitleText() {
        return tvTitleText;
    }
    public void setTvTitleText(String tvTitleText) {
        this.tvTitleText = tvTitleText;
    }
    /**
     * Null until set, like the title text above.
     */
    public String getTvConnectUsText() {
        return tvConnectUsText;
    }
    public void setTvConnectUsText(String tvConnectUsText) {
        this.tvConnectUsText = tvConnectUsText;
    }
   
    
}
