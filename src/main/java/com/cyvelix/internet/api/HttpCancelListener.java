/*
 * Callback for when a pending network request is cancelled.
 */
package com.cyvelix.internet.api;

/**
 * 取消对应的网络请求时的回调
 */

public interface HttpCancelListener {
    void onCancelHttpRequest();
}
