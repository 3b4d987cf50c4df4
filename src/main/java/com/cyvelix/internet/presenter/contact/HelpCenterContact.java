/*
 * Loads help-center categories and runs document searches for HelpCenterResponseAPI.
 * getTicketCategoriesList and searchDocument each send through HttpRequestManager with an
 * anonymous callback wrapped in an HttpSubscriber. The callback routes the body to onLoadResult or
 * onLoadSearchResult and routes errors to onRequestError. Both parsers read either an error reply
 * or a success array ("categories" or "posts") into HelpCenterItem objects plus a next page
 * number, and both write the inherited resultCode and resultMessage. Network and parse failures
 * alike end in a no-argument onError.
 */
package com.cyvelix.internet.presenter.contact;

import android.content.Context;

import com.cyvelix.internet.HttpRequestManager;
import com.cyvelix.internet.api.HttpResultCallBack;
import com.cyvelix.internet.api.OnLoadHelpCenterDataListener;
import com.cyvelix.internet.presenter.response.HelpCenterResponseAPI;
import com.cyvelix.internet.request.HelpCenterPresenter;
import com.cyvelix.internet.subscriber.HttpSubscriber;
import com.cyvelix.model.HelpCenterItem;
import com.cyvelix.model.service.KFSDKEntityBuilder;
import com.cyvelix.model.service.ModelManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 帮助中心契约类
 */

public class HelpCenterContact extends BaseContact implements OnLoadHelpCenterDataListener, HelpCenterPresenter {
    /**
     * May be null; each callback checks it, so with no receiver results are dropped.
     */
    private HelpCenterResponseAPI helpCenterResponseAPI;

    public HelpCenterContact(Context context, HelpCenterResponseAPI helpCenterResponseAPI) {
        super(context);
        this.helpCenterResponseAPI = helpCenterResponseAPI;
    }

    @Override
    public void onLoadResult(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            List<HelpCenterItem> list = new ArrayList<>();
            // On an error reply the list stays empty and next_page stays 0.
            int next_page = 0;
            //请求到的结果中是否包含错误码，不包含则视为“HTTP_OK”
            if (jsonObject.has("error")) {
                // Example: {"error":5,"message":"bad"} calls onSuccess(5, "bad", 0, empty list).
                resultCode = jsonObject.getInt("error");
                // getString throws when "message" is absent, so such an error reply goes to
                // onRequestError.
                resultMessage = jsonObject.getString("message");
            } else {
                JSONArray jsonArray = jsonObject.getJSONArray("categories");
                // getHelpCenterItemList takes JSON text, so the array is serialized back to a
                // string.
                list.addAll(ModelManager.getInstance().getHelpCenterItemList(jsonArray.toString()));
                resultCode = HTTP_OK;
                resultMessage = null;
                // If parsing "categories" throws, onRequestError reports the failure.
                next_page = KFSDKEntityBuilder.safeInt(jsonObject, "next_page");
            }
            // Error replies are also delivered through onSuccess with their non-zero code, so the
            // receiver must check the code before using the list.
            if (helpCenterResponseAPI != null) {
                // resultCode and resultMessage are shared fields; a success clears resultMessage.
                helpCenterResponseAPI.onSuccess(resultCode, resultMessage, next_page, list);
            }
        } catch (Exception e) {
            e.printStackTrace();
            onRequestError(e.getMessage());
        }
    }

    @Override
    public void onLoadSearchResult(String result) {
        try {
            // Same shape as onLoadResult, but reads "posts" and reports through onSearchSuccess.
            JSONObject jsonObject = new JSONObject(result);
            List<HelpCenterItem> list = new ArrayList<>();
            int next_page = 0;

            //请求到的结果中是否包含错误码，不包含则视为“HTTP_OK”
            if (jsonObject.has("error")) {
                resultCode = jsonObject.getInt("error");
                // Unlike the safeGet used in the feedback parsers, getString throws when "message"
                // is absent, which sends that reply to onRequestError.
                resultMessage = jsonObject.getString("message");
            } else {
                JSONArray jsonArray = jsonObject.getJSONArray("posts");
                list.addAll(ModelManager.getInstance().getHelpCenterItemList(jsonArray.toString()));
                resultCode = HTTP_OK;
                resultMessage = null;
                next_page = KFSDKEntityBuilder.safeInt(jsonObject, "next_page");
            }
            if (helpCenterResponseAPI != null) {
                // As with onLoadResult, a non-zero code also arrives here, with an empty list.
                helpCenterResponseAPI.onSearchSuccess(resultCode, resultMessage, next_page, list);
            }
        } catch (Exception e) {
            e.printStackTrace();
            onRequestError(e.getMessage());
        }
    }

    @Override
    public void onRequestError(String msg) {
        //网络请求出错，调用HelpCenterResponseAPI接口中的onError方法
        if (helpCenterResponseAPI != null) {
            // The msg argument is not forwarded, because onError takes none.
            helpCenterResponseAPI.onError();
        }
    }

    @Override
    public void getTicketCategoriesList(boolean isShowDialog, String dialogMessage, int page, int pageSize) {
        // page and pageSize go to the manager unchanged.
        HttpRequestManager.getInstance(context).sendGetTicketCategoriesListRequest(context, page, pageSize, new HttpSubscriber(context, isShowDialog, dialogMessage, new HttpResultCallBack() {
            @Override
            public void onError(String errorMsg) {
                //网络请求出错
                onRequestError(errorMsg);
            }

            @Override
            public void onSuccess(String result) {
                //网络请求成功
                onLoadResult(result);
            }
        }));
    }

    @Override
    public void searchDocument(boolean isShowDialog, String dialogMessage, String key) {
        // The search key is passed as given.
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
}
