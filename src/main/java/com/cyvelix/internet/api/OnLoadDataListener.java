/*
 * Listener that takes a loaded result string or a request error string.
 */
package com.cyvelix.internet.api;

public interface OnLoadDataListener {
    void onSuccess(String result);

    void onRequestError(String error);
}
