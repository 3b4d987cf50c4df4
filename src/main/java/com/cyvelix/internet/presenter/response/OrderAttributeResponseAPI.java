/*
 * OrderAttributeContact passes an empty list rather than null on an error reply.
 */
package com.cyvelix.internet.presenter.response;

import com.cyvelix.model.UserField;

import java.util.List;

public interface OrderAttributeResponseAPI extends  ResponseAPI {

    void onLoadResult(int resultCode, String resultMessage, List<UserField> userFieldList);
}
