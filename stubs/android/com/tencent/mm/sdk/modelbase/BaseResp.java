/*
 * Stand-in for the WeChat SDK (com.tencent.mm.sdk, not served by any registry): WeChat's answer
 * to a request, with its error code. Only the members this app calls.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
    /** The error codes of an answer. */
    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
    }

    public int errCode;
}
