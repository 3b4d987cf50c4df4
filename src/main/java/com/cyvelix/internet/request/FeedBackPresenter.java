/*
 * Declares ticket creation from post parameters and attachment upload, each optionally showing a
 * loading dialog.
 */
package com.cyvelix.internet.request;

import java.io.File;
import java.util.Map;

/**
 * 反馈界面相关接口
 */
public interface FeedBackPresenter {
    void createTicket(boolean isShowDialog, String dialogMessage, Map<String, String> postParams);
    void uploadAttachment(boolean isShowDialog, String dialogMessage, File file);
}
