/*
 * Stand-in for the WeChat SDK (com.tencent.mm.sdk, not served by any registry): makes the app's
 * handle on WeChat, which talks to the WeChat that WeChatStandIn puts on the device (by default
 * none: not installed).
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        // appId and checkSignature are ignored here; the real SDK uses them.
        return new WeChatStandIn.Api(context);
    }
}
