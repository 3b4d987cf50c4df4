/*
 * Holds top bar styling shared by activities, including height, background, theme id, back image,
 * title text size and color, and the right-hand view's text size, color and background. It also
 * holds three callback objects for a user-defined dialog, a loading dialog and attachment
 * choosing. Several fields are public and also have accessors, so direct access and the getters
 * and setters touch the same values.
 */
package com.cyvelix.config;

import com.cyvelix.config.api.HttpRequestLoadingDialogCallBack;
import com.cyvelix.config.api.TicketChoiceAttachmentCallBack;
import com.cyvelix.config.api.UserDefinedDialogCallBack;

public class KF5ActivityUiConfig{
	/**
	 * Public as well as wrapped by accessors below; 0 until set.
	 */
	public int topBarHeight;
	public int topBarBackground;
	//默认主题Id
	private int themeId;
	private int backImgSource;
	public int tvTitleTextSize = 22;
	/**
	 * Title color starts at -1, title size at 22 and right view text size at 20.
	 */
	public int tvTitleTextColor = -1 ;
	public int tvRightViewTextSize = 20;
	/**
	 * 0 until set, like the back image resource.
	 */
	public int tvRightViewTextColorId;
	private int tvRightViewBackgroundSoure;
	/**
	 * The constructor sets topBarBackground from the shared TITLEBAR_BG constant. The other fields
	 * keep their initializers or zero.
	 */
	public KF5ActivityUiConfig(){
		this.topBarBackground = ActivityUIConfigParamData.TITLEBAR_BG;
	}

	public int getThemeId() {
		return themeId;
	}

	public void setThemeId(int themeId) {
		this.themeId = themeId;
	}

	/**
	 * The misspelled Soure name also appears in both accessors, so callers have to use that
	 * spelling.
	 */
	public int getTvRightViewBackgroundSoure() {
		return tvRightViewBackgroundSoure;
	}

	public void setTvRightViewBackgroundSoure(int tvRightViewBackgroundSoure) {
		this.tvRightViewBackgroundSoure = tvRightViewBackgroundSoure;
	}
	/**
	 * Starts null until set, like the loading dialog and attachment callbacks.
	 */
	private UserDefinedDialogCallBack userDefinedDialogCallBack;
	
	private HttpRequestLoadingDialogCallBack httpRequestLoadingDialogCallBack;

	public UserDefinedDialogCallBack getUserDefinedDialogCallBack() {
		return userDefinedDialogCallBack;
	}

	public void setUserDefinedDialogCallBack(
			UserDefinedDialogCallBack userDefinedDialogCallBack) {
		this.userDefinedDialogCallBack = userDefinedDialogCallBack;
	}

	private TicketChoiceAttachmentCallBack ticketChoiceAttachmentCallBack;
	public HttpRequestLoadingDialogCallBack getHttpRequestLoadingDialogCallBack() {
		return httpRequestLoadingDialogCallBack;
	}

	public void setHttpRequestLoadingDialogCallBack(
			HttpRequestLoadingDialogCallBack httpRequestLoadingDialogCallBack) {
		this.httpRequestLoadingDialogCallBack = httpRequestLoadingDialogCallBack;
	}

	public TicketChoiceAttachmentCallBack getTicketChoiceAttachmentCallBack() {
		return ticketChoiceAttachmentCallBack;
	}

	public void setTicketChoiceAttachmentCallBack(
			TicketChoiceAttachmentCallBack ticketChoiceAttachmentCallBack) {
		this.ticketChoiceAttachmentCallBack = ticketChoiceAttachmentCallBack;
	}
	

	
	public int getTvRightViewTextColorId() {
		return tvRightViewTextColorId;
	}

	public void setTvRightViewTextColorId(int tvRightViewTextColorId) {
		this.tvRightViewTextColorId = tvRightViewTextColorId;
	}

	public int getBackImgSource() {
		return backImgSource;
	}

	public void setBackImgSource(int backImgSource) {
		this.backImgSource = backImgSource;
	}

	public int getTvTitleTextSize() {
		return tvTitleTextSize;
	}

	public void setTvTitleTextSize(int tvTitleTextSize) {
		this.tvTitleTextSize = tvTitleTextSize;
	}

	public int getTvTitleTextColor() {
		return tvTitleTextColor;
	}

	public void setTvTitleTextColor(int tvTitleTextColor) {
		this.tvTitleTextColor = tvTitleTextColor;
	}

	public int getTvRightViewTextSize() {
		return tvRightViewTextSize;
	}

	public void setTvRightViewTextSize(int tvRightViewTextSize) {
		this.tvRightViewTextSize = tvRightViewTextSize;
	}


	public int getTopBarHeight() {
		return topBarHeight;
	}

	public void setTopBarHeight(int topBarHeight) {
		this.topBarHeight = topBarHeight;
	}

	public int getTopBarBackground() {
		return topBarBackground;
	}

	public void setTopBarBackground(int topBarBackground) {
		this.topBarBackground = topBarBackground;
	}
	
}
