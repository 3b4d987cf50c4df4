/*
 * Holds the styling for each reply row in the feedback detail list, meaning the content, date and
 * name text sizes and colors, plus a callback for customizing the row's user fields. Fields are
 * read and written directly with no checks. Content text starts at size 18 and both date and name
 * text at 16, with colors taken from shared constants.
 */
package com.cyvelix.config;

import com.cyvelix.config.api.FeedBackDetailItemUserFieldUICallBack;

public class FeedBackDetailsAdapterUIConfig {
	//各个字段自定义的类对象
	private FeedBackDetailItemUserFieldUICallBack feedBackDetailItemUserFieldUICallBack;
	//回复内容字体大小
	private int tvContentTextSize = 18;
	//回复内容字体颜色
	private int tvContentTextColor = ActivityUIConfigParamData.FEED_BACK_ITEM_TITLE_TEXT_COLOR;
	//回复人或者反馈人的时间颜色
	private int tvDateTextColor = ActivityUIConfigParamData.FEED_BACK_ITEM_DATE_TEXT_COLOR;
	//回复人或者反馈人的时间大小
	private int tvDateTextSize = 16;
	//回复人或者反馈人的姓名属性
	private int tvNameTextSize = 16;
	/**
	 * The name color starts from the same date color constant as tvDateTextColor, so names and
	 * dates share one color until either is changed.
	 */
	private int tvNameTextColor = ActivityUIConfigParamData.FEED_BACK_ITEM_DATE_TEXT_COLOR;
	/**
	 * Null until set, because no default callback is assigned.
	 */
	public FeedBackDetailItemUserFieldUICallBack getFeedBackDetailItemUserFieldUICallBack() {
		return feedBackDetailItemUserFieldUICallBack;
	}
	public void setFeedBackDetailItemUserFieldUICallBack(
			FeedBackDetailItemUserFieldUICallBack feedBackDetailItemUserFieldUICallBack) {
		this.feedBackDetailItemUserFieldUICallBack = feedBackDetailItemUserFieldUICallBack;
	}
	public int getTvContentTextSize() {
		return tvContentTextSize;
	}
	public void setTvContentTextSize(int tvContentTextSize) {
		this.tvContentTextSize = tvContentTextSize;
	}
	public int getTvContentTextColor() {
		return tvContentTextColor;
	}
	public void setTvContentTextColor(int tvContentTextColor) {
		this.tvContentTextColor = tvContentTextColor;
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
	public int getTvNameTextSize() {
		return tvNameTextSize;
	}
	public void setTvNameTextSize(int tvNameTextSize) {
		this.tvNameTextSize = tvNameTextSize;
	}
	public int getTvNameTextColor() {
		return tvNameTextColor;
	}
	public void setTvNameTextColor(int tvNameTextColor) {
		this.tvNameTextColor = tvNameTextColor;
	}
	
	
}
