/*
 * Loads the ticket fields for one order id and returns them as UserField entries to an
 * OrderAttributeResponseAPI listener. The request runs through HttpRequestManager with an
 * HttpSubscriber, and transport errors and exceptions while parsing go to onError. Any parsed
 * reply goes to onLoadResult. An error key yields its code and message with an empty list;
 * otherwise the listener gets HTTP_OK, a null message and the entries built from ticket_field.
 */
package com.cyvelix.internet.presenter.contact;

import android.content.Context;

import com.cyvelix.internet.HttpRequestManager;
import com.cyvelix.internet.api.HttpResultCallBack;
import com.cyvelix.internet.presenter.response.OrderAttributeResponseAPI;
import com.cyvelix.internet.request.OrderAttributePresenter;
import com.cyvelix.internet.subscriber.HttpSubscriber;
import com.cyvelix.model.UserField;
import com.cyvelix.model.service.KFSDKEntityBuilder;
import com.cyvelix.model.service.ModelManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderAttributeContact extends BaseContact implements OrderAttributePresenter {

    /**
     * May be null; each callback checks it before calling.
     */
    private OrderAttributeResponseAPI responseAPI;

    public OrderAttributeContact(Context context, OrderAttributeResponseAPI responseAPI) {
        super(context);
        this.responseAPI = responseAPI;
    }

    @Override
    public void getTicketAttribute(boolean isShowDialog, String dialogMessage, String order_id) {
        HttpRequestManager.getInstance(context).sendGetTicketAttributeRequest(context, order_id, new HttpSubscriber(context, isShowDialog, dialogMessage, new HttpResultCallBack() {
            @Override
            public void onError(String message) {
                if (responseAPI != null)
                    responseAPI.onError();
            }

            @Override
            public void onSuccess(String result) {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(result);
                    // Created before the branch so onLoadResult gets a list, empty on an error
                    // reply, rather than null.
                    List<UserField> userFieldList = new ArrayList<>();
                    if (jsonObject.has("error")) {
                        resultCode = jsonObject.getInt("error");
                        resultMessage = KFSDKEntityBuilder.safeGet(jsonObject, "message");
                    } else {
                        resultCode = HTTP_OK;
                        // Clearing resultMessage keeps an earlier error message from being passed
                        // along with a success.
                        resultMessage = null;
                        JSONArray ticketFieldArray = KFSDKEntityBuilder.safeArray(jsonObject, "ticket_field");
                        // The array is turned back into JSON text because getUserFieldList is
                        // given a string to parse.
                        userFieldList.addAll(ModelManager.getInstance().getUserFieldList(ticketFieldArray.toString()));
                    }

                    if (responseAPI != null) {
                        responseAPI.onLoadResult(resultCode, resultMessage, userFieldList);
                    }
                } catch (Exception e) {
                    // Parse failures are printed and reported through onError.
                    e.printStackTrace();
                    if (responseAPI != null)
                        responseAPI.onError();
                }
            }
        }));
    }
}
