/*
 * Stand-in for the WeChat SDK (com.tencent.mm.sdk, not served by any registry): a request this
 * app sends to WeChat. Only the members this app calls.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}
