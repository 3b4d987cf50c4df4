/*
 * Sends create-ticket and attachment-upload requests through HttpRequestManager and turns their
 * JSON replies into calls on FeedBackResponseAPI. Each request method wraps an anonymous
 * HttpResultCallBack in an HttpSubscriber. That callback sends transport errors to onRequestError
 * and sends the reply body to onCreateTicketSuccess or onUploadAttachment. The parsers also report
 * a bad body through onRequestError, so the response API's onError covers both network and parse
 * failures and carries no message. Only the create-ticket parser writes the inherited resultCode
 * and resultMessage fields; the upload parser keeps its own locals.
 */
package com.cyvelix.internet.presenter.contact;

import android.content.Context;

import com.cyvelix.internet.HttpRequestManager;
import com.cyvelix.internet.api.HttpResultCallBack;
import com.cyvelix.internet.api.OnLoadFeedBackListener;
import com.cyvelix.internet.presenter.response.FeedBackResponseAPI;
import com.cyvelix.internet.request.FeedBackPresenter;
import com.cyvelix.internet.subscriber.HttpSubscriber;
import com.cyvelix.model.Attachment;
import com.cyvelix.model.service.KFSDKEntityBuilder;
import com.cyvelix.model.service.ModelManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 意见反馈契约类
 */

public class FeedBackContact extends BaseContact implements OnLoadFeedBackListener, FeedBackPresenter {
    /**
     * May be null; each callback checks it first, so a null receiver makes results and errors
     * vanish silently.
     */
    private FeedBackResponseAPI responseAPI;

    public FeedBackContact(Context context, FeedBackResponseAPI responseAPI) {
        super(context);
        this.responseAPI = responseAPI;
    }

    @Override
    public void onRequestError(String error) {
        //网络请求出错，调用FeedBackResponseAPI接口中的onError方法
        if (responseAPI != null) {
            // onError takes no arguments, so the error text is not forwarded.
            responseAPI.onError();
        }
    }

    /**
     * Parses a create-ticket reply and forwards code and message. A body that is not JSON is
     * reported through onRequestError.
     */
    @Override
    public void onCreateTicketSuccess(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            //请求到的结果中是否包含错误码，不包含则视为“HTTP_OK”
            if (jsonObject.has("error")) {
                // Example: {"error":4,"message":"x"} gives code 4 and message "x"; a body of {}
                // takes the else branch and gives code 0 and null.
                resultCode = jsonObject.getInt("error");
                resultMessage = KFSDKEntityBuilder.safeGet(jsonObject, "message");
            } else {
                resultCode = HTTP_OK;
                resultMessage = null;
            }
            if (responseAPI != null) {
                //调用loadCreateTicketData方法将创建工单的结果返回给FeedBackResponseAPI接口
                responseAPI.loadCreateTicketData(resultCode, resultMessage);
            }

        } catch (Exception e) {
            e.printStackTrace();
            // The exception's message may be null; onRequestError does not read it.
            onRequestError(e.getMessage());
        }
    }

    @Override
    public void onUploadAttachment(String result,File uploadFile) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Upload replies must carry "error": without it getInt throws and onRequestError fires.
            // These locals shadow the shared fields.
            int resultCode = jsonObject.getInt("error");
            // Stays empty unless the code is 0, so an error reply delivers an empty list.
            List<Attachment> attachmentList = new ArrayList<>();
            String resultMessage = KFSDKEntityBuilder.safeGet(jsonObject, "message");
            // A success reply without a "datas" array makes getJSONArray throw, which ends in
            // onRequestError.
            if (resultCode == HTTP_OK) {
                //请求结果成功上传附件的文件数组
                JSONArray jsonArray = jsonObject.getJSONArray("datas");
                //将jsonArray放入attachmentList中
                attachmentList.addAll(ModelManager.getInstance().buildAttachmentList(jsonArray.toString()));
            }
            if (responseAPI != null) {
                //调用loadUploadAttachmentData方法将上传附件的结果返回给FeedBackResponseAPI接口
                responseAPI.loadUploadAttachmentData(resultCode, resultMessage, attachmentList, uploadFile);
            }
        } catch (Exception e) {
            e.printStackTrace();
            onRequestError(e.getMessage());
        }
    }

    @Override
    public void uploadAttachment(boolean isShowDialog, String dialogMessage, final File file) {
        // The file is captured as final so the success callback can hand it back with the parsed
        // attachments.
        HttpRequestManager.getInstance(context).uploadAttachment(context, file, new HttpSubscriber(context, isShowDialog, dialogMessage, new HttpResultCallBack() {
            @Override
            public void onError(String errorMsg) {
                //网络请求出错
                onRequestError(errorMsg);
            }

            @Override
            public void onSuccess(String result) {
                //网络请求成功
                onUploadAttachment(result,file);
            }
        }));
    }

    @Override
    public void createTicket(boolean isShowDialog, String dialogMessage, Map<String, String> params) {
        // The params map is passed to the manager unchanged.
        HttpRequestManager.getInstance(context).sendCreateTicketRequest(context, params, new HttpSubscriber(context, isShowDialog, dialogMessage, new HttpResultCallBack() {
            @Override
            public void onError(String errorMsg) {
                //网络请求出错
                onRequestError(errorMsg);
            }

            @Override
            public void onSuccess(String result) {
                //网络请求成功
                onCreateTicketSuccess(result);
            }
        }));
    }
}
