/*
 * Fetches help-center posts by forum, as a full list, or by search for
 * HelpCenterTypeChildResponseAPI. The class is itself the HttpResultCallBack handed to all three
 * requests. Every reply therefore goes through onSuccess to one parser, which reads a "posts"
 * array whatever the request was, and every result reaches responseAPI.onSuccess. Errors and parse
 * failures end in a private no-argument onRequestError, which drops the error text.
 */
package com.cyvelix.internet.presenter.contact;

import android.content.Context;

import com.cyvelix.internet.HttpRequestManager;
import com.cyvelix.internet.api.HttpResultCallBack;
import com.cyvelix.internet.presenter.response.HelpCenterTypeChildResponseAPI;
import com.cyvelix.internet.request.HelpCenterTypeChildPresenter;
import com.cyvelix.internet.subscriber.HttpSubscriber;
import com.cyvelix.model.HelpCenterItem;
import com.cyvelix.model.service.KFSDKEntityBuilder;
import com.cyvelix.model.service.ModelManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HelpCenterTypeChildContact extends BaseContact implements HelpCenterTypeChildPresenter, HttpResultCallBack {
    private HelpCenterTypeChildResponseAPI responseAPI;

    public HelpCenterTypeChildContact(Context context, HelpCenterTypeChildResponseAPI responseAPI) {
        super(context);
        this.responseAPI = responseAPI;
    }

    @Override
    public void searchDocument(boolean isShowDialog, String dialogMessage, String key) {
        // Passing this makes the search reply share the same parser and receiver method as the
        // post requests.
        HttpRequestManager.getInstance(context).sendSearchDocumentRequest(context, key, new HttpSubscriber(context, isShowDialog, dialogMessage, this));
    }

    @Override
    public void getTicketPostByID(boolean isShowDialog, String dialogMessage, String forum_id, int page, int pageSize) {
        // forum_id, page and pageSize go to the manager unchanged.
        HttpRequestManager.getInstance(context).sendGetTicketPostByIDRequest(context, forum_id, page, pageSize, new HttpSubscriber(context, isShowDialog, dialogMessage, this));
    }

    @Override
    public void getTicketPostList(boolean isShowDialog, String dialogMessage, int page, int pageSize) {
        HttpRequestManager.getInstance(context).sendGetTicketPostListRequest(context, page, pageSize, new HttpSubscriber(context, isShowDialog, dialogMessage, this));
    }

    /**
     * Takes no message, so the text from onError and from exceptions is dropped.
     */
    private void onRequestError() {
        //网络请求出错，调用接口中的onError方法
        if (responseAPI != null) {
            responseAPI.onError();
        }
    }

    private void onRequestSuccess(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            List<HelpCenterItem> list = new ArrayList<>();
            int next_page = 0;

            //请求到的结果中是否包含错误码，不包含则视为“HTTP_OK”
            if (jsonObject.has("error")) {
                // Example: {"error":7,"message":"m"} reports code 7 and "m" to onSuccess.
                resultCode = jsonObject.getInt("error");
                // getString throws if "message" is missing; the exception then goes to
                // onRequestError.
                resultMessage = jsonObject.getString("message");
            } else {
                // A success reply without "posts" throws here, so the shared code and message keep
                // their earlier values.
                JSONArray jsonArray = jsonObject.getJSONArray("posts");
                list.addAll(ModelManager.getInstance().getHelpCenterItemList(jsonArray.toString()));
                resultCode = HTTP_OK;
                resultMessage = null;
                next_page = KFSDKEntityBuilder.safeInt(jsonObject, "next_page");
            }
            // On error the list is empty and next_page is 0. A success clears resultMessage.
            if (responseAPI != null) {
                responseAPI.onSuccess(resultCode, resultMessage, next_page, list);
            }
        } catch (Exception e) {
            e.printStackTrace();
            onRequestError();
        }
    }

    @Override
    public void onError(String errorMsg) {
        // The errorMsg argument is ignored.
        onRequestError();
    }

    @Override
    public void onSuccess(String result) {
        // Every request shares this path, so the receiver cannot tell from the call which request
        // answered.
        onRequestSuccess(result);
    }
}
