/*
 * Fetches one help-center post by id and hands it to a HelpCenterTypeDetailsResponseAPI listener.
 * The request goes through HttpRequestManager with an HttpSubscriber. Transport errors and any
 * exception while reading the JSON reach the listener's onError, and a parsed body reaches
 * onLoadResult. A body with an error key passes on that code and message with a null post;
 * otherwise the post object is built through ModelManager.
 */
package com.cyvelix.internet.presenter.contact;

import android.content.Context;

import com.cyvelix.internet.HttpRequestManager;
import com.cyvelix.internet.api.HttpResultCallBack;
import com.cyvelix.internet.presenter.response.HelpCenterTypeDetailsResponseAPI;
import com.cyvelix.internet.request.HelpCenterTypeDetailsPresenter;
import com.cyvelix.internet.subscriber.HttpSubscriber;
import com.cyvelix.model.Post;
import com.cyvelix.model.service.KFSDKEntityBuilder;
import com.cyvelix.model.service.ModelManager;

import org.json.JSONObject;

public class HelpCenterTypeDetailsContact extends BaseContact implements HelpCenterTypeDetailsPresenter {

    /**
     * May be null; every callback checks it before use, so with no listener the results are
     * dropped.
     */
    private HelpCenterTypeDetailsResponseAPI responseAPI;

    public HelpCenterTypeDetailsContact(Context context, HelpCenterTypeDetailsResponseAPI responseAPI) {
        super(context);
        this.responseAPI = responseAPI;
    }

    @Override
    public void sendGetPostDetailRequest(boolean isShowDialog, String dialogMessage, String post_id) {
        // isShowDialog and dialogMessage are only passed on to HttpSubscriber; the reply arrives
        // in the anonymous callback below.
        HttpRequestManager.getInstance(context).sendGetPostDetailRequest(context, post_id, new HttpSubscriber(context, isShowDialog, dialogMessage, new HttpResultCallBack() {
            @Override
            public void onError(String message) {
                if (responseAPI != null) {
                    responseAPI.onError();
                }
            }

            @Override
            public void onSuccess(String result) {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(result);
                    Post post = null;
                    if (jsonObject.has("error")) {
                        // getInt throws if error is not numeric, which sends the reply to onError
                        // instead of onLoadResult.
                        resultCode = jsonObject.getInt("error");
                        resultMessage = KFSDKEntityBuilder.safeGet(jsonObject, "message");
                    } else {
                        // Throws if "post" is absent. The catch below then prints it and calls
                        // onError.
                        JSONObject postObject = jsonObject.getJSONObject("post");
                        resultCode = HTTP_OK;
                        // Clearing resultMessage keeps a message left by an earlier error reply
                        // out of this success.
                        resultMessage = null;
                        post = ModelManager.getInstance().buildPost(postObject.toString());
                    }

                    if (responseAPI != null) {
                        responseAPI.onLoadResult(resultCode, resultMessage, post);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (responseAPI != null) {
                        responseAPI.onError();
                    }
                }
            }
        }));
    }
}
