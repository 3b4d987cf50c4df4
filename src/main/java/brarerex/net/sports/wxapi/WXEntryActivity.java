package brarerex.net.sports.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.loopj.android.http.RequestParams;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import cz.msebera.android.httpclient.Header;
import de.greenrobot.event.EventBus;

import brarerex.net.sports.bean.WeChatInfo;
import brarerex.net.sports.event.EventMessage;
import brarerex.net.sports.network.ApiHttpClient;

/**
 * What WeChat calls back with the answer to WeChatFragment's sign-in request: WeChat's sign-in
 * server exchanges the code for an access token and the user's openid (sns/oauth2/access_token),
 * then answers the user's nickname (sns/userinfo); both go to the WeChat screen as a WeChatInfo
 * (event 28). A refused sign-in, a code or token that is not accepted, or no answer posts event 29.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler, ApiHttpClient.AsyncHttpResponseHandler {
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String APP_SECRET = "YOUR_WECHAT_APP_SECRET";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hands WeChat's intent to this handler, which calls back onReq or onResp.
        WXAPIFactory.createWXAPI(this, APP_ID, false).handleIntent(getIntent(), this);
        // Shows nothing and closes at once. Results leave only through EventBus posts.
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only a successful sign-in answer goes on. Any other type or error code posts event 29.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK && resp instanceof SendAuth.Resp) {
            ApiHttpClient.get("https://api.weixin.qq.com/sns/oauth2/access_token", new RequestParams("appid", APP_ID,
                    "secret", APP_SECRET, "code", ((SendAuth.Resp) resp).code, "grant_type", "authorization_code"), this);
        } else {
            onFailure();
        }
    }

    /**
     * WeChat's server answered: an access token is used to ask for the user's info, the user's
     * info goes to the WeChat screen; an error answer (errcode) is a refusal.
     */
    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] data) {
        // The body is decoded with the platform's default charset and read as a JSON object.
        JsonObject answer = JsonParser.parseString(new String(data)).getAsJsonObject();
        // Both requests answer here. A token answer starts the second request, and a nickname
        // answer is that request's result.
        if (answer.has("access_token")) {
            // The openid from the token answer is sent along with the token.
            ApiHttpClient.get("https://api.weixin.qq.com/sns/userinfo", new RequestParams("access_token",
                    answer.get("access_token").getAsString(), "openid", answer.get("openid").getAsString()), this);
        } else if (answer.has("nickname")) {
            WeChatInfo info = new WeChatInfo();
            info.setOpenid(answer.get("openid").getAsString());
            info.setName(answer.get("nickname").getAsString());
            EventMessage message = new EventMessage();
            // 28 is the success event the WeChat screen waits for, and 29 is the failure event.
            message.setType(28);
            message.setData(info);
            EventBus.getDefault().post(message);
        } else {
            onFailure();
        }
    }

    @Override
    public void onFailure() {
        // Carries no data, so the screen only learns that sign-in failed.
        EventMessage message = new EventMessage();
        message.setType(29);
        EventBus.getDefault().post(message);
    }
}
