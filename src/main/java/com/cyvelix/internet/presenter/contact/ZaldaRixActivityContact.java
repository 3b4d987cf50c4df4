/*
 * Sends a map of data to initialize an IM user and reports the result to a
 * ZaldaRixActivityResponseAPI listener. The request goes through HttpRequestManager with an
 * HttpSubscriber. On a reply without an error key, the whole JSON body is built into an IMUser and
 * saved with SDKPreference. It is then passed to onLoadIMUserResult with HTTP_OK. An error reply
 * passes its code and message with a null user and saves nothing.
 */
package com.cyvelix.internet.presenter.contact;

import android.content.Context;

import com.cyvelix.internet.HttpRequestManager;
import com.cyvelix.internet.api.HttpResultCallBack;
import com.cyvelix.internet.presenter.response.ZaldaRixActivityResponseAPI;
import com.cyvelix.internet.request.ZaldaRixActivityPresenter;
import com.cyvelix.internet.subscriber.HttpSubscriber;
import com.cyvelix.model.IMUser;
import com.cyvelix.model.service.KFSDKEntityBuilder;
import com.cyvelix.model.service.ModelManager;
import com.cyvelix.utils.SDKPreference;

import java.util.Map;

import org.json.JSONObject;

public class ZaldaRixActivityContact extends BaseContact implements ZaldaRixActivityPresenter {

    /**
     * May be null; each callback checks it.
     */
    private ZaldaRixActivityResponseAPI responseAPI;

    public ZaldaRixActivityContact(Context context, ZaldaRixActivityResponseAPI responseAPI) {
        super(context);
        this.responseAPI = responseAPI;
    }

    @Override
    public void initIMUser(boolean isShowDialog, String dialogMessage, Map<String, String> data) {
        // data goes to HttpRequestManager as is; isShowDialog and dialogMessage are handed to the
        // HttpSubscriber.
        HttpRequestManager.getInstance(context).sendInitIMUserRequest(context, data, new HttpSubscriber(context, isShowDialog, dialogMessage, new HttpResultCallBack() {
            @Override
            public void onError(String message) {
                if (responseAPI != null)
                    responseAPI.onError();
            }

            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    IMUser imUser = null;
                    if (jsonObject.has("error")) {
                        resultCode = jsonObject.getInt("error");
                        resultMessage = KFSDKEntityBuilder.safeGet(jsonObject, "message");
                    } else {
                        // The whole body, not a nested object, is treated as the user record.
                        imUser = ModelManager.getInstance().buildIMUser(jsonObject.toString());
                        // Saving comes before the result fields are set, so a save failure leaves
                        // resultCode unchanged and ends in onError.
                        SDKPreference.saveIMUserInfo(context, imUser);
                        resultCode = HTTP_OK;
                        resultMessage = null;
                    }
                    if (responseAPI != null)
                        responseAPI.onLoadIMUserResult(resultCode, resultMessage, imUser);
                } catch (Exception e) {
                    // Parse, build or save failures are printed and reported through onError.
                    e.printStackTrace();
                    if (responseAPI != null)
                        responseAPI.onError();
                }
            }
        }));
    }
}
