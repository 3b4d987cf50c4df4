/*
 * Package-private base giving each response listener here a no-argument onError.
 */
package com.cyvelix.internet.presenter.response;

interface ResponseAPI {

    /**
     * 请求失败
     */
    void onError();
}
