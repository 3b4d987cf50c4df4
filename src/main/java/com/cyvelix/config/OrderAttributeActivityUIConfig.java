/*
 * Holds the title text and title visibility for the order-attribute screen, on top of the base
 * activity config.
 */
package com.cyvelix.config;

public class OrderAttributeActivityUIConfig extends BaseActivityUIConfig {

    private static final long serialVersionUID = 1L;
    private String tvTitleContent;
    /**
     * The title shows by default, while its text stays null until set.
     */
    private boolean tvTitleVisible = true;

    public String getTvTitleContent() {
        return tvTitleContent;
    }

    public void setTvTitleContent(String tvTitleContent) {
        this.tvTitleContent = tvTitleContent;
    }

    public boolean isTvTitleVisible() {
        return tvTitleVisible;
    }

    public void setTvTitleVisible(boolean tvTitleVisible) {
        this.tvTitleVisible = tvTitleVisible;
    }
}
