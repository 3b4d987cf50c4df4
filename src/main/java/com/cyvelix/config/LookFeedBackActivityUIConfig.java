/*
 * Holds the texts, visibility flags and top-right-button callback for the feedback-list screen, on
 * top of whatever the base activity config provides; it only stores values and applies none of
 * them itself.
 */
package com.cyvelix.config;

import com.cyvelix.config.api.LookFeedBackActivityTopRightBtnCallBack;

public class LookFeedBackActivityUIConfig extends BaseActivityUIConfig {

    /**
     * Fixed version id for Java serialization; keep it at 1 unless a change to the stored fields
     * must break compatibility with earlier serialized data.
     */
    private static final long serialVersionUID = 1L;
    private String tvTitleText;
    private String tvConnectUsText;
    /**
     * Both visibility flags default to true, so the title and contact-us views show unless turned
     * off, while the text fields start as null.
     */
    private boolean tvTitleVisible = true;
    private boolean tvConnectUsVisible = true;

    /**
     * Text for the case where the feedback list has nothing in it; it stays null until set, so
     * readers must fall back on their own default.
     */
    private String setNoFeedBackListHintText;

    public String getSetNoFeedBackListHintText() {
        return setNoFeedBackListHintText;
    }

    public void setSetNoFeedBackListHintText(String setNoFeedBackListHintText) {
        this.setNoFeedBackListHintText = setNoFeedBackListHintText;
    }

    /**
     * Null until set; whoever reads it must check for null before calling it.
     */
    private LookFeedBackActivityTopRightBtnCallBack lookFeedBackActivityTopRightBtnCallBack;

    public LookFeedBackActivityTopRightBtnCallBack getLookFeedBackActivityTopRightBtnCallBack() {
        return lookFeedBackActivityTopRightBtnCallBack;
    }

    public void setLookFeedBackActivityTopRightBtnCallBack(LookFeedBackActivityTopRightBtnCallBack lookFeedBackActivityTopRightBtnCallBack) {
        this.lookFeedBackActivityTopRightBtnCallBack = lookFeedBackActivityTopRightBtnCallBack;
    }


    public String getTvTitleText() {
        return tvTitleText;
    }

    public void setTvTitleText(String tvTitleText) {
        this.tvTitleText = tvTitleText;
    }

    public String getTvConnectUsText() {
        return tvConnectUsText;
    }

    public void setTvConnectUsText(String tvConnectUsText) {
        this.tvConnectUsText = tvConnectUsText;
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
}
