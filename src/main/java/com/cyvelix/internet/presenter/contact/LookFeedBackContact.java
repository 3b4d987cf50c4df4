/*
 * Loads one page of Requester entries and reports it to a LookFeedBackResponseAPI listener.
 * getTicketList sends page and per_page through HttpRequestManager, and the anonymous callback
 * forwards to onRequestError or onRequestSuccess, which parses the JSON. Both the error-key reply
 * and the normal reply go to the listener's onSuccess and are told apart by resultCode. Only
 * transport failures and parse exceptions reach onError.
 */
package com.cyvelix.internet.presenter.contact;

import android.content.Context;

import com.cyvelix.internet.HttpRequestManager;
import com.cyvelix.internet.api.HttpResultCallBack;
import com.cyvelix.internet.presenter.response.LookFeedBackResponseAPI;
import com.cyvelix.internet.request.LookFeedBackPresenter;
import com.cyvelix.internet.subscriber.HttpSubscriber;
import com.cyvelix.model.Requester;
import com.cyvelix.model.service.KFSDKEntityBuilder;
import com.cyvelix.model.service.ModelManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LookFeedBackContact extends BaseContact implements LookFeedBackPresenter {
    /**
     * May be null; each notification checks it first.
     */
    private LookFeedBackResponseAPI lookFeedBackResponseAPI;

    public LookFeedBackContact(Context context, LookFeedBackResponseAPI lookFeedBackResponseAPI) {
        super(context);
        this.lookFeedBackResponseAPI = lookFeedBackResponseAPI;
    }

    @Override
    public void getTicketList(boolean isShowDialog, String dialogMessage, int page, int per_page) {
        HttpRequestManager.getInstance(context).sendGetTicketListRequest(context,  page,  per_page, new HttpSubscriber(context, isShowDialog, dialogMessage, new HttpResultCallBack() {
            @Override
            public void onError( String message) {
                onRequestError();
            }

            @Override
            public void onSuccess( String result) {
                onRequestSuccess(result);
            }
        }));
    }

    /**
     * Shared by the transport-error path and the parse-failure catch, so both end in the
     * listener's onError.
     */
    private void onRequestError() {
        if (lookFeedBackResponseAPI != null) {
            lookFeedBackResponseAPI.onError();
        }
    }

    private void onRequestSuccess(String result) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(result);
            JSONArray jsonArray;
            List<Requester> requesterList = new ArrayList<>();
            // An error reply still goes to onSuccess, with page 0 and an empty list, so the
            // listener must check resultCode.
            if (jsonObject.has("error")) {
                resultCode = jsonObject.getInt("error");
                // Without a message key, resultMessage keeps whatever value an earlier reply left
                // in it.
                if (jsonObject.has("message")) {
                    resultMessage = jsonObject.getString("message");
                }
                if (lookFeedBackResponseAPI != null) {
                    lookFeedBackResponseAPI.onSuccess(resultCode, 0, resultMessage,  requesterList);
                }
                return;
            }
            // The success path leaves the shared resultCode and resultMessage untouched and passes
            // HTTP_OK and an empty message directly.
            jsonArray = KFSDKEntityBuilder.safeArray(jsonObject, "requests");
            requesterList.addAll(ModelManager.getInstance().getRequesterList(jsonArray.toString()));
            // next_page from the reply is what the listener gets as page, not the page that was
            // requested.
            int page = KFSDKEntityBuilder.safeInt(jsonObject, "next_page");
            if (lookFeedBackResponseAPI != null) {
                lookFeedBackResponseAPI.onSuccess(HTTP_OK, page, "",  requesterList);
            }
        } catch (Exception e) {
            // JSON failures are printed and reported through onError.
            e.printStackTrace();
            onRequestError();
        }
    }
}
