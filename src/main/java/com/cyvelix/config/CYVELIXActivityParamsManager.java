/*
 * Keeps three activity parameter configs in static fields, so one slot per config type is shared
 * by the whole process and any caller can read what another caller stored. Each setter replaces
 * its slot outright and each getter returns that slot as is, null until first set.
 */
package com.cyvelix.config;

public class CYVELIXActivityParamsManager {
	private static FeedBackActivityParamsConfig feedBackActivityParamsConfig;
	private static ChatActivityParamsConfig chatParamsConfig;
	private static LookFeedBackActivityParamsConfig lookFeedBackActivityParamsConfig;
	public static FeedBackActivityParamsConfig getFeedBackActivityParamsConfig() {
		return feedBackActivityParamsConfig;
	}
	public static void setFeedBackActivityParamsConfig(
			FeedBackActivityParamsConfig feedBackActivityParamsConfig) {
		CYVELIXActivityParamsManager.feedBackActivityParamsConfig = feedBackActivityParamsConfig;
	}
	public static ChatActivityParamsConfig getChatParamsConfig() {
		return chatParamsConfig;
	}
	public static void setChatParamsConfig(
			ChatActivityParamsConfig chatParamsConfig) {
		CYVELIXActivityParamsManager.chatParamsConfig = chatParamsConfig;
	}
	public static LookFeedBackActivityParamsConfig getLookFeedBackActivityParamsConfig() {
		return lookFeedBackActivityParamsConfig;
	}
	public static void setLookFeedBackActivityParamsConfig(
			LookFeedBackActivityParamsConfig lookFeedBackActivityParamsConfig) {
		CYVELIXActivityParamsManager.lookFeedBackActivityParamsConfig = lookFeedBackActivityParamsConfig;
	}
	
	/**
	 * Clears all three slots through their setters, so every getter returns null afterwards until
	 * something is stored again.
	 */
	public static void resetActivityParamsConfig(){
		setChatParamsConfig(null);
		setFeedBackActivityParamsConfig(null);
		setLookFeedBackActivityParamsConfig(null);
	}
}
