/*
 * Keeps one shared, process-wide instance of each screen and list-adapter UI config type in static
 * fields, reached through static getters and setters. Host code sets the configs it wants before
 * the screens read them. Any config that was never set, or was cleared, reads back as null, so
 * every reader must handle null as "use built-in defaults". resetActivityUIConfig nulls all twelve
 * slots at once, and that is the only bulk operation.
 */
package com.cyvelix.config;

public class CYVELIXActivityUIManager {

    /**
     * Every static slot starts as null and changes only through its own setter or through
     * resetActivityUIConfig; no getter creates a default instance on demand.
     */
    private static ChatAdapterUIConfig chatAdapterUIConfig;

    private static OrderAttributeAdapterUIConfig orderAttributeAdapterUIConfig;

    private static FeedBackDetailsAdapterUIConfig feedBackDetailsAdapterUIConfig;

    private static LookFeedBackAdapterUIConfig lookFeedBackAdapterUIConfig;

    /**
     * Stored and cleared just like the other slots; the class does nothing else with it.
     */
    private static KF5ActivityUiConfig kf5ActivityUiConfig;

    private static FeedBackActivityUIConfig feedBackActivityUIConfig;

    private static FeedBackDetailsActivityUIConfig feedBackDetailsActivityUIConfig;

    private static HelpCenterActivityUIConfig helpCenterActivityUIConfig;

    private static HelpCenterTypeDetailsActivityUIConfig helpCenterTypeDetailsActivityUIConfig;

    private static OrderAttributeActivityUIConfig orderAttributeActivityUIConfig;

    private static ChatActivityUIConfig chatActivityUIConfig;

    private static LookFeedBackActivityUIConfig lookFeedBackActivityUIConfig;

    /**
     * Returns the stored reference itself, not a copy, so changes made to the returned object are
     * seen by every later caller of this getter.
     */
    public static ChatAdapterUIConfig getChatAdapterUIConfig() {
        return chatAdapterUIConfig;
    }

    /**
     * The parameter is named differently from the field, so no class qualifier is needed here; a
     * later call replaces the earlier instance, and passing null clears only this slot.
     */
    public static void setChatAdapterUIConfig(ChatAdapterUIConfig adapterUIConfig) {
        chatAdapterUIConfig = adapterUIConfig;
    }

    public static OrderAttributeAdapterUIConfig getOrderAttributeAdapterUIConfig() {
        return orderAttributeAdapterUIConfig;
    }

    public static void setOrderAttributeAdapterUIConfig(OrderAttributeAdapterUIConfig orderAttributeAdapterUIConfig) {
        CYVELIXActivityUIManager.orderAttributeAdapterUIConfig = orderAttributeAdapterUIConfig;
    }

    public static FeedBackDetailsAdapterUIConfig getFeedBackDetailsAdapterUIConfig() {
        return feedBackDetailsAdapterUIConfig;
    }

    public static void setFeedBackDetailsAdapterUIConfig(FeedBackDetailsAdapterUIConfig feedBackDetailsAdapterUIConfig) {
        CYVELIXActivityUIManager.feedBackDetailsAdapterUIConfig = feedBackDetailsAdapterUIConfig;
    }

    public static LookFeedBackAdapterUIConfig getLookFeedBackAdapterUIConfig() {
        return lookFeedBackAdapterUIConfig;
    }

    public static void setLookFeedBackAdapterUIConfig(LookFeedBackAdapterUIConfig lookFeedBackAdapterUIConfig) {
        CYVELIXActivityUIManager.lookFeedBackAdapterUIConfig = lookFeedBackAdapterUIConfig;
    }

    public static KF5ActivityUiConfig getKf5ActivityUiConfig() {
        return kf5ActivityUiConfig;
    }

    public static void setKf5ActivityUiConfig(KF5ActivityUiConfig kf5ActivityUiConfig) {
        CYVELIXActivityUIManager.kf5ActivityUiConfig = kf5ActivityUiConfig;
    }

    /**
     * Its matching setter is declared further down, after the order-attribute accessors, rather
     * than next to this getter.
     */
    public static FeedBackActivityUIConfig getFeedBackActivityUIConfig() {
        return feedBackActivityUIConfig;
    }

    public static LookFeedBackActivityUIConfig getLookFeedBackActivityUIConfig() {
        return lookFeedBackActivityUIConfig;
    }

    public static void setLookFeedBackActivityUIConfig(LookFeedBackActivityUIConfig lookFeedBackActivityUIConfig) {
        CYVELIXActivityUIManager.lookFeedBackActivityUIConfig = lookFeedBackActivityUIConfig;
    }

    public static FeedBackDetailsActivityUIConfig getFeedBackDetailsActivityUIConfig() {
        return feedBackDetailsActivityUIConfig;
    }

    public static void setFeedBackDetailsActivityUIConfig(FeedBackDetailsActivityUIConfig feedBackDetailsActivityUIConfig) {
        CYVELIXActivityUIManager.feedBackDetailsActivityUIConfig = feedBackDetailsActivityUIConfig;
    }

    public static HelpCenterActivityUIConfig getHelpCenterActivityUIConfig() {
        return helpCenterActivityUIConfig;
    }

    public static void setHelpCenterActivityUIConfig(HelpCenterActivityUIConfig helpCenterActivityUIConfig) {
        CYVELIXActivityUIManager.helpCenterActivityUIConfig = helpCenterActivityUIConfig;
    }

    public static HelpCenterTypeDetailsActivityUIConfig getHelpCenterTypeDetailsActivityUIConfig() {
        return helpCenterTypeDetailsActivityUIConfig;
    }

    public static void setHelpCenterTypeDetailsActivityUIConfig(HelpCenterTypeDetailsActivityUIConfig helpCenterTypeDetailsActivityUIConfig) {
        CYVELIXActivityUIManager.helpCenterTypeDetailsActivityUIConfig = helpCenterTypeDetailsActivityUIConfig;
    }

    public static OrderAttributeActivityUIConfig getOrderAttributeActivityUIConfig() {
        return orderAttributeActivityUIConfig;
    }

    public static void setOrderAttributeActivityUIConfig(OrderAttributeActivityUIConfig orderAttributeActivityUIConfig) {
        CYVELIXActivityUIManager.orderAttributeActivityUIConfig = orderAttributeActivityUIConfig;
    }

    /**
     * Replaces whatever instance is held; readers that already fetched the old instance keep their
     * own reference to it.
     */
    public static void setFeedBackActivityUIConfig(FeedBackActivityUIConfig activityUIConfig) {
        feedBackActivityUIConfig = activityUIConfig;
    }

    public static ChatActivityUIConfig getChatActivityUIConfig() {
        return chatActivityUIConfig;
    }

    public static void setChatActivityUIConfig(ChatActivityUIConfig activityUIConfig) {
        chatActivityUIConfig = activityUIConfig;
    }

    /**
     * 重置掉配置信息(否则配置信息在进程没有结束的情况下会保存下来)
     */
    public static void resetActivityUIConfig() {
        // Each slot is independent, so the order of these twelve calls does not matter; adding a
        // new config slot means adding its setter call here too, or reset will leave it set.
        setChatActivityUIConfig(null);
        setChatAdapterUIConfig(null);
        setFeedBackActivityUIConfig(null);
        setFeedBackDetailsActivityUIConfig(null);
        setFeedBackDetailsAdapterUIConfig(null);
        setHelpCenterActivityUIConfig(null);
        setHelpCenterTypeDetailsActivityUIConfig(null);
        setKf5ActivityUiConfig(null);
        setLookFeedBackActivityUIConfig(null);
        setLookFeedBackAdapterUIConfig(null);
        setOrderAttributeActivityUIConfig(null);
        setOrderAttributeAdapterUIConfig(null);
    }
}
