/*
 * Holds the look of the feedback detail screen as plain mutable values. These cover the send
 * button's text, color, size and background, and the input box's hint, text size, colors and
 * background. They also cover image resources for adding pictures, the picture chooser dialog and
 * the back button, the title and attribute text with their visibility, and a callback object for
 * reply user fields. Every accessor reads or writes one field with no checks, so a value comes
 * back exactly as it was stored.
 */
package com.cyvelix.config;

import com.cyvelix.config.api.FeedBackDetailTicketReplyUserFieldUICallBack;

public class FeedBackDetailsActivityUIConfig extends BaseActivityUIConfig{
	
	
	/**
	 * Serialization version stamp; this class declares no interface itself, so the stamp only
	 * matters when an ancestor type is Serializable.
	 */
	private static final long serialVersionUID = 1L;
	//提交按钮的文本内容
	private String tvSendText;
	//提交文本文字颜色
	private int tvSubmitTextColor;
	//提交文本文字大小
	private int tvSubmitTextSize = 18;
	//Title 是否可见
	private boolean tvTitleVisible = true;
	//是否显示提示文字
	private boolean tvAttrVisible = true;
	//提交按钮背景
	private int tvSendBackgroundSource;
	//输入框背景
	private int etBackgroundSource;
	//输入框内的提示语句
	private String etContentHint ;
	//输入框内的文字大小
	private int etTextSize = 18;
	//输入框内的文本字体颜色
	private int etContentTextColor = ActivityUIConfigParamData.ET_CONTENT_TEXT_COLOR;
	//输入框内的提示信息字体颜色
	private int etHintTextColor = ActivityUIConfigParamData.ET_HINT_TEXT_COLOR;
	//添加图片时的布局图片
	private int showImageLayoutImageSource;
	//图片选择弹出框图片
	private int showChoiceImageDialogImageSource;
	//返回按钮图片
	private int backContentLayoutImageSource;
	//显示title的数值
	private String tvTitleContent;
	//显示当前所属哪个单位
	private String tvAttrContent;
	//各个字段自定义的类对象
	private FeedBackDetailTicketReplyUserFieldUICallBack feedBackDetailTicketReplyUserFieldUICallBack;
	
	/**
	 * Null until a callback is set, since no default object is assigned, so code that invokes it
	 * has to check for null first.
	 */
	public FeedBackDetailTicketReplyUserFieldUICallBack getFeedBackDetailTicketReplyUserFieldUICallBack() {
		return feedBackDetailTicketReplyUserFieldUICallBack;
	}
	public void setFeedBackDetailTicketReplyUserFieldUICallBack(
			FeedBackDetailTicketReplyUserFieldUICallBack feedBackDetailTicketReplyUserFieldUICallBack) {
		this.feedBackDetailTicketReplyUserFieldUICallBack = feedBackDetailTicketReplyUserFieldUICallBack;
	}
	/**
	 * The image and background resource ints here and below start at 0 because no initializer is
	 * given, so 0 means "never set".
	 */
	public int getTvSendBackgroundSource() {
		return tvSendBackgroundSource;
	}
	public void setTvSendBackgroundSource(int tvSendBackgroundSource) {
		this.tvSendBackgroundSource = tvSendBackgroundSource;
	}
	public int getEtBackgroundSource() {
		return etBackgroundSource;
	}
	public void setEtBackgroundSource(int etBackgroundSource) {
		this.etBackgroundSource = etBackgroundSource;
	}
	public int getShowImageLayoutImageSource() {
		return showImageLayoutImageSource;
	}
	public void setShowImageLayoutImageSource(int showImageLayoutImageSource) {
		this.showImageLayoutImageSource = showImageLayoutImageSource;
	}
	public int getShowChoiceImageDialogImageSource() {
		return showChoiceImageDialogImageSource;
	}
	public void setShowChoiceImageDialogImageSource(
			int showChoiceImageDialogImageSource) {
		this.showChoiceImageDialogImageSource = showChoiceImageDialogImageSource;
	}
	public int getBackContentLayoutImageSource() {
		return backContentLayoutImageSource;
	}
	public void setBackContentLayoutImageSource(int backContentLayoutImageSource) {
		this.backContentLayoutImageSource = backContentLayoutImageSource;
	}
	/**
	 * Null until set, since no default hint is assigned.
	 */
	public String getEtContentHint() {
		return etContentHint;
	}
	public void setEtContentHint(String etContentHint) {
		this.etContentHint = etContentHint;
	}
	/**
	 * Starts at 18, the same starting size as the submit text; the unit is whatever the code
	 * applying it to a view uses.
	 */
	public int getEtTextSize() {
		return etTextSize;
	}
	public void setEtTextSize(int etTextSize) {
		this.etTextSize = etTextSize;
	}
	/**
	 * Starts from the shared ET_CONTENT_TEXT_COLOR constant, copied into this object when it is
	 * constructed.
	 */
	public int getEtContentTextColor() {
		return etContentTextColor;
	}
	public void setEtContentTextColor(int etContentTextColor) {
		this.etContentTextColor = etContentTextColor;
	}
	/**
	 * Starts from ET_HINT_TEXT_COLOR, so hint and typed text can differ in color before anything
	 * is set.
	 */
	public int getEtHintTextColor() {
		return etHintTextColor;
	}
	public void setEtHintTextColor(int etHintTextColor) {
		this.etHintTextColor = etHintTextColor;
	}
	/**
	 * Null until set; the submit color and size accessors below style this same send text.
	 */
	public String getTvSendText() {
		return tvSendText;
	}
	public void setTvSendText(String tvSendText) {
		this.tvSendText = tvSendText;
	}
	public int getTvSubmitTextColor() {
		return tvSubmitTextColor;
	}
	
	public void setTvSubmitTextColor(int tvSubmitTextColor) {
		this.tvSubmitTextColor = tvSubmitTextColor;
	}
	/**
	 * Starts true, so the title shows unless it is set to false; the attribute flag further down
	 * behaves the same way.
	 */
	public boolean isTvTitleVisible() {
		return tvTitleVisible;
	}
	public int getTvSubmitTextSize() {
		return tvSubmitTextSize;
	}
	public void setTvSubmitTextSize(int tvSubmitTextSize) {
		this.tvSubmitTextSize = tvSubmitTextSize;
	}
	/**
	 * Setter for the attribute text, whose getter sits at the end of the class; the text is null
	 * until set.
	 */
	public void setTvAttrContent(String tvAttrContent) {
		this.tvAttrContent = tvAttrContent;
	}
	public void setTvTitleVisible(boolean tvTitleVisible) {
		this.tvTitleVisible = tvTitleVisible;
	}
	public boolean isTvAttrVisible() {
		return tvAttrVisible;
	}
	public void setTvAttrVisible(boolean tvAttrVisible) {
		this.tvAttrVisible = tvAttrVisible;
	}
	public String getTvTitleContent() {
		return tvTitleContent;
	}
	public void setTvTitleContent(String tvTitleContent) {
		this.tvTitleContent = tvTitleContent;
	}
	public String getTvAttrContent() {
		return tvAttrContent;
	}
}
