/*
 * Stand-in for WeChat itself, which the WeChat SDK (com.tencent.mm.sdk, not served by any
 * registry) talks to: the WeChat app on the device. By default WeChat is not installed; only a
 * test's own call to install() puts it on the device with a user signed in. A sign-in request is
 * then granted at once: WeChat calls the app's wxapi.WXEntryActivity back (an activity started
 * with the answer's code), and keeps the code in codes, whence the stand-in of WeChat's sign-in
 * server (shopserver.WeChatApi) answers the app's exchange of it for the user.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;

import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

public class WeChatStandIn {
    private static final String CODE = "_wxapi_sendauth_resp_token";
    private static final String STATE = "_wxapi_sendauth_resp_state";
    private static final String ERR_CODE = "_wxapi_baseresp_errcode";

    /** The user signed in to WeChat, per application (so each test starts without WeChat). */
    private static final Map<Context, String[]> installed = new WeakHashMap<>();
    /** The codes WeChat gave out, with the user (openid, nickname) each stands for. */
    public static final Map<String, String[]> codes = new ConcurrentHashMap<>();

    /**
     * A test's own call: WeChat is installed on the device of this application, with the user of
     * this openid and nickname signed in.
     */
    public static void install(Context context, String openid, String nickname) {
        installed.put(context.getApplicationContext(), new String[]{openid, nickname});
    }

    /** The app's handle on WeChat. */
    static class Api implements IWXAPI {
        private final Context context;

        Api(Context context) {
            this.context = context;
        }

        private String[] user() {
            return installed.get(context.getApplicationContext());
        }

        @Override
        public boolean isWXAppInstalled() {
            return user() != null;
        }

        @Override
        public boolean isWXAppSupportAPI() {
            return user() != null;
        }

        @Override
        public boolean registerApp(String appId) {
            return user() != null;
        }

        /** A sign-in request: WeChat grants it and calls the app's WXEntryActivity back. */
        @Override
        public boolean sendReq(BaseReq req) {
            // Only a sign-in request is answered; the real SDK also passes other requests to
            // WeChat.
            if (user() == null || !(req instanceof SendAuth.Req)) {
                return false;
            }
            String code = UUID.randomUUID().toString();
            codes.put(code, user());
            Intent intent = new Intent();
            intent.setClassName(context.getPackageName(), context.getPackageName() + ".wxapi.WXEntryActivity");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(ERR_CODE, BaseResp.ErrCode.ERR_OK);
            intent.putExtra(CODE, code);
            intent.putExtra(STATE, ((SendAuth.Req) req).state);
            context.startActivity(intent);
            return true;
        }

        /** WeChat's call back: hands its answer to the handler. */
        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || !intent.hasExtra(ERR_CODE)) {
                return false;
            }
            // Every answer is read as a sign-in answer; the real SDK picks the answer's class from
            // the intent.
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.errCode = intent.getIntExtra(ERR_CODE, BaseResp.ErrCode.ERR_USER_CANCEL);
            resp.code = intent.getStringExtra(CODE);
            resp.state = intent.getStringExtra(STATE);
            handler.onResp(resp);
            return true;
        }
    }
}
