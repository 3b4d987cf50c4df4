/*
 * Serves the ticket detail view by fetching a page of replies, posting a reply and uploading an
 * attachment, each through HttpRequestManager. Each public request method hands the manager an
 * HttpSubscriber that wraps an anonymous HttpResultCallBack. That callback sends transport errors
 * to onRequestError and the reply body to the matching parser. The parsers turn JSON into a code,
 * message, comment list, requester or attachment list and pass them to FeedBackDetailsResponseAPI.
 * Only the reply-detail parser writes the inherited resultCode and resultMessage; the reply and
 * upload parsers use locals. A body that fails to parse is printed and reported like a network
 * error, through a no-argument onError.
 */
package com.cyvelix.internet.presenter.contact;

import android.content.Context;

import com.cyvelix.internet.HttpRequestManager;
import com.cyvelix.internet.api.HttpResultCallBack;
import com.cyvelix.internet.api.OnLoadFeedBackDetailsDataListener;
import com.cyvelix.internet.presenter.response.FeedBackDetailsResponseAPI;
import com.cyvelix.internet.request.FeedBackDetailsPresenter;
import com.cyvelix.internet.subscriber.HttpSubscriber;
import com.cyvelix.model.Attachment;
import com.cyvelix.model.Comment;
import com.cyvelix.model.Requester;
import com.cyvelix.model.service.KFSDKEntityBuilder;
import com.cyvelix.model.service.ModelManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class FeedBackDetailsContact extends BaseContact implements OnLoadFeedBackDetailsDataListener, FeedBackDetailsPresenter {
    /**
     * May be null; every callback checks it, so with no receiver results are dropped.
     */
    private FeedBackDetailsResponseAPI responseAPI;

    public FeedBackDetailsContact(Context context, FeedBackDetailsResponseAPI responseAPI) {
        super(context);
        this.responseAPI = responseAPI;
    }

    @Override
    public void onRequestError(String error) {
        //网络请求出错，调用FeedBackDetailsResponseAPI接口中的onError方法
        if (responseAPI != null) {
            // The error text is discarded because onError takes no arguments.
            responseAPI.onError();
        }
    }

    @Override
    public void onLoadGetTicketReplyDetailData(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // These defaults are what an error reply delivers: next page 0, an empty comment list
            // and a null requester.
            int next_page = 0;
            List<Comment> list = new ArrayList<>();
            Requester requester = null;

            //请求到的结果中是否包含错误码，不包含则视为“HTTP_OK”
            if (jsonObject.has("error")) {
                // Example: {"error":2,"message":"m"} reports code 2 and message "m" with those
                // defaults.
                resultCode = jsonObject.getInt("error");
                resultMessage = KFSDKEntityBuilder.safeGet(jsonObject, "message");
            } else {
                next_page = KFSDKEntityBuilder.safeInt(jsonObject, "next_page");
                // buildRequester takes JSON text, so the "request" object is serialized back to a
                // string first.
                requester = ModelManager.getInstance().buildRequester(KFSDKEntityBuilder.safeObject(jsonObject, "request").toString());
                JSONArray jsonArray = KFSDKEntityBuilder.safeArray(jsonObject, "comments");
                // getCommentList takes the JSONArray itself, unlike the other builders here, which
                // take strings.
                list.addAll(ModelManager.getInstance().getCommentList(jsonArray));
                // The code is set only after all parsing succeeds, so a throw above leaves the
                // shared fields as the previous reply set them.
                resultCode = HTTP_OK;
                resultMessage = null;
            }
            if (responseAPI != null) {
                // resultMessage is the shared field; a success clears it to null.
                responseAPI.loadTicketReplyDetailData(resultCode, resultMessage, next_page, list, requester);
            }
        } catch (Exception e) {
            e.printStackTrace();
            onRequestError(e.getMessage());
        }
    }

    @Override
    public void onLoadUploadAttachmentData(String result,File uploadFile) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Locals shadow the shared fields, so upload results never alter them. A missing
            // "error" key throws and goes to onRequestError.
            int resultCode = jsonObject.getInt("error");
            // Example: {"error":0,"datas":[...]} fills the list from "datas", while {"error":3}
            // delivers code 3 and an empty list.
            List<Attachment> attachmentList = new ArrayList<>();
            String resultMessage = KFSDKEntityBuilder.safeGet(jsonObject, "message");
            if (resultCode == HTTP_OK) {
                //请求结果成功上传附件的文件数组
                JSONArray jsonArray = jsonObject.getJSONArray("datas");
                //将jsonArray放入attachmentList中
                attachmentList.addAll(ModelManager.getInstance().buildAttachmentList(jsonArray.toString()));
            }
            if (responseAPI != null) {
                //调用loadUploadAttachmentData方法将上传附件的结果返回给FeedBackDetailsResponseAPI接口
                responseAPI.loadUploadAttachmentData(resultCode, resultMessage, attachmentList, uploadFile);
            }
        } catch (Exception e) {
            e.printStackTrace();
            onRequestError(e.getMessage());
        }
    }

    @Override
    public void onLoadReplyTicketData(String result, int requestType) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Left unassigned here; both branches set it before the callback reads it.
            int resultCode;
            // Stays null on success, since only the error branch sets it.
            String resultMessage = null;
            // Stays null on an error reply; only a success builds it.
            Requester requester = null;
            //请求到的结果中是否包含错误码，不包含则视为“HTTP_OK”
            if (jsonObject.has("error")) {
                // Example: {"error":1,"message":"m"} reports code 1, message "m", the given
                // request type and a null requester.
                resultCode = jsonObject.getInt("error");
                resultMessage = KFSDKEntityBuilder.safeGet(jsonObject, "message");
            } else {
                // A success reply without a "request" object throws and goes to onRequestError.
                JSONObject requestObject = jsonObject.getJSONObject("request");
                requester = ModelManager.getInstance().buildRequester(requestObject.toString());
                resultCode = HTTP_OK;
            }
            if (responseAPI != null) {
                // requestType is not read here; it is the value given to replyTicket, carried into
                // the callback by the final capture.
                responseAPI.loadReplyTicketData(resultCode, resultMessage, requestType, requester);
            }
        } catch (Exception e) {
            // Any parse failure is printed and reported through onRequestError.
            e.printStackTrace();
            onRequestError(e.getMessage());
        }
    }

    @Override
    public void replyTicket(boolean isShowDialog, String dialogMessage, final int requestType, Map<String, String> params) {
        // requestType is final so the anonymous callback can pass it to onLoadReplyTicketData.
        HttpRequestManager.getInstance(context).sendReplyTicketRequest(context, params, new HttpSubscriber(context, isShowDialog, dialogMessage, new HttpResultCallBack() {
            @Override
            public void onError(String errorMsg) {
                //网络请求出错
                onRequestError(errorMsg);
            }

            @Override
            public void onSuccess(String result) {
                //网络请求成功
                onLoadReplyTicketData(result, requestType);
            }
        }));
    }

    @Override
    public void getTicketReplyDetail(boolean isShowDialog, String dialogMessage, String ticket_id, int page, int pageSize) {
        // ticket_id, page and pageSize go to the manager as given; the reply's next_page is
        // reported back through the detail parser.
        HttpRequestManager.getInstance(context).sendGetTicketReplyDetailRequest(context, ticket_id, page, pageSize, new HttpSubscriber(context, isShowDialog, dialogMessage, new HttpResultCallBack() {
            @Override
            public void onError(String errorMsg) {
                //网络请求出错
                onRequestError(errorMsg);
            }

            @Override
            public void onSuccess(String result) {
                //网络请求成功
                onLoadGetTicketReplyDetailData(result);
            }
        }));
    }

    @Override
    public void uploadAttachment(boolean isShowDialog, String dialogMessage, final File file) {
        // The final file is captured so onLoadUploadAttachmentData can return it with the parsed
        // attachments.
        HttpRequestManager.getInstance(context).uploadAttachment(context, file, new HttpSubscriber(context, isShowDialog, dialogMessage, new HttpResultCallBack() {
            @Override
            public void onError(String errorMsg) {
                onRequestError(errorMsg);
            }

            @Override
            public void onSuccess(String result) {
                onLoadUploadAttachmentData(result,file);
            }
        }));
    }
}
