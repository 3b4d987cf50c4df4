/*
 * Loads help-center forums, by category or as a full list, and runs document searches for
 * HelpCenterTypeResponseAPI. getTicketForumByID and getTicketForumList both route their reply to
 * onLoadTicketForum, which reads a "forums" array. searchDocument routes its reply to
 * onLoadSearchResult, which reads "posts". Each request wraps an anonymous callback in an
 * HttpSubscriber for HttpRequestManager. Both parsers write the inherited resultCode and
 * resultMessage, and network or parse failures end in a no-argument onError.
 */
package com.cyvelix.internet.presenter.contact;

import android.content.Context;

import com.cyvelix.internet.HttpRequestManager;
import com.cyvelix.internet.api.HttpResultCallBack;
import com.cyvelix.internet.api.OnLoadHelpCenterTypeDataListener;
import com.cyvelix.internet.presenter.response.HelpCenterTypeResponseAPI;
import com.cyvelix.internet.request.HelpCenterTypePresenter;
import com.cyvelix.internet.subscriber.HttpSubscriber;
import com.cyvelix.model.HelpCenterItem;
import com.cyvelix.model.service.KFSDKEntityBuilder;
import com.cyvelix.model.service.ModelManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HelpCenterTypeContact extends BaseContact implements OnLoadHelpCenterTypeDataListener, HelpCenterTypePresenter {
    /**
     * May be null; each callback checks it, so with no receiver results are dropped.
     */
    private HelpCenterTypeResponseAPI helpCenterTypeResponseAPI;

    public HelpCenterTypeContact(Context context, HelpCenterTypeResponseAPI helpCenterTypeResponseAPI) {
        super(context);
        this.helpCenterTypeResponseAPI = helpCenterTypeResponseAPI;
    }

    @Override
    public void onLoadTicketForum(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            List<HelpCenterItem> list = new ArrayList<>();
            // An error reply keeps the empty list and next page 0 set here.
            int next_page = 0;

            //请求到的结果中是否包含错误码，不包含则视为“HTTP_OK”
            if (jsonObject.has("error")) {
                // Example: {"error":3,"message":"m"} calls onLoadTicketForum(3, "m", 0, empty
                // list).
                resultCode = jsonObject.getInt("error");
                // getString throws if "message" is absent; the failure then goes to
                // onRequestError.
                resultMessage = jsonObject.getString("message");
            } else {
                JSONArray jsonArray = jsonObject.getJSONArray("forums");
                // getHelpCenterItemList takes JSON text, so the forums array is serialized back to
                // a string.
                list.addAll(ModelManager.getInstance().getHelpCenterItemList(jsonArray.toString()));
                resultCode = HTTP_OK;
                resultMessage = null;
                // next_page stays 0 on error. A parse failure before this line goes to
                // onRequestError.
                next_page = KFSDKEntityBuilder.safeInt(jsonObject, "next_page");
            }
            // Error replies also arrive through onLoadTicketForum with their non-zero code, so the
            // receiver has to check the code.
            if (helpCenterTypeResponseAPI != null) {
                // resultMessage is the shared field; a success clears it to null.
                helpCenterTypeResponseAPI.onLoadTicketForum(resultCode, resultMessage, next_page, list);
            }
        } catch (Exception e) {
            e.printStackTrace();
            onRequestError(e.getMessage());
        }
    }

    @Override
    public void onLoadSearchResult(String result) {
        try {
            // Mirrors onLoadTicketForum but reads "posts" and reports through onSearchSuccess.
            JSONObject jsonObject = new JSONObject(result);
            List<HelpCenterItem> list = new ArrayList<>();
            int next_page = 0;

            //请求到的结果中是否包含错误码，不包含则视为“HTTP_OK”
            if (jsonObject.has("error")) {
                resultCode = jsonObject.getInt("error");
                // getString throws if "message" is missing, so such a reply goes to onRequestError
                // instead.
                resultMessage = jsonObject.getString("message");
            } else {
                JSONArray jsonArray = jsonObject.getJSONArray("posts");
                // A missing "posts" array throws before the shared fields are updated, which
                // leaves their earlier values.
                list.addAll(ModelManager.getInstance().getHelpCenterItemList(jsonArray.toString()));
                resultCode = HTTP_OK;
                resultMessage = null;
                next_page = KFSDKEntityBuilder.safeInt(jsonObject, "next_page");
            }
            // A non-zero code reaches onSearchSuccess too, with an empty list.
            if (helpCenterTypeResponseAPI != null) {
                helpCenterTypeResponseAPI.onSearchSuccess(resultCode, resultMessage, next_page, list);
            }
        } catch (Exception e) {
            e.printStackTrace();
            onRequestError(e.getMessage());
        }
    }

    @Override
    public void onRequestError(String msg) {
        //网络请求出错，调用HelpCenterTypeResponseAPI接口中的onError方法
        if (helpCenterTypeResponseAPI != null) {
            // The msg argument is not forwarded, because onError takes none.
            helpCenterTypeResponseAPI.onError();
        }
    }

    @Override
    public void searchDocument(boolean isShowDialog, String dialogMessage, String key) {
        // The search reply goes to onLoadSearchResult, not to the forum parser.
        HttpRequestManager.getInstance(context).sendSearchDocumentRequest(context, key, new HttpSubscriber(context, isShowDialog, dialogMessage, new HttpResultCallBack() {
            @Override
            public void onError(String errorMsg) {
                //网络请求出错
                onRequestError(errorMsg);
            }

            @Override
            public void onSuccess(String result) {
                //网络请求成功
                onLoadSearchResult(result);
            }
        }));
    }

    @Override
    public void getTicketForumByID(boolean isShowDialog, String dialogMessage, String category_id, int page, int pageSize) {
        // category_id, page and pageSize go to the manager unchanged.
        HttpRequestManager.getInstance(context).sendGetTicketForumByIDRequest(context, category_id, page, pageSize, new HttpSubscriber(context, isShowDialog, dialogMessage, new HttpResultCallBack() {
            @Override
            public void onError(String errorMsg) {
                //网络请求出错
                onRequestError(errorMsg);
            }

            // Forum-by-category replies share the forum parser with the full forum list.
            @Override
            public void onSuccess(String result) {
                //网络请求成功
                onLoadTicketForum(result);
            }
        }));
    }

    @Override
    public void getTicketForumList(boolean isShowDialog, String dialogMessage, int page, int pageSize) {
        // Same parser and receiver as getTicketForumByID, so the receiver cannot tell the two
        // apart by the callback.
        HttpRequestManager.getInstance(context).sendGetTicketForumListRequest(context, page, pageSize, new HttpSubscriber(context, isShowDialog, dialogMessage, new HttpResultCallBack() {
            @Override
            public void onError(String errorMsg) {
                //网络请求出错
                onRequestError(errorMsg);
            }

            @Override
            public void onSuccess(String result) {
                //网络请求成功
                onLoadTicketForum(result);
            }
        }));
    }
}
