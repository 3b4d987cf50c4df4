/*
 * Receives a finished request's raw reply body or its error text.
 */
package com.cyvelix.internet.api;

public interface HttpResultCallBack {
    void onError(String errorMsg);

    void onSuccess(String result);
}
