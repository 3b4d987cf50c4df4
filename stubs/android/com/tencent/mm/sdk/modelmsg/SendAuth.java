/*
 * Stand-in for the WeChat SDK (com.tencent.mm.sdk, not served by any registry): the sign-in
 * request and WeChat's answer to it, whose code the app exchanges for the user's openid. Only the
 * members this app calls.
 */
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public class SendAuth {
    public static class Req extends BaseReq {
        public String scope;
        public String state;
    }

    public static class Resp extends BaseResp {
        public String code;
        public String state;
    }
}
