package com.cyvelix.internet.request;

/**
 * 帮助中心分类详情相关接口
 */
public interface HelpCenterTypeDetailsPresenter {
    /**
     * Only one lookup, by a String post id.
     */
    void sendGetPostDetailRequest(boolean isShowDialog, String dialogMessage , String postId);
}
